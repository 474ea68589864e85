/* Stands in for EasyHttp's (com.hjq:easyhttp, not served) EasyRequestUrl: a host and a path, the full URL being host + path. */
package com.hjq.http.config.impl;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class EasyRequestUrl implements IRequestHost, IRequestApi {
    private final String host;
    private final String api;

    public EasyRequestUrl(String host, String api) {
        this.host = host;
        this.api = api;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getApi() {
        return api;
    }
}

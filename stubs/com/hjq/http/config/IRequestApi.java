/* Stands in for EasyHttp's (com.hjq:easyhttp, not served) request API: the path (with its query) of a request. */
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}

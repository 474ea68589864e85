/* Stands in for EasyHttp's (com.hjq:easyhttp, not served) request host: the base URL a request goes to. */
package com.hjq.http.config;

public interface IRequestHost {
    String getHost();
}

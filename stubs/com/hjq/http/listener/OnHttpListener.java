/*
 * Stands in for EasyHttp's (com.hjq:easyhttp, not served) result listener; T is the type the response
 * body is parsed into (String = the raw body). Java, because the app overrides onHttpSuccess with
 * both nullable and non-null parameters.
 */
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);
}

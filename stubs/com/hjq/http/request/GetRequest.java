/* Stands in for EasyHttp's (com.hjq:easyhttp, not served) GetRequest: an HTTP GET. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.Request;

public class GetRequest extends HttpRequest<GetRequest> {
    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.get();
    }
}

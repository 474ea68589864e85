/* Stands in for EasyHttp's (com.hjq:easyhttp, not served) PostRequest: an HTTP POST with an empty body (the parameters ride in the path's query). */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends HttpRequest<PostRequest> {
    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        // EasyHttp posts the api object's fields as the body; this stub always sends zero bytes.
        return builder.post(RequestBody.create(new byte[0], (MediaType) null));
    }
}

/*
 * Stands in for EasyHttp's (com.hjq:easyhttp, not served) request: request() sends it through OkHttp
 * (EasyConfig's client) to host + path, parses the body with Gson into the listener's type argument
 * (String = the raw body) and calls the listener on the main thread: onHttpSuccess, or onHttpFail for
 * a bad URL, an IO error, an HTTP error status or a body that does not parse. Nothing is called once
 * the LifecycleOwner is destroyed.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpRequest<R extends HttpRequest<R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public R api(IRequestApi api) {
        this.requestApi = api;
        return (R) this;
    }

    /** Sets the method (and body) of the request. */
    protected abstract Request.Builder method(Request.Builder builder);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnHttpListener listener) {
        Type type = resultType(listener);
        Request request;
        try {
            // Without IRequestHost the path stands alone here, while EasyHttp falls back to the
            // server set on EasyConfig.
            String host = requestApi instanceof IRequestHost ? ((IRequestHost) requestApi).getHost() : "";
            // EasyHttp also turns the api object's fields into query or body parameters; this stub
            // builds the URL from host + getApi() alone.
            request = method(new Request.Builder().url(host + requestApi.getApi())).build();
        } catch (RuntimeException e) {
            deliver(() -> listener.onHttpFail(e));
            return;
        }
        EasyConfig.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(() -> listener.onHttpFail(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Object result;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String text = body == null ? "" : body.string();
                    result = type == String.class ? text : GsonFactory.getSingletonGson().fromJson(text, type);
                } catch (Exception e) {
                    deliver(() -> listener.onHttpFail(e));
                    return;
                }
                deliver(() -> listener.onHttpSuccess(result));
            }
        });
    }

    private void deliver(Runnable callback) {
        MAIN.post(() -> {
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) callback.run();
        });
    }

    /** The listener's type argument, as written in its (anonymous) class. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return String.class;
    }
}

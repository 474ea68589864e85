/*
 * Stands in for EasyHttp's (com.hjq:easyhttp, not served) EasyConfig: the Application hands in the
 * OkHttpClient (with its header interceptors) that EasyHttp requests go through.
 */
package com.hjq.http;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static volatile OkHttpClient client;
    private final OkHttpClient pending;

    private EasyConfig(OkHttpClient client) {
        this.pending = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public void into() {
        client = pending;
    }

    /** The client handed in, or a default one. */
    public static OkHttpClient getClient() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (EasyConfig.class) {
                if (client == null) client = new OkHttpClient();
                c = client;
            }
        }
        return c;
    }
}

/*
 * Stands in for Honor's push SDK (com.hihonor.mcs:push, vendor-hosted, not served): the result of a
 * request. Java, because the app overrides it with nullable and non-null parameters.
 */
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}

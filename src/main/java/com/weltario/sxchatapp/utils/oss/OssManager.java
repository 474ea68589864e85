package com.weltario.sxchatapp.utils.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CopyObjectRequest;
import com.alibaba.sdk.android.oss.model.CopyObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.function.Consumer;

/**
 * Puts one local file to the object store at endPoint/bucketName/objectKey with the temporary
 * credentials of /config/getUploadInfo. Callers set the listeners after push: they are read when
 * the SDK calls back, and a result that comes first waits for the state listener.
 */
public class OssManager {
    private static final String TAG = "OssManager";

    private final Context context;
    private final String bucketName;
    private final String endPoint;
    private final String objectKey;
    private final String localFilePath;
    private OSS oss;
    private volatile OnPushProgressListener pushProgressListener;
    private OnPushStateListener pushStateListener;
    /** The result, while no state listener is set yet (callers set it after push). */
    private Consumer<OnPushStateListener> pendingResult;

    private OssManager(Builder builder) {
        context = builder.context;
        bucketName = builder.bucketName;
        endPoint = builder.endPoint;
        objectKey = builder.objectKey;
        localFilePath = builder.localFilePath;
    }

    /**
     * Starts the upload in the background; progress and the result go to the listeners.
     */
    public void push(String accessKeyId, String accessKeySecret, String securityToken) {
        oss = new OSSClient(context, endPoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken),
                new ClientConfiguration());
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFilePath);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            OnPushProgressListener listener = pushProgressListener;
            if (listener != null) listener.onProgress(request, currentSize, totalSize);
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                deliver(listener -> listener.onSuccess(request, result));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                Log.e(TAG, "put " + objectKey + " failed", clientException != null ? clientException : serviceException);
                deliver(listener -> listener.onFailure(request, clientException, serviceException));
            }
        });
    }

    private void deliver(Consumer<OnPushStateListener> result) {
        OnPushStateListener listener;
        synchronized (this) {
            listener = pushStateListener;
            if (listener == null) pendingResult = result;
        }
        if (listener != null) result.accept(listener);
    }

    /**
     * Copies an uploaded object on the server, as for the thumbnail key; push must have run.
     */
    public void imgCopyT(String srcBucket, String srcKey, String destBucket, String destKey) {
        CopyObjectRequest copy = new CopyObjectRequest(srcBucket, srcKey, destBucket, destKey);
        oss.asyncCopyObject(copy, new OSSCompletedCallback<CopyObjectRequest, CopyObjectResult>() {
            @Override
            public void onSuccess(CopyObjectRequest request, CopyObjectResult result) {
            }

            @Override
            public void onFailure(CopyObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                Log.e(TAG, "copy " + srcKey + " to " + destKey + " failed",
                        clientException != null ? clientException : serviceException);
            }
        });
    }

    public void setPushProgressListener(OnPushProgressListener listener) {
        pushProgressListener = listener;
    }

    public void setPushStateListener(OnPushStateListener listener) {
        Consumer<OnPushStateListener> result;
        synchronized (this) {
            pushStateListener = listener;
            result = pendingResult;
            pendingResult = null;
        }
        if (result != null && listener != null) result.accept(listener);
    }

    public interface OnPushProgressListener {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }

    public interface OnPushStateListener {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }

    public static class Builder {
        private final Context context;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String bucketName;
        private String endPoint;
        private String objectKey;
        private String localFilePath;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder accessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder accessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder securityToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }

        public Builder bucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public Builder endPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder objectKey(String objectKey) {
            this.objectKey = objectKey;
            return this;
        }

        public Builder localFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
            return this;
        }

        public OssManager build() {
            return new OssManager(this);
        }
    }
}

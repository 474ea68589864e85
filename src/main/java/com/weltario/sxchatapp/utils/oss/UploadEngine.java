/*
 * Uploads the local file behind a chat message and reports the result back to the chat.
 * uploadImFile records a pending-upload row and then hands off to uploadMultiFile. That method
 * first asks the server whether a file with the same MD5 is already stored. A non-empty answer is
 * used as the file URL. Otherwise it fetches an object path and temporary OSS credentials, pushes
 * the file to OSS, and sends progress to the message table and the chatMsgRateUpdate bus channel.
 * Every outcome goes to the optional ImFileUploadResponse, and most outcomes also delete the
 * pending row and the packet's entry in requestHandleMap.
 */
package com.weltario.sxchatapp.utils.oss;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.impl.EasyRequestUrl;
import com.hjq.http.listener.OnHttpListener;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.bean.BaseData;
import com.weltario.sxchatapp.bean.UploadSingleBean;
import com.weltario.sxchatapp.db.bean.UploadingFile;
import com.weltario.sxchatapp.db.dao.ChatMessageDao;
import com.weltario.sxchatapp.db.dao.UploadingFileDao;
import com.weltario.sxchatapp.im.CoreManager;
import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.livedatabus.LiveDataBus;
import com.weltario.sxchatapp.livedatabus.event.ChatMsgRateUpdate;
import com.weltario.sxchatapp.utils.Md5Util;
import com.weltario.sxchatapp.utils.ToastKtKt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UploadEngine {
    /**
     * Stores an UploadingFile keyed by the caller's user id and the message's packet id before
     * starting the upload, so the row exists when a result path deletes it. The row's target user
     * comes from the message itself; the toUserId argument is only forwarded.
     */
    public static void uploadImFile
            (LifecycleOwner lifecycleOwner, String currentData, String key,
             String toUserId, ChatMessage message, ImFileUploadResponse response, boolean isAddToDb
            ) {
        //聊天界面文件上传，保存到待上传数据库中
        UploadingFile uploadingFile = new UploadingFile();
        uploadingFile.setUserId(key);
        uploadingFile.setToUserId(message.getToUserId());
        uploadingFile.setMsgId(message.getPacketId());
        UploadingFileDao.getInstance().createUploadingFile(uploadingFile);
        uploadMultiFile(lifecycleOwner, key, toUserId, message, response);
    }

    /**
     * Receives the final result. On success the message passed in has already had its content
     * replaced by the file URL and its upload flag set.
     */
    public interface ImFileUploadResponse {
        void onSuccess(String toUserId, ChatMessage message);

        void onFailure(String toUserId, ChatMessage message);
    }


    /**
     * The class-level lock covers only building and issuing the MD5 check; every listener below
     * runs outside it when its response arrives. key is the sending user's id, used for database
     * rows and the upload-info query, while toUserId and the packet id pick the chat row to
     * update.
     */
    public static synchronized void uploadMultiFile
            (LifecycleOwner lifecycleOwner,
             String key, String toUserId, ChatMessage message,
             ImFileUploadResponse response
            ) {
        // The OSS endpoint comes from the core config, while the bucket and credentials come later
        // from the upload-info reply.
        final String mOssEndPoint = CoreManager.getInstance(BaseApplication.Companion.getContext()).getConfig().ossUploadUrl;
        // Filled only after a successful OSS push.
        SaveFileEntry saveFileEntry = new SaveFileEntry();
        // The current millisecond time is prefixed to the full local path, e.g. 123 and
        // /sdcard/a.jpg give 123/sdcard/a.jpg. The object key itself uses the file name returned
        // by the server, not this string.
        String fileName = System.currentTimeMillis() + message.getFilePath();

        String baseUrl = CoreManager.getInstance(BaseApplication.Companion.getContext()).getConfig().uploadUrl;


        // The MD5 of the local file is computed here, before the request is sent, and passed as a
        // query parameter. The answer comes back as a string in data.
        EasyHttp.get(lifecycleOwner).api(new EasyRequestUrl(baseUrl, "/file/v1/check/md5?md5Code=" + Md5Util.getFileMd5(new File(message.getFilePath())))).request(new OnHttpListener<BaseData<String>>() {
            @Override
            public void onHttpSuccess(BaseData<String> result) {
                // Empty data means no stored copy matched, so the file has to be uploaded.
                // Otherwise the returned string is used directly as the file URL.
                if (TextUtils.isEmpty(result.getData())) {
                    // resourceType is fixed at 0 and clientType at android. The reply supplies the
                    // object path, the file name, an optional tUrl path and the OSS credentials.
                    EasyHttp.get(lifecycleOwner).api(new EasyRequestUrl(baseUrl, "/config/getUploadInfo" +
                            "?fileName=" + fileName + "&userId=" + key +
                            "&resourceType=" + 0 + "&clientType=" + "android")).request(new OnHttpListener<BaseData<UploadSingleBean>>() {
                        @Override
                        public void onHttpSuccess(BaseData<UploadSingleBean> result) {
                            //文件上传的oss路径
                            UploadSingleBean uploadSingleBean = result.getData();
                            // The object key is the returned path followed by the returned file
                            // name, e.g. a/b/ and x.jpg give a/b/x.jpg. The same string is later
                            // appended to downloadUrl.
                            final String mOUrl = uploadSingleBean.getOUrl() + uploadSingleBean.getFileName();
                            OssManager mOssManager = new OssManager.Builder(BaseApplication.Companion.getContext())
                                    .accessKeyId(uploadSingleBean.getOssConfig().getAccessKeyId())
                                    .accessKeySecret(uploadSingleBean.getOssConfig().getAccessKeySecret())
                                    .securityToken(uploadSingleBean.getOssConfig().getSecurityToken())
                                    .bucketName(uploadSingleBean.getOssConfig().getBucket())
                                    .endPoint(mOssEndPoint)
                                    .objectKey(mOUrl)
                                    .localFilePath(message.getFilePath())
                                    .build();
                            // The same three credentials go to both the builder and push.
                            mOssManager.push(uploadSingleBean.getOssConfig().getAccessKeyId(),
                                    uploadSingleBean.getOssConfig().getAccessKeySecret(),
                                    uploadSingleBean.getOssConfig().getSecurityToken());
                            //上传文件的进度
                            mOssManager.setPushProgressListener(new OssManager.OnPushProgressListener() {
                                // Holds the byte count at the last reported step. It is kept per
                                // upload because each upload builds its own listener.
                                long mCurrentBytesWritten = 0;

                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    // A complete transfer always reports exactly 100 and skips the
                                    // threshold check.
                                    if (currentSize == totalSize) {//进度满了
                                        ChatMessageDao.getInstance().updateMessageUploadSchedule(key, toUserId, message.getPacketId(), 100);

                                        //更新上传进度

                                        LiveDataBus.getInstance().with("chatMsgRateUpdate")
                                                .setValue(new ChatMsgRateUpdate(message.getPacketId(), 100));
                                        return;
                                    } else {
                                        // This is one percent of the total, truncated. For
                                        // example, a total of 5000 gives 50, so a callback at 120
                                        // bytes after a baseline of 0 passes and reports
                                        // 120*100/5000 = 2.
                                        final long mThreshold = totalSize / 100;
                                        // If the total is under 100 bytes, the step is 0 and every
                                        // callback passes this check. Progress is computed from the
                                        // total, so it stays below 100 until the file is complete.
                                        if ((currentSize - mCurrentBytesWritten) >= mThreshold) {
                                            // Moving the baseline forward means the next report
                                            // needs at least another threshold of bytes.
                                            mCurrentBytesWritten = currentSize;
                                            // Multiplying by 100 before dividing keeps precision
                                            // under integer division, and the arithmetic stays in
                                            // long until the int cast.
                                            int progress = (int) (currentSize * 100 / totalSize);
                                            ChatMessageDao.getInstance().updateMessageUploadSchedule(key, toUserId, message.getPacketId(), progress);
                                            LogUtils.d("上传$rate==" + progress);


                                            //更新上传进度

                                            LiveDataBus.getInstance().with("chatMsgRateUpdate")
                                                    .setValue(new ChatMsgRateUpdate(message.getPacketId(), progress));
                                        }
                                    }
                                }
                            });
                            mOssManager.setPushStateListener(new OssManager.OnPushStateListener() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    Log.e("JOLN", "mChatMessages=uploadImFileossuploadMultiFileonSuccess");
                                    // The full download URL is downloadUrl followed by the object
                                    // key.
                                    String url = CoreManager.getInstance(BaseApplication.Companion.getContext()).getConfig().downloadUrl + mOUrl;
                                    saveFileEntry.setFileName(uploadSingleBean.getFileName());
                                    // The smaller URL is set only when the reply includes tUrl,
                                    // built from downloadUrl, tUrl and the file name.
                                    if (!TextUtils.isEmpty(uploadSingleBean.getTUrl())) {
                                        saveFileEntry.setMinUrl(CoreManager.getInstance(BaseApplication.Companion.getContext()).getConfig().downloadUrl + uploadSingleBean.getTUrl() + uploadSingleBean.getFileName());
                                    }
                                    saveFileEntry.setMaxUrl(url);
                                    // The MD5 is computed again from the local file, not reused
                                    // from the check request.
                                    saveFileEntry.setMd5Code(Md5Util.getFileMd5(new File(message.getFilePath())));
                                    if (!TextUtils.isEmpty(uploadSingleBean.getTUrl())) {
                                        String objectKey = uploadSingleBean.getTUrl() + uploadSingleBean.getFileName();
                                        // Copies the uploaded object, within the same bucket, to
                                        // the key that minUrl points at.
                                        mOssManager.imgCopyT(uploadSingleBean.getOssConfig().getBucket(), mOUrl,
                                                uploadSingleBean.getOssConfig().getBucket(), objectKey);
                                    }

                                    //若上传成功则将其从上传视频数据库中删除
                                    UploadingFileDao.getInstance().deleteUploadingFile(key, message.getPacketId());
                                    //删除request队列
                                    requestHandleMap.remove(message.getPacketId());
                                    // An empty url counts as failure. On this path the message row
                                    // is updated only when a response callback was supplied.
                                    if (TextUtils.isEmpty(url)) {
                                        if (response != null) {
                                            response.onFailure(toUserId, message);
                                            ChatMessageDao.getInstance().updateMessageUploadState(key, toUserId, message.getPacketId(), false, url);
                                        }
                                    } else {
                                        // On success the URL is written to the message row first,
                                        // and then the in-memory message is changed before it
                                        // reaches the callback.
                                        ChatMessageDao.getInstance().updateMessageUploadState(key, toUserId, message.getPacketId(), true, url);
                                        if (response != null) {
                                            message.setContent(url);
                                            message.setUpload(true);
                                            response.onSuccess(toUserId, message);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    Log.e("JOLN", "mChatMessages=uploadImFileossuploadMultiFileonFailure");
                                    //上传失败则将其从数据库中删除
                                    UploadingFileDao.getInstance().deleteUploadingFile(key, message.getPacketId());
                                    // An OSS failure clears only the pending row and the map entry
                                    // before notifying; the message's upload state in the table is
                                    // not changed.
                                    requestHandleMap.remove(message.getPacketId());
                                    if (response != null) {
                                        response.onFailure(toUserId, message);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // A failure to get upload info is handled the same way as an OSS
                            // failure.
                            UploadingFileDao.getInstance().deleteUploadingFile(key, message.getPacketId());
                            requestHandleMap.remove(message.getPacketId());
                            if (response != null) {
                                response.onFailure(toUserId, message);
                            }
                        }
                    });
                } else {
                    //若上传成功则将其从上传视频数据库中删除
                    UploadingFileDao.getInstance().deleteUploadingFile(key, message.getPacketId());
                    //删除request队列
                    requestHandleMap.remove(message.getPacketId());
                    if (TextUtils.isEmpty(result.getData())) {
                        if (response != null) {
                            response.onFailure(toUserId, message);
                            ChatMessageDao.getInstance().updateMessageUploadState(key, toUserId, message.getPacketId(), false, result.getData());
                        }
                    } else {
                        // The string from the MD5 check becomes the message's upload URL and
                        // content, so no bytes are sent when the MD5 matches a stored file.
                        ChatMessageDao.getInstance().updateMessageUploadState(key, toUserId, message.getPacketId(), true, result.getData());
                        if (response != null) {
                            message.setContent(result.getData());
                            message.setUpload(true);
                            response.onSuccess(toUserId, message);
                        }
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // A failed MD5 check only notifies the callback. Unlike the other failure paths,
                // it neither deletes the pending row nor touches requestHandleMap.
                if (response != null) {
                    response.onFailure(toUserId, message);
                }
            }
        });


    }

    /**
     * Posts the entry's four fields as query parameters joined by plain string concatenation, so a
     * null field appears as the text null. Success is ignored, and a failure shows the exception
     * message as a toast.
     */
    private static void saveRecords(SaveFileEntry saveFileEntry, LifecycleOwner lifecycleOwner) {
        String baseUrl = CoreManager.getInstance(BaseApplication.Companion.getContext()).getConfig().uploadUrl;
        EasyHttp.post(lifecycleOwner).api(new EasyRequestUrl(baseUrl, "/config/saveRecords?minUrl=" + saveFileEntry.getMinUrl() + "&maxUrl=" + saveFileEntry.getMaxUrl() + "&fileName=" + saveFileEntry.getFileName() +
                "&md5Code=" + saveFileEntry.getMd5Code())).request(new OnHttpListener<String>() {
            @Override
            public void onHttpSuccess(String result) {

            }

            @Override
            public void onHttpFail(Throwable throwable) {
                ToastKtKt.showToast(throwable.getMessage());
            }
        });

    }


    /**
     * Keyed by message packet id. Every completion path except a failed MD5 check removes the
     * entry for its packet.
     */
    private static Map<String, Call> requestHandleMap = new HashMap<>();

}

/*
 * Uploads a local file to OSS object storage in three flavors: one for a chat message, one for a
 * bare path and one that keys results by local path. Each public entry first asks the upload
 * server whether a file with the same MD5 already exists. A non-empty answer is taken as that
 * file's address and ends the flow. Otherwise it fetches upload info (temporary OSS credentials,
 * bucket, key prefixes and file name), and the matching push method uploads, reports throttled
 * percent progress and, on success, builds the download address and optionally copies a thumbnail.
 * Only the chat message flavor keeps database state: an uploading-file record made before the
 * network calls, plus progress, upload state and address rows in ChatMessageDao, with
 * requestHandleMap entries removed when the upload ends.
 */
package com.weltario.sxchatapp.helper

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.hjq.http.EasyHttp
import com.hjq.http.config.impl.EasyRequestUrl
import com.hjq.http.listener.OnHttpListener
import com.weltario.sxchatapp.base.BaseApplication.Companion.context
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.UploadSingleBean
import com.weltario.sxchatapp.db.bean.UploadingFile
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.UploadingFileDao
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.Md5Util
import com.weltario.sxchatapp.utils.oss.OssManager
import com.weltario.sxchatapp.utils.oss.SaveFileEntry
import okhttp3.Call
import java.io.File

/**
 * The only field is requestHandleMap, and each call builds its own listeners, SaveFileEntry and
 * OssManager, so concurrent uploads share only that map and the DAO singletons.
 */
object UploadHelper {

    /**
     * Keyed by message packetId. The chat message flow removes the entry when the MD5 check finds
     * a stored copy or when the OSS push succeeds or fails.
     */
    internal val requestHandleMap = HashMap<String, Call>()

    /**
     * 上传
     * @param loginUserId String
     * @param toUserId String
     * @param message ChatMessage
     * @param success Function2<String, ChatMessage, Unit>? 成功回调
     * @param fail Function2<String, ChatMessage, Unit>? 失败回调
     * @param rate Function2<String, Int, Unit>? 上传进度，实时回调
     */
    fun uploadFile(
        lifecycleOwner: LifecycleOwner,
        loginUserId: String,
        toUserId: String,
        message: ChatMessage,
        fail: ((String, ChatMessage) -> Unit)? = null,
        success: ((String, ChatMessage) -> Unit)? = null,
        rate: ((String, Int) -> Unit)? = null
    ) {
        // The uploading record is written before any network call. It is deleted again on an MD5
        // hit, or when the OSS push succeeds or fails.
        saveLocal(loginUserId, message)
        // The OSS endpoint is handed to OssManager later, while uploadUrl below is the base for
        // both the MD5 check and the upload-info request.
        val ossUploadUrl = CoreManager.getInstance(context).config.ossUploadUrl
        val entry = SaveFileEntry()
        // The time prefix keeps repeated uploads of the same path apart as requested file names;
        // time 1000 and path /sdcard/a.jpg give 1000/sdcard/a.jpg.
        val uniqueKey: String = System.currentTimeMillis().toString() + message.filePath
        val uploadUrl = CoreManager.getInstance(context).config.uploadUrl

        // The file's MD5 is computed on the calling thread while this URL is built, before the
        // request is sent; the request is bound to lifecycleOwner through EasyHttp.
        EasyHttp.get(lifecycleOwner)
            .api(
                EasyRequestUrl(
                    uploadUrl,
                    "/file/v1/check/md5?md5Code=${Md5Util.getFileMd5(File(message.filePath))}"
                )
            )
            .request(object : OnHttpListener<BaseData<String>> {
                override fun onHttpSuccess(result: BaseData<String>?) {
                    // Non-empty data is the address of a file the server already holds with this
                    // MD5. The OSS upload is skipped and the message is finished from that
                    // address, just as after a real upload.
                    if (result?.data?.isNotEmpty() == true) {
                        //移除正在上传的记录
                        UploadingFileDao.getInstance()
                            .deleteUploadingFile(loginUserId, message.packetId)
                        //移除上传请求
                        requestHandleMap.remove(message.packetId)
                        //上传成功，将文件地址缓存到数据库
                        if (TextUtils.isEmpty(result!!.data)) {
                            //上传返回链接失败，更该消息状态为未上传
                            fail?.invoke(toUserId, message)
                            ChatMessageDao.getInstance().updateMessageUploadState(
                                loginUserId, toUserId, message.packetId,
                                false, result.data
                            )

                        } else {
                            //更新消息上传状态与地址
                            ChatMessageDao.getInstance().updateMessageUploadState(
                                loginUserId, toUserId, message.packetId,
                                true, result.data
                            )
                            //将地址复制给消息文件
                            message.content = result.data
                            //更新消息文件ChatMessage状态
                            message.isUpload = true
                            // The message passed on already carries the server address in content
                            // and isUpload true, matching the row just written.
                            success?.invoke(toUserId, message)
                        }
                        return
                    }
                    // Reached when the response or its data is null or empty, meaning there is no
                    // stored copy. The server is asked for credentials and a target for uniqueKey
                    // under this user, with resourceType 0.
                    val url =
                        "/config/getUploadInfo?fileName=$uniqueKey" + "&userId=" + loginUserId + "&resourceType=0&clientType=android"
                    getUploadInfo(
                        lifecycleOwner,
                        uploadUrl,
                        url,
                        ossUploadUrl,
                        message,
                        loginUserId,
                        toUserId,
                        entry,
                        success,
                        fail,
                        rate
                    )
                }

                // A failed MD5 check ends the flow here. No upload-info request or OSS push
                // follows, and the message is passed back unchanged.
                override fun onHttpFail(throwable: Throwable?) {
                    fail?.invoke(toUserId, message)
                }
            })
    }

    /**
     * Same MD5-then-OSS flow as uploadFile, but for a bare path with no database or message state.
     * Callbacks get only an address, a percent, or a string on failure, and fileType is sent as
     * resourceType.
     */
    fun uploadFile2(
        lifecycleOwner: LifecycleOwner,
        loginUserId: String,
        fileType: Int,
        path: String,
        isGroup: Boolean = false,
        onFailure: ((String) -> Unit)? = null,
        onSuccess: ((String) -> Unit)? = null,
        rate: ((Int) -> Unit)? = null
    ) {
        val ossUploadUrl = CoreManager.getInstance(context).config.ossUploadUrl
        val entry = SaveFileEntry()
        val uploadUrl = CoreManager.getInstance(context).config.uploadUrl
        EasyHttp.get(lifecycleOwner)
            .api(
                EasyRequestUrl(
                    uploadUrl,
                    "/file/v1/check/md5?md5Code=${Md5Util.getFileMd5(File(path))}"
                )
            )
            .request(object : OnHttpListener<BaseData<String>> {
                override fun onHttpSuccess(result: BaseData<String>?) {
                    // Non-empty data is treated as the stored file's address and returned directly
                    // as the result.
                    if (result?.data?.isNotEmpty() == true) {
                        if (TextUtils.isEmpty(result!!.data)) {
                            onFailure?.invoke("")
                        } else {
                            //md5秒传，直接返回文件地址
                            onSuccess?.invoke(result.data ?: "")
                        }
                        return
                    }
                    // Here the raw path is the fileName, with no time prefix, and a group upload
                    // sends the id as jid instead of userId. Path /a.png, group g1 and fileType 2
                    // give
                    // /config/getUploadInfo?fileName=/a.png&jid=g1&resourceType=2&clientType=android.
                    var url = "/config/getUploadInfo?fileName=$path"
                    if (isGroup) {
                        url += "&jid=$loginUserId"
                    } else {
                        url += "&userId=$loginUserId"
                    }
                    url += "&resourceType=$fileType&clientType=android"
                    // Reached only when the MD5 check returned null or empty data.
                    getUploadInfo2(
                        lifecycleOwner,
                        uploadUrl,
                        url,
                        ossUploadUrl,
                        path,
                        entry,
                        onSuccess,
                        onFailure,
                        rate
                    )
                }

                // The throwable is not passed on; the caller only sees an empty string.
                override fun onHttpFail(throwable: Throwable?) {
                    onFailure?.invoke("")
                }
            })

    }

    /**
     * Every callback carries a local path as its first argument, so results can be matched to
     * files. resourceType is fixed at 0, and the fileName is time-prefixed as in uploadFile.
     */
    fun uploadFileOther(
        lifecycleOwner: LifecycleOwner,
        loginUserId: String,
        filePath: String,
        fail: ((String, String) -> Unit)? = null,
        success: ((String, String) -> Unit)? = null,
        rate: ((String, Int) -> Unit)? = null
    ) {
        val ossUploadUrl = CoreManager.getInstance(context).config.ossUploadUrl
        val entry = SaveFileEntry()
        val uniqueKey: String = System.currentTimeMillis().toString() + filePath
        val uploadUrl = CoreManager.getInstance(context).config.uploadUrl

        EasyHttp.get(lifecycleOwner)
            .api(
                EasyRequestUrl(
                    uploadUrl,
                    "/file/v1/check/md5?md5Code=${Md5Util.getFileMd5(File(filePath))}"
                )
            )
            .request(object : OnHttpListener<BaseData<String>> {
                override fun onHttpSuccess(result: BaseData<String>?) {
                    // Same MD5 shortcut as uploadFile2, but success receives the local path
                    // together with the stored address.
                    if (result?.data?.isNotEmpty() == true) {
                        if (TextUtils.isEmpty(result!!.data)) {
                            fail?.invoke(filePath, "")
                        } else {
                            //md5秒传，直接返回文件地址
                            success?.invoke(filePath, result.data ?: "")
                        }
                        return
                    }
                    // Only the no-stored-copy case reaches this request.
                    val url =
                        "/config/getUploadInfo?fileName=$uniqueKey" + "&userId=" + loginUserId + "&resourceType=0&clientType=android"
                    getUploadInfoOther(
                        lifecycleOwner, uploadUrl,
                        url,
                        ossUploadUrl, filePath,
                        entry,
                        success,
                        fail,
                        rate
                    )
                }

                // A failed MD5 request passes the local path and an empty address.
                override fun onHttpFail(throwable: Throwable?) {
                    fail?.invoke(filePath, "")
                }
            })
    }

    /**
     * Creates the row that marks this message as uploading for loginUserId, keyed by packetId.
     * toUserId is taken from the message itself, not from the uploadFile argument.
     */
    private fun saveLocal(loginUserId: String, message: ChatMessage) {
        val uploadingFile = UploadingFile()
        uploadingFile.userId = loginUserId
        uploadingFile.toUserId = message.toUserId
        uploadingFile.msgId = message.packetId
        UploadingFileDao.getInstance().createUploadingFile(uploadingFile)
    }

    /**
     * This is the second step of the chat message flow. It fetches the upload info and hands the
     * raw result to pushOss, which handles a null response or null data itself by calling fail.
     */
    internal fun getUploadInfo(
        lifecycleOwner: LifecycleOwner,
        uploadBaseUrl: String,
        requestUrl: String,
        mOssEndPoint: String,
        message: ChatMessage,
        loginUserId: String,
        toUserId: String,
        entry: SaveFileEntry,
        success: ((String, ChatMessage) -> Unit)?,
        fail: ((String, ChatMessage) -> Unit)?,
        rate: ((String, Int) -> Unit)?
    ) {
        EasyHttp.get(lifecycleOwner)
            .api(
                EasyRequestUrl(
                    uploadBaseUrl, requestUrl
                )
            )
            .request(object : OnHttpListener<BaseData<UploadSingleBean>> {
                // Runs for any successful HTTP reply, so whether data is present is checked inside
                // pushOss.
                override fun onHttpSuccess(result: BaseData<UploadSingleBean>?) {
                    pushOss(
                        result,
                        mOssEndPoint,
                        message,
                        loginUserId,
                        toUserId,
                        entry,
                        fail,
                        success, rate
                    )
                }

                // An upload-info failure reports the unchanged message with the peer id; no
                // database row is touched here.
                override fun onHttpFail(throwable: Throwable?) {
                    fail?.invoke(toUserId, message)
                }

            })
    }

    /**
     * Upload-info step for uploadFile2. Its failure path forwards the throwable's message, or an
     * empty string when there is none.
     */
    internal fun getUploadInfo2(
        lifecycleOwner: LifecycleOwner,
        uploadBaseUrl: String,
        requestUrl: String,
        mOssEndPoint: String,
        filePath: String,
        entry: SaveFileEntry,
        success: ((String) -> Unit)?,
        fail: ((String) -> Unit)?,
        rate: ((Int) -> Unit)?
    ) {
        EasyHttp.get(lifecycleOwner)
            .api(
                EasyRequestUrl(
                    uploadBaseUrl, requestUrl
                )
            )
            .request(object : OnHttpListener<BaseData<UploadSingleBean>> {
                // pushOss2 reads result and data with non-null assertions, so a reply without data
                // throws NullPointerException inside this callback instead of reaching fail.
                override fun onHttpSuccess(result: BaseData<UploadSingleBean>?) {
                    pushOss2(
                        result,
                        mOssEndPoint,
                        filePath,
                        entry,
                        fail,
                        success, rate
                    )
                }

                override fun onHttpFail(throwable: Throwable?) {
                    fail?.invoke(throwable?.message ?: "")
                }

            })
    }

    /**
     * Upload-info step for uploadFileOther. On a failed request, both callback arguments are the
     * local path.
     */
    internal fun getUploadInfoOther(
        lifecycleOwner: LifecycleOwner,
        uploadBaseUrl: String,
        requestUrl: String,
        mOssEndPoint: String,
        filepath: String,
        entry: SaveFileEntry,
        success: ((String, String) -> Unit)?,
        fail: ((String, String) -> Unit)?,
        rate: ((String, Int) -> Unit)?
    ) {
        EasyHttp.get(lifecycleOwner)
            .api(
                EasyRequestUrl(
                    uploadBaseUrl, requestUrl
                )
            )
            .request(object : OnHttpListener<BaseData<UploadSingleBean>> {
                override fun onHttpSuccess(result: BaseData<UploadSingleBean>?) {
                    // pushOssOther also asserts that result and its data are non-null.
                    pushOssOther(
                        result,
                        mOssEndPoint,
                        filepath,
                        entry,
                        fail,
                        success, rate
                    )
                }

                override fun onHttpFail(throwable: Throwable?) {
                    fail?.invoke(filepath, filepath)
                }

            })
    }

    /**
     * Final step of the chat message flow. It builds an OssManager for key oUrl + fileName, starts
     * the push, and attaches listeners that write progress and the final address to
     * ChatMessageDao, clear the uploading record and map entry, and call back with the message.
     */
    internal fun pushOss(
        result: BaseData<UploadSingleBean>?,
        mOssEndPoint: String,
        message: ChatMessage,
        loginUserId: String,
        toUserId: String,
        entry: SaveFileEntry,
        fail: ((String, ChatMessage) -> Unit)?,
        success: ((String, ChatMessage) -> Unit)?,
        rates: ((String, Int) -> Unit)?
    ) {
        // If the upload-info response or its data is null, the fail callback is called and no
        // upload starts.
        val saveFileBeans = result?.data ?: run {
            fail?.invoke(toUserId, message)
            return
        }
        // The key is the server's prefix followed by its file name; oUrl im/ and fileName a.jpg
        // give im/a.jpg. The same key later forms the download address and is the source of the
        // thumbnail copy.
        val objectKey = saveFileBeans.getOUrl() + saveFileBeans.getFileName()
        val ossManager = OssManager.Builder(context)
            .accessKeyId(saveFileBeans.getOssConfig().getAccessKeyId())
            .accessKeySecret(saveFileBeans.getOssConfig().getAccessKeySecret())
            .securityToken(saveFileBeans.getOssConfig().getSecurityToken())
            .bucketName(saveFileBeans.getOssConfig().getBucket())
            .endPoint(mOssEndPoint)
            .objectKey(objectKey)
            .localFilePath(message.filePath)
            .build()
        // push receives the same temporary credentials given to the builder, and the push is
        // started before the progress and state listeners below are attached.
        ossManager.push(
            saveFileBeans.getOssConfig().getAccessKeyId(),
            saveFileBeans.getOssConfig().getAccessKeySecret(),
            saveFileBeans.getOssConfig().getSecurityToken()
        )
        //监听上传进度
        ossManager.setPushProgressListener(object : OssManager.OnPushProgressListener {
            // Bytes sent at the last reported step. There is one per listener object, so each
            // upload throttles on its own.
            var mCurrentBytesWritten: Long = 0

            override fun onProgress(
                request: PutObjectRequest,
                currentSize: Long,
                totalSize: Long
            ) {
                // Completion always writes and reports 100, bypassing the throttle. A zero-byte
                // file whose callback has currentSize 0 also lands here.
                if (currentSize == totalSize) {
                    ChatMessageDao.getInstance().updateMessageUploadSchedule(
                        loginUserId, toUserId,
                        message.packetId, 100
                    )
                    rates?.invoke(message.packetId, 100)
                } else {
                    //以1%的进度速度改变
                    if (currentSize - mCurrentBytesWritten >= totalSize / 100) {
                        // A report is made only once at least one percent of the total has been
                        // sent since the last report. With totalSize 10,000 the step is 100 bytes,
                        // so 250 after 100 passes. A file under 100 bytes has a step of 0 and
                        // reports on every callback.
                        mCurrentBytesWritten = currentSize
                        // Percent is currentSize times 100 divided by the total, so 5,000 of
                        // 10,000 bytes gives 500000 / 10000 = 50.
                        val rate = (currentSize * 100 / totalSize).toInt()
                        ChatMessageDao.getInstance().updateMessageUploadSchedule(
                            loginUserId, toUserId,
                            message.packetId, rate
                        )
                        // The first dollar sign is escaped, so the log shows the literal text
                        // $rate== followed by the value.
                        LogUtils.d("上传\$rate==$rate")
                        rates?.invoke(message.packetId, rate)
                    }
                }
            }
        })
        //监听上传状态
        ossManager.setPushStateListener(object : OssManager.OnPushStateListener {
            // Builds the download address, fills entry, copies a thumbnail when the server gave a
            // thumbnail prefix, clears the uploading record and map entry, then writes the final
            // state and calls back.
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                Log.e("JOLN", "mChatMessages=uploadImFileoss" + "uploadMultiFileonSuccess")
                // The configured download base plus objectKey. Despite the variable name, this is
                // the remote address later stored as the message content.
                val filePath =
                    CoreManager.getInstance(context).config.downloadUrl + objectKey
                // entry is filled in place; it is the SaveFileEntry created by the caller and
                // shared along the whole call chain.
                entry.setFileName(saveFileBeans.getFileName())
                // minUrl is set only when tUrl is non-empty; otherwise entry keeps whatever minUrl
                // it already had.
                if (!TextUtils.isEmpty(saveFileBeans.getTUrl())) {
                    entry.setMinUrl(
                        CoreManager.getInstance(context).config.downloadUrl
                                + saveFileBeans.getTUrl() + saveFileBeans.getFileName()
                    )
                }
                entry.setMaxUrl(filePath)
                // The MD5 is computed again here from the local file, after the upload.
                entry.setMd5Code(Md5Util.getFileMd5(File(message.filePath)))

                //缩略图复制
                if (!TextUtils.isEmpty(saveFileBeans.getTUrl())) {
                    // The thumbnail key is the thumbnail prefix with the same file name, copied
                    // inside the same bucket from the uploaded object, so minUrl above names this
                    // copy.
                    val coperObjectKey = saveFileBeans.getTUrl() + saveFileBeans.getFileName()
                    ossManager.imgCopyT(
                        saveFileBeans.getOssConfig().getBucket(), objectKey,
                        saveFileBeans.getOssConfig().getBucket(), coperObjectKey
                    )
                }
                //移除正在上传的记录
                UploadingFileDao.getInstance().deleteUploadingFile(loginUserId, message.packetId)
                //移除上传请求
                requestHandleMap.remove(message.packetId)
                //上传成功，将文件地址缓存到数据库
                if (TextUtils.isEmpty(filePath)) {
                    //上传返回链接失败，更该消息状态为未上传
                    ChatMessageDao.getInstance().updateMessageUploadState(
                        loginUserId, toUserId, message.packetId,
                        false, filePath
                    )
                    // Only reachable when both the configured download base and objectKey are
                    // empty.
                    fail?.invoke(toUserId, message)
                } else {
                    //更新消息上传状态与地址
                    ChatMessageDao.getInstance().updateMessageUploadState(
                        loginUserId, toUserId, message.packetId,
                        true, filePath
                    )

                    //将地址复制给消息文件
                    message.content = filePath
                    //更新消息文件ChatMessage状态
                    message.isUpload = true

                    // The row is updated and the message mutated before success runs, so the
                    // callback can rely on content and isUpload.
                    success?.invoke(toUserId, message)
                }
            }

            // Failure clears the same record and map entry as success, but does not call
            // updateMessageUploadState, so the message row keeps whatever state and progress were
            // last written.
            override fun onFailure(
                request: PutObjectRequest,
                clientException: ClientException,
                serviceException: ServiceException
            ) {
                Log.e("JOLN", "mChatMessages=uploadImFileoss" + "uploadMultiFileonFailure")
                //移除正在上传的记录
                UploadingFileDao.getInstance().deleteUploadingFile(loginUserId, message.packetId)
                //移除上传请求
                requestHandleMap.remove(message.packetId)
                //上传失败，回调失败
                fail?.invoke(toUserId, message)
            }
        })
    }

    /**
     * Push step for uploadFile2. It uses the same key, credentials, throttle and thumbnail steps
     * as pushOss, with no database writes, and returns only the download address or an empty
     * string.
     */
    internal fun pushOss2(
        result: BaseData<UploadSingleBean>?,
        mOssEndPoint: String,
        filePath: String,
        entry: SaveFileEntry,
        fail: ((String) -> Unit)?,
        success: ((String) -> Unit)?,
        rates: ((Int) -> Unit)?
    ) {
        val saveFileBeans = result!!.data!!
        val objectKey = saveFileBeans.getOUrl() + saveFileBeans.getFileName()
        val ossManager = OssManager.Builder(context)
            .accessKeyId(saveFileBeans.getOssConfig().getAccessKeyId())
            .accessKeySecret(saveFileBeans.getOssConfig().getAccessKeySecret())
            .securityToken(saveFileBeans.getOssConfig().getSecurityToken())
            .bucketName(saveFileBeans.getOssConfig().getBucket())
            .endPoint(mOssEndPoint)
            .objectKey(objectKey)
            .localFilePath(filePath)
            .build()
        ossManager.push(
            saveFileBeans.getOssConfig().getAccessKeyId(),
            saveFileBeans.getOssConfig().getAccessKeySecret(),
            saveFileBeans.getOssConfig().getSecurityToken()
        )
        //监听上传进度
        ossManager.setPushProgressListener(object : OssManager.OnPushProgressListener {
            // Per-upload memory of the last reported byte count for the one-percent throttle.
            var mCurrentBytesWritten: Long = 0

            override fun onProgress(
                request: PutObjectRequest,
                currentSize: Long,
                totalSize: Long
            ) {
                // Completion reports 100 directly; no message id is involved in this flavor.
                if (currentSize == totalSize) {
                    rates?.invoke(100)
                } else {
                    //以1%的进度速度改变
                    if (currentSize - mCurrentBytesWritten >= totalSize / 100) {
                        mCurrentBytesWritten = currentSize
                        // Integer percent in the range 0 to 99 here; for example, 3,000 of 4,000
                        // bytes gives 300000 / 4000 = 75.
                        val rate = (currentSize * 100 / totalSize).toInt()
                        LogUtils.d("上传\$rate==$rate")
                        rates?.invoke(rate)
                    }
                }
            }
        })
        //监听上传状态
        ossManager.setPushStateListener(object : OssManager.OnPushStateListener {
            // Same address, entry and thumbnail steps as pushOss, after which only the download
            // address reaches success.
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                Log.e("JOLN", "mChatMessages=uploadImFileoss" + "uploadMultiFileonSuccess")
                val downloadUrl =
                    CoreManager.getInstance(context).config.downloadUrl + objectKey
                entry.setFileName(saveFileBeans.getFileName())
                if (!TextUtils.isEmpty(saveFileBeans.getTUrl())) {
                    entry.setMinUrl(
                        CoreManager.getInstance(context).config.downloadUrl
                                + saveFileBeans.getTUrl() + saveFileBeans.getFileName()
                    )
                }
                entry.setMaxUrl(downloadUrl)
                entry.setMd5Code(Md5Util.getFileMd5(File(filePath)))

                //缩略图复制
                if (!TextUtils.isEmpty(saveFileBeans.getTUrl())) {
                    val coperObjectKey = saveFileBeans.getTUrl() + saveFileBeans.getFileName()
                    ossManager.imgCopyT(
                        saveFileBeans.getOssConfig().getBucket(), objectKey,
                        saveFileBeans.getOssConfig().getBucket(), coperObjectKey
                    )
                }
                // Only reachable when both the configured download base and objectKey are empty.
                if (TextUtils.isEmpty(downloadUrl)) {
                    fail?.invoke("")
                } else {
                    //返回文件下载地址
                    success?.invoke(downloadUrl)
                }
            }

            // Neither exception is passed on; fail gets an empty string.
            override fun onFailure(
                request: PutObjectRequest,
                clientException: ClientException,
                serviceException: ServiceException
            ) {
                fail?.invoke("")
            }
        })
    }

    /**
     * Push step for uploadFileOther. It matches pushOss2, but its callbacks carry a path-style
     * first argument.
     */
    internal fun pushOssOther(
        result: BaseData<UploadSingleBean>?,
        mOssEndPoint: String,
        filePath: String,
        entry: SaveFileEntry,
        fail: ((String, String) -> Unit)?,
        success: ((String, String) -> Unit)?,
        rates: ((String, Int) -> Unit)?
    ) {
        // The non-null assertions here mean a missing data object throws rather than calling fail.
        val saveFileBeans = result!!.data!!
        val objectKey = saveFileBeans.getOUrl() + saveFileBeans.getFileName()
        val ossManager = OssManager.Builder(context)
            .accessKeyId(saveFileBeans.getOssConfig().getAccessKeyId())
            .accessKeySecret(saveFileBeans.getOssConfig().getAccessKeySecret())
            .securityToken(saveFileBeans.getOssConfig().getSecurityToken())
            .bucketName(saveFileBeans.getOssConfig().getBucket())
            .endPoint(mOssEndPoint)
            .objectKey(objectKey)
            .localFilePath(filePath)
            .build()
        ossManager.push(
            saveFileBeans.getOssConfig().getAccessKeyId(),
            saveFileBeans.getOssConfig().getAccessKeySecret(),
            saveFileBeans.getOssConfig().getSecurityToken()
        )
        //监听上传进度
        ossManager.setPushProgressListener(object : OssManager.OnPushProgressListener {
            // Last reported byte count, kept per upload for the one-percent throttle.
            var mCurrentBytesWritten: Long = 0

            override fun onProgress(
                request: PutObjectRequest,
                currentSize: Long,
                totalSize: Long
            ) {
                // Progress callbacks in this flavor carry an empty string in place of the path.
                if (currentSize == totalSize) {
                    rates?.invoke("", 100)
                } else {
                    //以1%的进度速度改变
                    if (currentSize - mCurrentBytesWritten >= totalSize / 100) {
                        mCurrentBytesWritten = currentSize
                        val rate = (currentSize * 100 / totalSize).toInt()
                        LogUtils.d("上传\$rate==$rate")
                        rates?.invoke("", rate)
                    }
                }
            }
        })
        //监听上传状态
        ossManager.setPushStateListener(object : OssManager.OnPushStateListener {
            // Fills entry and copies the thumbnail as in pushOss2, then returns both the local
            // path and the remote address.
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                Log.e("JOLN", "mChatMessages=uploadImFileoss" + "uploadMultiFileonSuccess")
                val downloadUrl = CoreManager.getInstance(context).config.downloadUrl + objectKey
                entry.setFileName(saveFileBeans.getFileName())
                if (!TextUtils.isEmpty(saveFileBeans.getTUrl())) {
                    entry.setMinUrl(
                        CoreManager.getInstance(context).config.downloadUrl
                                + saveFileBeans.getTUrl() + saveFileBeans.getFileName()
                    )
                }
                entry.setMaxUrl(downloadUrl)
                entry.setMd5Code(Md5Util.getFileMd5(File(filePath)))

                //缩略图复制
                if (!TextUtils.isEmpty(saveFileBeans.getTUrl())) {
                    val coperObjectKey = saveFileBeans.getTUrl() + saveFileBeans.getFileName()
                    ossManager.imgCopyT(
                        saveFileBeans.getOssConfig().getBucket(), objectKey,
                        saveFileBeans.getOssConfig().getBucket(), coperObjectKey
                    )
                }
                // Only reachable when both the configured download base and objectKey are empty;
                // the path is then passed with an empty address.
                if (TextUtils.isEmpty(downloadUrl)) {
                    fail?.invoke(filePath, "")
                } else {
                    //返回本地路径与文件下载地址
                    success?.invoke(filePath, downloadUrl)
                }
            }

            // An OSS failure only logs and calls fail; no state is kept for this flavor.
            override fun onFailure(
                request: PutObjectRequest,
                clientException: ClientException,
                serviceException: ServiceException
            ) {
                Log.e("JOLN", "mChatMessages=uploadImFileoss" + "uploadMultiFileonFailure")

                // In this call the first argument is empty and the path comes second.
                fail?.invoke("", filePath)
            }
        })
    }

}

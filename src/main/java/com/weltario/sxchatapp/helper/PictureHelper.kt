/*
 * Wraps PictureSelector, XXPermissions, UCrop and SimpleCameraX behind static calls that a
 * Fragment uses to pick, shoot, crop and preview images and videos. Every selection or capture
 * entry point first checks its permission set with XXPermissions.isGranted. If the set is granted,
 * it launches at once. Otherwise it requests the set through a PermissionInterceptor that carries
 * an explanation text, and it launches only when isAll is true. Picked or captured media reach the
 * caller through onSuccess as the picker's result list, and cancellation goes to onFailed where
 * the entry point takes one. Camera launches are redirected through MeOnCameraInterceptListener to
 * SimpleCameraX, and ImageFileCropEngine turns a PicCropBean into UCrop.Options for cropping.
 */
package com.weltario.sxchatapp.helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.PicCropBean
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.permissions.PermissionInterceptor
import com.weltario.sxchatapp.utils.ExoPlayerEngine
import com.weltario.sxchatapp.utils.FileUtils
import com.weltario.sxchatapp.utils.GlideEngine
import com.weltario.sxchatapp.utils.getAppColor
import com.weltario.sxchatapp.utils.showToast
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File

/**
 *description:图片选择的帮主类
 */
object PictureHelper {
    /**
     * 从相册中选择
     */
    fun openThumb(
        fragment: Fragment,
        needCrop: Boolean = false,
        onSuccess: (MutableList<LocalMedia>) -> Unit,
        onFailed: () -> Unit,
    ) {
        // Only READ_EXTERNAL_STORAGE is checked here; the gallery opened by openThumbOne hides its
        // camera entry, so no camera permission is requested.
        val permission = arrayOf(Permission.READ_EXTERNAL_STORAGE)

        // The same launch call runs in both branches, so the picker behaves the same whether the
        // permission was granted earlier or is granted now.
        if (XXPermissions.isGranted(fragment.requireContext(), permission)) {
            //选择一张图片
            openThumbOne(fragment, needCrop, onSuccess, onFailed)
        } else {
            // The request callback acts only when isAll is true; on any denial a toast is shown
            // and onFailed is not called, so a caller waiting on onFailed gets no signal.
            XXPermissions.with(fragment.requireContext())
                .permission(permission)
                .interceptor(PermissionInterceptor("我们获取相机相册权限，用于发送图片消息"))
                .request { grantedList, isAll ->
                    if (isAll) {
                        openThumbOne(fragment, needCrop, onSuccess, onFailed)
                    } else {
                        showToast("相册或者相机权限获取失败")
                    }
                }
        }
    }

    /**
     * Builds a single-selection, image-only gallery with Glide thumbnails and launches it with
     * forResult. The listener forwards a non-null result list to onSuccess and maps cancel to
     * onFailed; a null result list calls neither callback.
     */
    private fun openThumbOne(
        fragment: Fragment,
        needCrop: Boolean,
        onSuccess: (MutableList<LocalMedia>) -> Unit,
        onFailed: () -> Unit
    ) {
        val pictureSelectionModel = PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
        pictureSelectionModel
            .isDisplayCamera(false)//是否显示拍照入口
            .setSandboxFileEngine(PicUriToFileTransformEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        onSuccess(it)
                    }
                }

                override fun onCancel() {
                    onFailed()
                }

            })
        if (needCrop)
            pictureSelectionModel.setCropEngine(ImageFileCropEngine())
    }

    /**
     * 图片视频混合选择
     */
    fun openThumbAll(
        fragment: Fragment,
        needCrop: Boolean = false,
        chooseType: Int = SelectMimeType.ofImage(),//默认选中图片模式
        imgMaxNum: Int = 1,
        imgMinNum: Int = 1,
        videoMaxNum: Int = 1,
        videoMinNum: Int = 1,
        recordVideoMaxSecond: Int = 30,//录制多少秒的视频 秒
        recordVideoMinSecond: Int = 3,//最低录制多少秒的视频 秒
        filterVideoMaxSecond: Int = 31,//过滤视频最大秒数
        withSelectVideoImage: Boolean = false,//是否可以同时选择视频和图片
        permissionDesc: String = "",
        onSuccess: (MutableList<LocalMedia>) -> Unit,
    ) {
        // Unlike openThumb, this path needs both read and write storage, and both must be granted
        // before selectMedia runs.
        val permission = arrayOf(
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE
        )
        if (XXPermissions.isGranted(
                fragment.requireContext(),
                permission
            )
        ) {
            // canCamera and canChooseGif are fixed to false, and a default PicCropBean is used,
            // so callers of openThumbAll cannot change crop shape or ratio.
            selectMedia(
                fragment,
                canCamera = false,
                canChooseGif = false,
                chooseType = chooseType,
                imgMaxNum,
                imgMinNum,
                videoMaxNum,
                videoMinNum,
                recordVideoMaxSecond,
                recordVideoMinSecond,
                filterVideoMaxSecond,
                withSelectVideoImage,
                needCrop,
                cropBean = PicCropBean(),
                selectedData = null,
                onSuccess
            )
        } else {
            // The default permissionDesc makes ifEmpty fall back to the built-in explanation, so
            // callers pass their own text only when they want a different message.
            XXPermissions.with(fragment.requireContext())
                .permission(permission)
                .interceptor(
                    PermissionInterceptor(
                        permissionDesc.ifEmpty { "我们获取相册权限，用于发送图片、视频消息" }
                    )
                )
                .request { grantedList, isAll ->
                    if (isAll) {
                        // These are the same arguments as in the granted branch, so a first-time
                        // grant and an earlier grant open an identical picker.
                        selectMedia(
                            fragment,
                            canCamera = false,
                            canChooseGif = false,
                            chooseType = chooseType,
                            imgMaxNum,
                            imgMinNum,
                            videoMaxNum,
                            videoMinNum,
                            recordVideoMaxSecond,
                            recordVideoMinSecond,
                            filterVideoMaxSecond,
                            withSelectVideoImage,
                            needCrop,
                            cropBean = PicCropBean(),
                            selectedData = null,
                            onSuccess
                        )
                    } else {
                        showToast("相册权限获取失败")
                    }
                }
        }
    }

    /**
     * 打开相机拍摄
     */
    fun openVideo(
        fragment: Fragment,
        onSuccess: (MutableList<LocalMedia>) -> Unit,
        onFailed: () -> Unit,
    ) {
        // Four permissions are required: camera and audio for recording, plus storage read and
        // write. openCameraAll runs only when all four are granted.
        val permission = arrayOf(
            Permission.CAMERA,
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.RECORD_AUDIO
        )
        if (XXPermissions.isGranted(
                fragment.requireContext(),
                permission
            )
        ) {
            openCameraAll(fragment, onSuccess, onFailed)
        } else {
            XXPermissions.with(fragment.requireContext())
                .permission(permission)
                .interceptor(PermissionInterceptor("我们获取相机、录像权限，用于发送视频消息"))
                .request { grantedList, isAll ->
                    if (isAll) {
                        openCameraAll(fragment, onSuccess, onFailed)
                    } else {
                        showToast("拍摄权限获取失败")
                    }
                }

        }
    }

    /**
     * Opens the camera in SelectMimeType.ofAll mode, covering both images and video, with capture
     * handed to MeOnCameraInterceptListener. Result and cancel are forwarded as in openThumbOne,
     * and a null result list is dropped.
     */
    private fun openCameraAll(
        fragment: Fragment,
        onSuccess: (MutableList<LocalMedia>) -> Unit,
        onFailed: () -> Unit,
    ) {
        PictureSelector.create(fragment)
            .openCamera(SelectMimeType.ofAll())
            .setCameraInterceptListener(MeOnCameraInterceptListener())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        onSuccess(it)
                    }
                }

                override fun onCancel() {
                    onFailed()
                }

            })
    }

    /**
     * 打开相机拍摄
     */
    fun openCamera(
        fragment: Fragment,
        type: Int = SelectMimeType.ofImage(),
        needCrop: Boolean,
        onSuccess: (MutableList<LocalMedia>) -> Unit,
        onFailed: () -> Unit,
    ) {

        // Photo capture needs only CAMERA; any other type, for example SelectMimeType.ofVideo(),
        // selects permission2 and so also needs RECORD_AUDIO. The same type test below picks both
        // the requested set and the explanation text, which keeps them in step.
        val permission = arrayOf(Permission.CAMERA)
        val permission2 = arrayOf(Permission.CAMERA, Permission.RECORD_AUDIO)

        if (XXPermissions.isGranted(
                fragment.requireContext(),
                if (type == SelectMimeType.ofImage()) permission else permission2
            )
        ) {
            goCamara(fragment, type, needCrop, onSuccess, onFailed)
        } else {
            XXPermissions.with(fragment.requireContext())
                .permission(if (type == SelectMimeType.ofImage()) permission else permission2)
                .interceptor(
                    PermissionInterceptor(
                        if (type == SelectMimeType.ofImage())
                            "我们获取相机权限，用于拍摄照片，发送图片消息"
                        else
                            "我们获取相机、录音权限，用于录制视频，发送视频消息"
                    )
                )
                .request { grantedList, isAll ->
                    if (isAll) {
                        goCamara(fragment, type, needCrop, onSuccess, onFailed)
                    } else {
                        showToast("相机权限获取失败")
                    }
                }
        }
    }

    /**
     * 去拍照
     */
    private fun goCamara(
        fragment: Fragment,
        type: Int,
        needCrop: Boolean = false,
        onSuccess: (MutableList<LocalMedia>) -> Unit,
        onFailed: () -> Unit,
    ) {
        // Uses the same launch pattern as openCameraAll but with the caller's type, so ofImage()
        // gives photo-only capture through the SimpleCameraX screen.
        val pictureSelectionCameraModel = PictureSelector.create(fragment)
            .openCamera(type)
        pictureSelectionCameraModel
            .setCameraInterceptListener(MeOnCameraInterceptListener())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        onSuccess(it)
                    }
                }

                override fun onCancel() {
                    onFailed()
                }
            })
        if (needCrop)
            pictureSelectionCameraModel.setCropEngine(ImageFileCropEngine())

    }

    /**
     * 预览照片
     */
    fun toPreviewPhoto(
        fragment: Fragment,
        dataList: MutableList<LocalMedia?>,
        position: Int
    ) {
        // startActivityPreview opens at position, which must index into dataList. The cast at the
        // end requires the caller to pass an actual ArrayList; any other MutableList
        // implementation throws ClassCastException there.
        PictureSelector.create(fragment)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .isHidePreviewDownload(false)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {

                }

                // Only logs the long press and returns false to the picker; nothing else happens
                // in this method.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    LogUtils.d("img->onLongPressDownload")
                    return false
                }
            })
            .startActivityPreview(position, false, dataList as ArrayList<LocalMedia>)
    }

    fun toPreviewVideo(
        fragment: Fragment,
        dataList: MutableList<LocalMedia?>
    ) {
        // This is the same preview as toPreviewPhoto, plus ExoPlayerEngine for playback and
        // autoplay turned off. It always opens at index 0, and the same ArrayList cast requirement
        // applies to dataList.
        PictureSelector.create(fragment)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setVideoPlayerEngine(ExoPlayerEngine())
            .isAutoVideoPlay(false)
            .isHidePreviewDownload(false)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {

                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    LogUtils.d("imgvideo->onLongPressDownload")
                    return false
                }
            })
            .startActivityPreview(0, false, dataList as ArrayList<LocalMedia>)
    }

    //======================弹框==========================

    private fun showDownLoad(
        availablePath: String,
        context: Context,
        type: String
    ) {
        // Shows a bottom list with an empty title. Only index 0, the save entry, acts: it hands
        // availablePath and type to FileUtils.saveLocalFile with a callback that ignores the
        // result. Index 1 runs nothing.
        XPopup.Builder(context)
            .asBottomList(
                "", arrayOf("保存", "取消")
            ) { pos, item ->
                if (pos == 0) {
                    //保存文件
                    FileUtils.saveLocalFile(context, availablePath, type, object :
                        OnCallbackListener<String?> {
                        override fun onCall(data: String?) {

                        }
                    }, false)
                }
            }.show()
    }

    //========================================================================================================

    class ImageFileCropEngine(
        private val cropBean: PicCropBean = PicCropBean()
    ) : CropFileEngine {
        /**
         * PictureSelector calls this when a crop is requested. It returns without starting UCrop
         * if any of fragment, source, destination or data source is null, and no crop result
         * arrives in that case.
         */
        override fun onStartCrop(
            fragment: Fragment?,
            srcUri: Uri?,
            destinationUri: Uri?,
            dataSource: ArrayList<String>?,
            requestCode: Int
        ) {
            if (srcUri == null || destinationUri == null || dataSource == null || fragment == null) return

            // Options are rebuilt on each call from the bean this engine was created with, so one
            // engine instance applies one crop shape and ratio to every crop.
            val options = buildOptions(fragment.requireContext(), cropBean)

            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.withOptions(options)
            // Supplies Glide as the loader for images shown inside the UCrop screen.
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                    if (context == null || imageView == null) return
                    // type is fixed to NET_WORK, so the url string goes to Glide unchanged and the
                    // File branch with url!! is not reached.
                    val type = ImageLoadType.NET_WORK
                    Glide.with(context)
                        .load(if (type == ImageLoadType.NET_WORK) url else File(url!!))
                        .centerCrop()
                        .error(R.color.color_999999)
                        .transform(RoundedCorners(10))// 圆角
                        .into(imageView)
                }

                override fun loadImage(
                    context: Context?,
                    url: Uri?,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?
                ) {
                }
            })
            // UCrop is started with the application context taken from BaseApplication. If that
            // context is null, the crop screen is not shown and nothing is reported back to the
            // picker.
            BaseApplication.context?.applicationContext?.let {
                uCrop.start(it, fragment, requestCode)
            }

        }


        private fun buildOptions(
            context: Context,
            cropBean: PicCropBean = PicCropBean()
        ): UCrop.Options {
            val options = UCrop.Options()
            // 100 is the highest quality value. For PNG output, used for circle crops, Bitmap
            // compression ignores the quality setting.
            options.setCompressionQuality(100)
            options.setFreeStyleCropEnabled(false)// 是否自由调节裁剪比例 true是
            // The bottom controls are hidden and free-style cropping is off, so the crop frame
            // keeps whatever ratio is set below.
            options.setHideBottomControls(true)
            options.setCircleDimmedLayer(cropBean.isCircle)
            options.setShowCropGrid(cropBean.showGrid)
            // Circle crops are saved as PNG, which keeps an alpha channel; every other crop is
            // saved as JPEG.
            options.setCompressionFormat(if (cropBean.isCircle) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG)
            options.setToolbarWidgetColor(context.getAppColor(R.color.white))
            options.setStatusBarColor(context.getAppColor(R.color.black_80))
            options.setToolbarColor(context.getAppColor(R.color.black_80))
            // Example: widthAs 16 and heightAs 9 give a 16:9 frame. For a circle crop the ratio is
            // not passed at all, and the circular dimmed layer decides the shape.
            if (!cropBean.isCircle) {
                options.withAspectRatio(
                    cropBean.widthAs,
                    cropBean.heightAs
                )//设置宽高比，当圆形裁剪时会无效，不设置系统会默认一个比例
            }
            // A maxScale of 0f counts as unset and leaves UCrop's own zoom limit in place; a value
            // such as 1.1f caps zoom at 1.1 times.
            if (cropBean.maxScale != 0f) {
                options.setMaxScaleMultiplier(cropBean.maxScale)//1.1f  裁剪框缩放比例
            }

            options.setStatusBarColor(context.getAppColor(R.color.black_80))
            return options
        }
    }

    /**
     * 自定义拍摄UI 用SimpleCameraX来实现
     */
    private class MeOnCameraInterceptListener : OnCameraInterceptListener {
        /**
         * Replaces PictureSelector's built-in camera. SimpleCameraX is configured and started with
         * the fragment and requestCode that PictureSelector provides, so the capture result goes
         * back to the listener registered with forResultActivity.
         */
        override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
            val cameraX = SimpleCameraX.of()
            cameraX.isAutoRotation(true)
            // cameraMode is passed through as given, so openCamera with ofImage and openCameraAll
            // with ofAll reach different capture modes.
            cameraX.setCameraMode(cameraMode)
            cameraX.setVideoFrameRate(25)
            // 3 * 1024 * 1024 = 3,145,728 bits per second, used together with the 25 frames per
            // second set above.
            cameraX.setVideoBitRate(3 * 1024 * 1024)
            cameraX.isDisplayRecordChangeTime(true)
            // Glide loads any image the SimpleCameraX screen asks for, with no resizing or
            // placeholder.
            cameraX.setImageEngine { context, url, imageView ->
                Glide.with(context)
                    .load(url)
                    .into(imageView)
            }
            cameraX.start(fragment.requireContext(), fragment, requestCode)
        }

    }

}

/*
 * Opens a PictureSelector gallery from a Fragment and hands the picked media back through a
 * callback. selectMedia sets the media type, the image, compress and sandbox engines, per-type
 * count and duration limits, and an optional cropper, then launches the picker. It keeps only the
 * items that have an existing compressed, real or sandbox file. selectPicture and the two
 * selectFile overloads wrap selectMedia and turn each kept item into a path, or into a VFile
 * holding dimensions, file length, name and thumbnail path. The caller's block is invoked on both
 * result and cancel, with an empty list when nothing is usable.
 */
package com.weltario.sxchatapp.helper

import android.media.ThumbnailUtils
import android.provider.MediaStore

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.weltario.sxchatapp.bean.PicCropBean
import com.weltario.sxchatapp.utils.GlideEngine

import java.util.LinkedList

/**
 * Codes accepted by chooseType; any other value falls back to the image gallery in selectMedia.
 */
const val TYPE_ALL_INT = 0
const val TYPE_PIC = 1
const val TYPE_VIDEO = 2
const val TYPE_AUDIO = 3

/**
 * Every later conditional setter changes the same model built below, so all of them must run
 * before forResult, which launches the picker.
 */
fun selectMedia(
    fragment: Fragment,
    canCamera: Boolean = true,// 是否可拍照
    canChooseGif: Boolean = false,// 是否可选gif
    chooseType: Int = TYPE_PIC, // 选择类型 图片，视频，图片及视频，音频
    imgMaxNum: Int = 1,// 图片多选最大数，为1单选
    imgMinNum: Int = 1,// 图片多选最小数
    videoMaxNum: Int = 1,// 视频多选最大数，为1单选
    videoMinNum: Int = 1,// 视频多选最小数
    recordVideoMaxSecond: Int = 30,// 视频最大可录制时长，秒
    recordVideoMinSecond: Int = 3,// 视频最小可录制时长，秒
    filterVideoMaxSecond: Int = 31,// 视频最大过滤时长，秒
    withSelectVideoImage: Boolean = false,// 支持图片+视频多选
    needCrop: Boolean = false,// 是否裁剪
    cropBean: PicCropBean = PicCropBean(),// 裁剪样式，needCrop为true生效
    selectedData: List<LocalMedia>? = null,// 当前已选择的图片
    block: (LinkedList<LocalMedia>) -> Unit// 回调
) {
    // The when picks the gallery type, so chooseType 5 opens images just like TYPE_PIC.
    val model = PictureSelector.create(fragment)
        .openGallery(
            when (chooseType) {
                TYPE_ALL_INT -> SelectMimeType.ofAll()
                TYPE_PIC -> SelectMimeType.ofImage()
                TYPE_VIDEO -> SelectMimeType.ofVideo()
                TYPE_AUDIO -> SelectMimeType.ofAudio()
                else -> SelectMimeType.ofImage()
            }
        )
        .setImageEngine(GlideEngine.createGlideEngine() as ImageEngine)
        .setCompressEngine(AppCompressFileEngine() as CompressFileEngine)
        .setSandboxFileEngine(PicUriToFileTransformEngines() as UriToFileTransformEngine)
        .setLanguage(-1)// 设置语言
        .isDisplayTimeAxis(false)// 设置照片列表是否显示时光轴
        .isDisplayCamera(canCamera)// 设置是否显示拍照入口
        .isWithSelectVideoImage(withSelectVideoImage)// 图片、视频是否可以同选
        .setSelectedData(selectedData)// 当前已选择的数据
        .setFilterMaxFileSize(20480)// 文件最大过滤
    // GIF, WebP and image counts apply to images alone and to the mixed gallery; TYPE_VIDEO and
    // TYPE_AUDIO skip this block.
    if (chooseType == TYPE_ALL_INT || chooseType == TYPE_PIC) {
        model.isGif(canChooseGif)//是否选择Gif
            .isWebp(true)//显示webp
            .setMinSelectNum(imgMinNum)// 图片最小选择数量
            .setMaxSelectNum(imgMaxNum)// 图片多选最大数
        // Only the pure image gallery gets an explicit mode: imgMaxNum 3 gives MULTIPLE, 1 or less
        // gives SINGLE; TYPE_ALL_INT leaves the selector's default mode.
        if (chooseType == TYPE_PIC) {
            model.setSelectionMode(
                if (imgMaxNum > 1)
                    SelectModeConfig.MULTIPLE
                else
                    SelectModeConfig.SINGLE
            )//单选或多选
        }
    }
    // Video limits and the thumbnail listener apply to the video gallery and the mixed one; audio
    // gets neither the image nor the video settings.
    if (chooseType == TYPE_ALL_INT || chooseType == TYPE_VIDEO) {
        model.setRecordVideoMaxSecond(recordVideoMaxSecond)// 视频最大录制时长
            .setRecordVideoMinSecond(recordVideoMinSecond)// 视频最小录制时长
            .setFilterVideoMaxSecond(filterVideoMaxSecond)//选择视频最大时长
            .setMaxVideoSelectNum(videoMaxNum)//选择视频的数量
            .setMinVideoSelectNum(videoMinNum)//选择视频的数量
            .setVideoThumbnailListener { context, videoPath, call ->
                val videoThumbnail =
                    ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND)//可通过这个获取，保存Bitmap
                // Thumbnail file goes in the app's private files directory, named with the current
                // millisecond time so that later thumbnails get their own names.
                val s = "${context.filesDir}/video_thumbnail_${System.currentTimeMillis()}.jpg"
                SaveUtils.saveVideoThumbnail(
                    videoThumbnail,
                    s
                )
                // Returns the video path and the saved thumbnail path to the selector, which pairs
                // them for that item.
                call.onCallback(videoPath, s)

            }
        if (chooseType == TYPE_VIDEO) {
            // Same rule as for images, driven by videoMaxNum: 2 gives MULTIPLE, 1 gives SINGLE.
            model.setSelectionMode(if (videoMaxNum > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)//单选或多选
        }
    }
    // cropBean is read only here, so it has no effect when needCrop is false.
    if (needCrop) {
        model.setCropEngine(PictureHelper.ImageFileCropEngine(cropBean) as CropFileEngine)
    }
    // A fresh list for each launch; it stays empty unless onResult adds to it, so cancel and null
    // results both deliver an empty list.
    val pickedList = LinkedList<LocalMedia>()
    model.forResult(object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null result is treated like a cancel rather than an error.
            if (result == null) {
                block.invoke(pickedList)
            } else {
                if (result.isNotEmpty()) {
                    // An item is kept if any one of its three paths points to an existing file;
                    // items with none are dropped silently, so the block can get fewer items than
                    // were picked.
                    result.forEach { item ->
                        if (FileUtils.isFileExists(item.compressPath) || FileUtils.isFileExists(
                                item.realPath
                            ) || FileUtils.isFileExists(item.sandboxPath)
                        )
                            pickedList.add(item)
                    }
                }
                block.invoke(pickedList)
            }
        }

        // Cancel still calls block, so callers always get exactly one callback from this listener.
        override fun onCancel() {
            block.invoke(pickedList)
        }
    })
}

/**
 * Returns plain file paths; selectedData is not forwarded, so the picker always opens with no
 * preselection.
 */
fun selectPicture(
    fragment: Fragment,
    canCamera: Boolean = true,// 是否可拍照
    canChooseGif: Boolean = false,// 是否可选gif
    chooseType: Int = TYPE_PIC, // 选择类型 图片，视频，图片及视频，音频
    imgMaxNum: Int = 1,// 图片多选最大数，为1单选
    imgMinNum: Int = 1,// 图片多选最小数
    videoMaxNum: Int = 1,// 视频多选最大数，为1单选
    videoMinNum: Int = 1,// 视频多选最小数
    recordVideoMaxSecond: Int = 30,// 视频最大可录制时长，秒
    recordVideoMinSecond: Int = 3,// 视频最小可录制时长，秒
    filterVideoMaxSecond: Int = 31,// 视频最大过滤时长，秒
    withSelectVideoImage: Boolean = false,// 支持图片+视频多选
    needCrop: Boolean = false,// 是否裁剪
    cropBean: PicCropBean = PicCropBean(),// 裁剪样式，needCrop为true生效
    block: (LinkedList<String>) -> Unit// 回调
) {
    selectMedia(
        fragment,
        canCamera,
        canChooseGif,
        chooseType,
        imgMaxNum,
        imgMinNum,
        videoMaxNum,
        videoMinNum,
        recordVideoMaxSecond,
        recordVideoMinSecond,
        filterVideoMaxSecond,
        withSelectVideoImage,
        needCrop,
        cropBean,
    ) {
        val pickList = LinkedList<String>()
        // Prefers the compressed file, then the sandbox copy, then the real path; selectMedia's
        // filter means at least one of them existed when the item was kept.
        it.forEach { item ->
            if (FileUtils.isFileExists(item.compressPath)) pickList.add(item.compressPath)
            else if (FileUtils.isFileExists(item.sandboxPath)) pickList.add(item.sandboxPath)
            else if (FileUtils.isFileExists(item.realPath)) pickList.add(item.realPath)
        }
        block.invoke(pickList)
    }
}


/**
 * Returns VFile records without preselection; see the overload below for one that also returns the
 * LocalMedia list.
 */
fun selectFile(
    fragment: Fragment,
    canCamera: Boolean = true,// 是否可拍照
    canChooseGif: Boolean = false,// 是否可选gif
    chooseType: Int = TYPE_PIC, // 选择类型 图片，视频，图片及视频，音频
    imgMaxNum: Int = 1,// 图片多选最大数，为1单选
    imgMinNum: Int = 1,// 图片多选最小数
    videoMaxNum: Int = 1,// 视频多选最大数，为1单选
    videoMinNum: Int = 1,// 视频多选最小数
    recordVideoMaxSecond: Int = 30,// 视频最大可录制时长，秒
    recordVideoMinSecond: Int = 3,// 视频最小可录制时长，秒
    filterVideoMaxSecond: Int = 31,// 视频最大过滤时长，秒
    withSelectVideoImage: Boolean = false,// 支持图片+视频多选
    needCrop: Boolean = false,// 是否裁剪
    cropBean: PicCropBean = PicCropBean(),// 裁剪样式，needCrop为true生效
    block: (LinkedList<VFile>) -> Unit// 回调
) {
    selectMedia(
        fragment,
        canCamera,
        canChooseGif,
        chooseType,
        imgMaxNum,
        imgMinNum,
        videoMaxNum,
        videoMinNum,
        recordVideoMaxSecond,
        recordVideoMinSecond,
        filterVideoMaxSecond,
        withSelectVideoImage,
        needCrop,
        cropBean,
    ) {
        val pickList = LinkedList<VFile>()
        // Same compressed, sandbox, real order; the empty string is reached only if the files
        // vanished after selectMedia checked them.
        it.forEach { item ->
            val path: String = if (FileUtils.isFileExists(item.compressPath)) item.compressPath else if (FileUtils.isFileExists(item.sandboxPath)) item.sandboxPath else if (FileUtils.isFileExists(item.realPath)) item.realPath else ""
            // Debug output comparing the on-disk length of the chosen file with the size and
            // dimensions the picker reported.
            LogUtils.d("selectMedia111=${FileUtils.getFileLength(path)} ${item.width} ${item.height} ${item.size}")
            // A cropped image reports the crop size; anything left uncropped keeps the original
            // width and height.
            if (needCrop && item.isCut)
                LogUtils.d("selectMedia=${FileUtils.getFileLength(path)} ${item.cropImageHeight} ${item.cropImageWidth}")
            // File length is measured from the chosen path, so a compressed image reports the
            // compressed size rather than item.size.
            pickList.add(
                if (needCrop && item.isCut)
                    VFile(
                        path,
                        item.cropImageWidth,
                        item.cropImageHeight,
                        FileUtils.getFileLength(path),
                        item.fileName,
                        item.videoThumbnailPath
                    )
                else
                    VFile(
                        path,
                        item.width,
                        item.height,
                        FileUtils.getFileLength(path),
                        item.fileName,
                        item.videoThumbnailPath
                    )
            )
        }
        block.invoke(pickList)
    }
}

/**
 * Forwards selectedData and also returns the kept LocalMedia items, which a caller can pass back
 * as selectedData on the next launch to restore the selection.
 */
fun selectFile(
    fragment: Fragment,
    canCamera: Boolean = true,// 是否可拍照
    canChooseGif: Boolean = false,// 是否可选gif
    chooseType: Int = TYPE_PIC, // 选择类型 图片，视频，图片及视频，音频
    imgMaxNum: Int = 1,// 图片多选最大数，为1单选
    imgMinNum: Int = 1,// 图片多选最小数
    videoMaxNum: Int = 1,// 视频多选最大数，为1单选
    videoMinNum: Int = 1,// 视频多选最小数
    recordVideoMaxSecond: Int = 30,// 视频最大可录制时长，秒
    recordVideoMinSecond: Int = 3,// 视频最小可录制时长，秒
    filterVideoMaxSecond: Int = 31,// 视频最大过滤时长，秒
    withSelectVideoImage: Boolean = false,// 支持图片+视频多选
    needCrop: Boolean = false,// 是否裁剪
    cropBean: PicCropBean = PicCropBean(),// 裁剪样式，needCrop为true生效
    selectedData: List<LocalMedia>? = null,// 当前已选择的图片
    block: (LinkedList<VFile>, List<LocalMedia>) -> Unit// 回调
) {
    selectMedia(
        fragment,
        canCamera,
        canChooseGif,
        chooseType,
        imgMaxNum,
        imgMinNum,
        videoMaxNum,
        videoMinNum,
        recordVideoMaxSecond,
        recordVideoMinSecond,
        filterVideoMaxSecond,
        withSelectVideoImage,
        needCrop,
        cropBean,
        selectedData,
    ) {
        val pickList = LinkedList<VFile>()
        // Path choice matches the overload above: compressed, then sandbox, then real, else empty
        // string.
        it.forEach { item ->
            val path: String = if (FileUtils.isFileExists(item.compressPath)) item.compressPath else if (FileUtils.isFileExists(item.sandboxPath)) item.sandboxPath else if (FileUtils.isFileExists(item.realPath)) item.realPath else ""

            LogUtils.d("selectMedia111=${FileUtils.getFileLength(path)} ${item.width} ${item.height} ${item.size}")
            // Crop dimensions are used only when cropping was requested and the item was actually
            // cut; e.g. a 4000x3000 photo cut to 1080x1080 is reported as 1080x1080.
            if (needCrop && item.isCut)
                LogUtils.d("selectMedia=${FileUtils.getFileLength(path)} ${item.cropImageHeight} ${item.cropImageWidth}")
            pickList.add(
                if (needCrop && item.isCut)
                    VFile(
                        path,
                        item.cropImageWidth,
                        item.cropImageHeight,
                        FileUtils.getFileLength(path),
                        item.fileName,
                        item.videoThumbnailPath
                    )
                else
                    VFile(
                        path,
                        item.width,
                        item.height,
                        FileUtils.getFileLength(path),
                        item.fileName,
                        item.videoThumbnailPath
                    )
            )
        }
        // The second argument is selectMedia's filtered list, not the raw picker result, so it
        // lines up item for item with pickList.
        block.invoke(pickList, it)
    }
}

/*
 * Writes images and videos into the device's shared DCIM/<packageName> gallery folder so gallery
 * apps can show them. Each public save method checks the running API level and takes one of two
 * paths. Below Android Q it writes straight into a File under the public DCIM directory and then
 * asks MediaScannerConnection to index it. From Q on it inserts a MediaStore row built by
 * getVideoContentValues or getImageContentValues, streams the bytes into the returned content Uri,
 * and then updates IS_PENDING to 0. The object keeps no state; the saving methods catch errors,
 * print the stack trace and, where they return a Boolean, report false instead of throwing.
 */
package com.weltario.sxchatapp.helper

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files

object SaveUtils {


    /**
     * Encodes the bitmap as a quality-100 JPEG into the file at path, creating or truncating it. A
     * null bitmap still opens the file, leaving it empty, and only file-not-found and other I/O
     * errors are caught.
     */
    fun saveVideoThumbnail(bitmap: Bitmap?, path: String) {
        try {
            val file = File(path)
            val fos = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * 保存视频到系统相册，存储路径为：Environment.DIRECTORY_DCIM
     *
     * @param context
     * @param videoFile  被复制的原始视频文件
     * @return 是否保存成功
     */
    fun saveVideoToAlbum(context: Context, videoFile: String): Boolean {
        // From Q on, scoped storage restricts writing into the public DCIM directory through a
        // plain File, so that path goes through MediaStore; earlier versions copy the file
        // directly.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveVideoToAlbumBeforeQ(context, videoFile)
        } else {
            saveVideoToAlbumAfterQ(context, videoFile)
        }
    }

    /**
     * 处理正式保存视频到Q以及之后的版本
     *
     * @param context      当前上下文 Context
     * @param videoFile 被复制的原始视频文件
     */
    private fun saveVideoToAlbumAfterQ(context: Context, videoFile: String): Boolean {
        // Stays false unless every step up to and including the scan broadcast finishes without
        // throwing.
        var result = false
        try {
            val localContentResolver = context.contentResolver
            val thumptFile = File(videoFile)

            val localContentValues =
                getVideoContentValues(context, thumptFile, System.currentTimeMillis())
            // insert may return null; that null reaches copyFileAfterQ and the !! before update,
            // and the resulting exception is caught here, giving false.
            val localUri = localContentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                localContentValues
            )
            // 拷贝真正视频到 content://media/external/video/media/<id>
            copyFileAfterQ(context, localContentResolver, thumptFile, localUri)
            // 插入时添加了 IS_PENDING，待插入成功后，及时更新 IS_PENDING 状态
            localContentValues.clear()
            localContentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(localUri!!, localContentValues, null, null)
            // 通知到系统相册
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri
                )
            )

            // Reached only after the copy, the IS_PENDING update and the broadcast have all
            // returned normally.
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result

    }

    /**
     * 处理正式保存视频到Q以前的版本
     *
     * @param context      当前上下文 Context
     * @param videoFile 被复制的原始视频文件
     */
    private fun saveVideoToAlbumBeforeQ(context: Context, videoFile: String): Boolean {
        // 保存的目录
        val imageFileDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val originVideoFile = File(videoFile)
        // The target sits in DCIM/<packageName>/ under the source file's name; the parent folder
        // is created before writing if it is missing.
        val targetVideoFile = File(
            imageFileDir,
            context.packageName + File.separator + originVideoFile.name
        )

        // Both streams start null so the finally block can close whichever of them was actually
        // opened.
        var fio: FileInputStream? = null
        var bos: BufferedOutputStream? = null

        try {
            fio = FileInputStream(originVideoFile)
            // The parent folder must exist before FileOutputStream opens the target, or opening
            // throws FileNotFoundException.
            targetVideoFile.parentFile?.mkdirs()
            bos = BufferedOutputStream(FileOutputStream(targetVideoFile))

            // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop. For
            // example, a 2500-byte file takes three writes of 1024, 1024 and 452 bytes.
            val bytes = ByteArray(1024)
            var len = fio.read(bytes)
            while (len > 0) {
                bos.write(bytes, 0, len)
                len = fio.read(bytes)
            }

            // 通知系统图库刷新
            MediaScannerConnection.scanFile(
                context,
                arrayOf(targetVideoFile.absolutePath),
                arrayOf("video/*")
            ) { _, _ -> }

            // The scan runs asynchronously and its callback ignores the result, so true comes back
            // as soon as the copy ends, before the gallery has indexed the file.
            return true

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                // Closing bos also flushes its buffered bytes into the target file.
                fio?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Q以后保存视频方法，使用 MediaStore
     *
     * @param context            当前上下文 Context
     * @param localContentResolver 内容分解器 ContentResolver
     * @param tempFile           被保存的视频文件
     * @param localUri           待插入的 Uri 位置
     */
    private fun copyFileAfterQ(
        context: Context,
        localContentResolver: ContentResolver,
        tempFile: File,
        localUri: Uri?
    ) {
        // Copies only when both the device and the app's targetSdkVersion are Q or higher;
        // otherwise nothing is written to the Uri. Files.copy streams the whole source file into
        // the content Uri's output stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q
        ) {
            val fos = localContentResolver.openOutputStream(localUri!!)
            Files.copy(tempFile.toPath(), fos!!)
            fos.close()
        }
    }

    /**
     * 处理video的 ContentValues
     *
     * @param context 当前上下文 Context
     * @param paramFile 被保存的文件
     * @param timestamp 创建时间
     */
    fun getVideoContentValues(
        context: Context, paramFile: File,
        timestamp: Long
    ): ContentValues {
        val values = ContentValues()
        // RELATIVE_PATH is a Q-and-later column; there it places the row under DCIM/<packageName>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.packageName
            )
        }
        // The Images column constants are the shared MediaColumns names, so they also apply to
        // this video row. The MIME type is fixed to video/mp4 whatever the file's real format.
        values.put(MediaStore.Images.Media.TITLE, paramFile.name)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, paramFile.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
        // One timestamp from the caller fills all three date columns.
        values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, timestamp)
        values.put(MediaStore.Images.Media.DATE_ADDED, timestamp)
        // File.length() gives 0 when the file does not exist.
        values.put(MediaStore.Images.Media.SIZE, paramFile.length())
        return values
    }

    /**
     * 保存文件到系统相册
     *
     * @param context      Context
     * @param imageFilePath 图片路径
     */
    fun saveImgFileToAlbum(context: Context, imageFilePath: String?): Boolean {
        try {
            // decodeFile returns null for a missing or undecodable file, which saveBitmapToAlbum
            // turns into false.
            val bitmap = BitmapFactory.decodeFile(imageFilePath)
            return saveBitmapToAlbum(context, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 分支保存图片到不同版本
     *
     * 注意 image 存储路径为：PublicDirectory.DIRECTORY_DCIM
     */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap?): Boolean {

        // A null bitmap is refused before any version branch runs.
        if (bitmap == null) {
            return false
        }

        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveBitmapToAlbumBeforeQ(context, bitmap)
        } else {
            saveBitmapToAlbumAfterQ(context, bitmap)
        }
    }

    /**
     * 处理正式保存图片到Q以及之后的版本
     *
     * @param context      当前上下文 Context
     * @param bitmap       被保存的 Bitmap
     */
    @SuppressLint("Recycle")
    private fun saveBitmapToAlbumAfterQ(context: Context, bitmap: Bitmap): Boolean {
        // 根据外部存储是否挂载选择保存位置
        val contentUri: Uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // When external storage is not mounted, the row is inserted into the internal volume
            // instead.
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }
        // 设置文件名为当前时间毫秒, 设置 文件参数到ContentValues中
        val contentValues = getImageContentValues(context)

        val localContentResolver = context.contentResolver

        // A null Uri from insert ends the save with false before any stream is opened.
        val localUri = localContentResolver.insert(contentUri, contentValues) ?: return false

        var os: OutputStream? = null

        try {
            // 打开输出流，将图片数据填入URI中
            os = context.contentResolver.openOutputStream(localUri)
            if (os != null) {
                // Quality is 80; the Boolean from compress is not checked, so success here depends
                // only on no exception being thrown.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)
            }

            // 更新 ContentValues 后 插入数据库更新，改变 IS_PENDING 状态
            contentValues.clear()
            // Clearing first makes the update change only IS_PENDING, leaving the name, path and
            // dates set at insert.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(localUri, contentValues, null, null)

            return true
        } catch (e: Exception) {
            // 若生成图片文件过程中产生异常，将URI清除
            context.contentResolver.delete(localUri, null, null)
            e.printStackTrace()
        } finally {
            try {
                // 关闭输出流
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        // Reached only after an exception, once the pending row has been deleted.
        return false

    }


    /**
     * 处理正式保存图片到Q以前的版本
     *
     * @param context      当前上下文 Context
     * @param bitmap       被保存的 Bitmap
     */
    private fun saveBitmapToAlbumBeforeQ(context: Context, bitmap: Bitmap): Boolean {
        // 保存的目录
        val imageFileDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // 保存的确切位置
        val imageFile = File(
            imageFileDir,
            context.packageName + File.separator + System.currentTimeMillis() + ".jpg"
        )

        // 开始保存
        var os: OutputStream? = null
        // Carries compress's own result, false when encoding fails; a caught IOException leaves it
        // false.
        var result = false

        try {
            // mkdirs creates DCIM/<packageName> when missing; an existing file of the same name is
            // simply overwritten by FileOutputStream.
            if (!imageFile.exists()) {
                imageFile.parentFile?.mkdirs()
                imageFile.createNewFile()
            }

            os = BufferedOutputStream(FileOutputStream(imageFile))
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)

            // The bitmap is recycled after writing, so a caller must not draw or reuse it after
            // this path; the Q-and-later path leaves it untouched.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {

                e.printStackTrace()
            }

        }

        // 通知系统图库刷新
        MediaScannerConnection.scanFile(
            context,
            arrayOf(imageFile.absolutePath), arrayOf("image/*")
        ) { path, uri -> }

        // The scan is requested even when writing failed; the return value reflects only the
        // compress result.
        return result
    }


    /***
     * 得到ContentValues对象
     * @param context
     * @return
     */
    fun getImageContentValues(context: Context): ContentValues {

        // Builds insert values for a JPEG. A call at millisecond 123456 gets the display name
        // "123456.jpg", placed under DCIM/<packageName> and marked pending.
        val values = ContentValues()

        values.put(
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            System.currentTimeMillis().toString() + ".jpg"
        )
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        val relativePath = Environment.DIRECTORY_DCIM + File.separator + context.packageName
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath)
        // saveBitmapToAlbumAfterQ clears this flag to 0 once the bytes are written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)

        // currentTimeMillis is read separately for the name and for each date, so the values can
        // differ by a millisecond or more.
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis())
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis())

        return values

    }

}

/*
 * Downloads fileBean.url into the app's external downloads directory, or the internal files
 * directory when that is unavailable. Bytes are written to a ".part" sibling that is renamed once
 * complete. The button follows what is on disk: a finished file opens through a FileProvider
 * intent, a part file resumes with an HTTP Range request, and otherwise a fresh download starts.
 * The stop button cancels the download job, and the read loop notices this between chunks.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Intent
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.databinding.FragmentFileDetailBinding
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * A shared or sent file (argument "fileBean"): downloads it with the progress bar, stops and goes
 * on from where it stopped, and opens it once it is here.
 */
class FileDetailFragment : BaseFragment<FragmentFileDetailBinding>() {

    companion object {
        /**
         * One lazily built OkHttpClient shared by every instance of this page.
         */
        private val client by lazy { OkHttpClient() }
    }

    private val fileBean: FileBean by lazy { arguments?.getSerializable("fileBean") as? FileBean ?: FileBean() }
    private val localFile: File by lazy {
        val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: requireContext().filesDir
        // Uses the name when non-empty, else the URL, keeping only the text after the last '/', so
        // "a/b/report.pdf" becomes "report.pdf"; "." or ".." becomes "download".
        val name = (fileBean.name?.ifEmpty { null } ?: fileBean.url.orEmpty()).substringAfterLast('/')
        File(dir, name.takeUnless { it == "." || it == ".." } ?: "download")
    }
    private val partFile: File get() = File(localFile.path + ".part")
    private var download: Job? = null

    override fun getViewBinding(): FragmentFileDetailBinding = FragmentFileDetailBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.toolbar, toStringValue(R.string.chat_file), bgColor = R.color.transparent)
        mBinding.itemFileName.text = localFile.name
        mBinding.itemFileType.text = localFile.extension.uppercase(Locale.ROOT)
        mBinding.mucDateilsSize.text = Formatter.formatFileSize(requireContext(), fileBean.size ?: 0)
        updateButton()
    }

    private fun updateButton() {
        mBinding.btnMucDown.text = when {
            localFile.exists() -> "打开"
            partFile.exists() -> "继续下载"
            else -> toStringValue(R.string.btn_download)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.btnMucDown.safeClick {
            // A running job ignores further taps, so two downloads never write the part file
            // together.
            if (localFile.exists()) openFile() else if (download?.isActive != true) startDownload()
        }
        mBinding.mucDateilsStop.setOnClickListener {
            download?.cancel()
        }
    }

    /** Goes on from the bytes already here when the server serves the rest (206), else starts over. */
    private fun startDownload() {
        val url = fileBean.url.orEmpty()
        mBinding.mucDateilsRlPro.visibility = View.VISIBLE
        mBinding.btnMucDown.visibility = View.GONE
        download = viewLifecycleOwner.lifecycleScope.launch {
            val done = runCatching {
                withContext(Dispatchers.IO) {
                    // The bytes already on disk set where the Range starts; e.g. 1000 bytes
                    // request "bytes=1000-".
                    val have = partFile.length()
                    val request = Request.Builder().url(url).apply { if (have > 0) header("Range", "bytes=$have-") }.build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) error("HTTP ${response.code}")
                        // 206 means only the rest was sent, so it is appended; any other success
                        // code sends the whole file, which overwrites the part file from the
                        // start.
                        val append = response.code == 206
                        val body = response.body ?: error("no body")
                        // With a 206 the total includes the bytes already here; e.g. have 1000
                        // plus a 3000-byte body gives total 4000, so got 2000 shows 50%.
                        val total = (if (append) have else 0) + body.contentLength()
                        var got = if (append) have else 0
                        FileOutputStream(partFile, append).use { out ->
                            val buffer = ByteArray(8192)
                            body.byteStream().use { input ->
                                while (true) {
                                    // Checks for cancellation before each read, so a stop ends the
                                    // loop and the bytes written so far stay in the part file for
                                    // a later resume.
                                    ensureActive()
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    out.write(buffer, 0, n)
                                    got += n
                                    if (total > 0) withContext(Dispatchers.Main) { mBinding.numberProgressBar.progress = (got * 100 / total).toInt() }
                                }
                            }
                        }
                    }
                    // Reached only after the whole body is copied and both streams are closed.
                    partFile.renameTo(localFile)
                }
            }
            // The view may be gone by now; then no views are touched.
            if (view == null) return@launch
            // after a stop (the job cancelled) the button offers to go on
            mBinding.btnMucDown.visibility = View.VISIBLE
            if (done.isSuccess) {
                mBinding.mucDateilsRlPro.visibility = View.GONE
            } else if (download?.isCancelled != true) {
                showToast("下载失败")
            }
            updateButton()
        }
    }

    private fun openFile() {
        val context = requireContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", localFile)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(localFile.extension.lowercase(Locale.ROOT)) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // With no app able to handle the intent, startActivity throws and a toast is shown
        // instead.
        runCatching { startActivity(intent) }.onFailure { showToast("没有可以打开该文件的应用") }
    }
}

/*
 * Composes and publishes a note. The user types text with a live character counter, picks one
 * media item for a preview, and taps send. Send checks the text and the media, uploads the file,
 * and submits the returned URL with the note fields through the view model. The picked item in
 * localChoose is the shared state: the upload overwrites its path with the remote URL, and
 * goCommit then reads that path, so goCommit must run only after a successful upload.
 */
package com.weltario.sxchatapp.ui.fragments.note

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentCreateNoteBinding
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.helper.UploadHelper
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.FindViewModel
import kotlinx.coroutines.launch

/**
 * @Description 创建笔记
 */
class CreateNoteFragment : BaseFragment<FragmentCreateNoteBinding>() {

    /**
     * Read lazily on first use, which needs the fragment attached to a context. The same id is
     * passed to the upload and sent as the note's userId.
     */
    val loginUserId by lazy { UserSp.getInstance(requireContext()).getUserId("") }
    /**
     * Holds the single picked item. It starts null and is replaced on each pick. After upload, its
     * path holds the remote URL instead of the local file.
     */
    var localChoose: LocalMedia? = null
    val viewModel: FindViewModel by viewModels()

    override fun getViewBinding() = FragmentCreateNoteBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle()
    }

    private fun setTitle() {
        setStatusBarFull(mBinding.viewStatus, darkFont = true)
        setToolBarStyle(mBinding.toolbar.toolbar, null, false, null, false, R.color.transparent)
    }

    override fun initListener() {
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the whole current text, so 37 characters shows "37/100". It only displays
                // the count and does not cut input here.
                mBinding.tvContentCount.text = "${mBinding.etContent.text.length}/100"
            }
        })
        mBinding.ivAdd.safeClick {
            PictureHelper.openThumbAll(
                this@CreateNoteFragment,
                false,
                0,
                1,
                1,
                1,
                1,
                permissionDesc = "我们获取相册权限，用于提交反馈信息"
            ) { result ->
                if (result.isNotEmpty()) {
                    // Only the first result is used. The preview is centre-cropped with rounded
                    // corners and falls back to a grey colour if loading fails.
                    Glide.with(requireContext())
                        .load(result[0].realPath)
                        .centerCrop()
                        .error(R.color.color_999999)
                        .transform(RoundedCorners(10))
                        .into(mBinding.ivAdd)
                    localChoose = result[0]
                }
            }
        }
        mBinding.stvSend.safeClick {
            if (mBinding.etContent.text.isNullOrEmpty()) {
                showToast("请输入笔记内容")
                return@safeClick
            }
            // A null item also counts as empty, so the !! on the next step cannot fail here.
            if (localChoose?.path.isNullOrEmpty()) {
                showToast("请上传笔记照片或者视频")
                return@safeClick
            }
            goUpload(localChoose!!)
        }
    }

    fun goUpload(localMedia: LocalMedia) {
        // Uploads the local realPath. An error callback and an empty URL both end in the same
        // failure toast, and no note is committed.
        UploadHelper.uploadFileOther(viewLifecycleOwner, loginUserId, localMedia.realPath, { _, _ -> showToast("上传失败") },
            { _, url ->
                if (url.isNotEmpty()) {
                    LogUtils.d("localMedia.type=${localMedia.mimeType}")
                    // Changes the same object held in localChoose, which is how goCommit receives
                    // the uploaded URL.
                    localMedia.path = url
                    goCommit()
                } else {
                    showToast("上传失败")
                }
            }, null)
    }

    fun goCommit() {
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            // Content and title are both set to the same trimmed text.
            params["content"] = mBinding.etContent.text.trim().toString()
            params["openStatus"] = 1
            // Any "image/" mime type maps to type 2; every other mime type is sent as type 1.
            params["type"] = if (localChoose!!.mimeType?.startsWith("image/") == true) 2 else 1
            params["url"] = localChoose!!.path
            params["userId"] = loginUserId
            params["title"] = mBinding.etContent.text.trim().toString()
            // The location fields are fixed literals, identical for every note.
            params["cityCode"] = "100010"
            params["city"] = "深圳"
            params["countryCode"] = "中国"
            params["district"] = "宝安区"
            params["latitude"] = "22.5431"
            params["longitude"] = "114.0579"
            params["province"] = "广东"
            params["provinceCode"] = "0755"
            params["street"] = "西乡街道"

            val result = viewModel.addNote(params)
            // A toast appears only on success or failure; any other result is silent. A failure
            // with a null message also shows nothing.
            if(result.success || result.failure){
                if(result.success){
                    showToast("发布成功")
                }else{
                    result.message?.let { showToast(it) }
                }
            }
        }
    }
}

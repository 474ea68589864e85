/*
 * Runs the feedback screen: the user picks one of three categories, writes required content and an
 * optional contact, and may attach up to three images. The category lives in a LiveData channel
 * from LiveDataBus keyed "feedbackType"; an observer recolours the three category buttons whenever
 * it changes. On commit, entries with no images go straight to goCommit; otherwise goUpload
 * uploads each image first and calls goCommit once every URL of the current round has arrived.
 * goCommit builds a parameter map, sends it through CommonViewModel.feedback in a lifecycle
 * coroutine, and on success shows a dialog whose button pops the screen off the navigation stack.
 */
package com.weltario.sxchatapp.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.FeedbackImgAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentFeedbackBinding
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.helper.UploadHelper
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.ui.setWindowSoftInput
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import kotlinx.coroutines.launch

/**
 * Description: 反馈
 */
class FeedbackFragment: BaseFragment<FragmentFeedbackBinding>() {

    /**
     * Selected images, shared as the adapter's backing list; the picker limit and the add button's
     * visibility keep it at three or fewer.
     */
    val imgs: MutableList<LocalMedia> by lazy { ArrayList<LocalMedia>() }

    /**
     * Uploaded image URLs, cleared at the start of each upload round and filled in the order
     * callbacks arrive, not the order of imgs.
     */
    val imgUrls: MutableList<String> by lazy { ArrayList<String>() }

    /**
     * Counter that lets upload callbacks tell whether they belong to the most recent goUpload
     * call.
     */
    private var uploadRound = 0

    val adapter by lazy { FeedbackImgAdapter(imgs) }
    private val viewModel by viewModels<CommonViewModel>()

    /**
     * The selected category, 0, 1 or 2, which goCommit sends as "type".
     */
    val chooseTypeObserver: LiveDataWrapper<Int> by lazy {
        LiveDataBus.getInstance().with("feedbackType")
    }
    /**
     * Lazy because it needs requireContext, so it must first be read only while the fragment is
     * attached.
     */
    val loginUserId by lazy {
        UserSp.getInstance(requireContext()).getUserId("")
    }

    override fun getViewBinding(): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setWindowSoftInput(mBinding.lll, mBinding.lll, mBinding.etAccount, setPadding = false) {
        }
        setTitle()
        initImgs()
        // Sets a default category so "type" has a value even if the user never taps a category,
        // and lets the observer colour stvFun as selected.
        chooseTypeObserver.value = 0
    }

    override fun initListener() {
        super.initListener()
        mBinding.ivAdd.safeClick { view ->
            (view as ImageView).apply {
                // Asks for at most 3 minus the current count; for example, with one image already
                // chosen the picker allows two more.
                PictureHelper.openThumbAll(this@FeedbackFragment, false, 1, 3 - imgs.size, 1, 1, 1, permissionDesc = "我们获取相册权限，用于提交反馈信息") {
                    imgs.addAll(it)
                    // Passes the same imgs instance that the adapter was built with.
                    adapter.submitList(imgs)
                    // Hides the add button once three images are chosen and shows it again below
                    // that.
                    mBinding.ivAdd.isVisible = imgs.size < 3
                }
            }

        }
        // For each value, the matching button gets main_color and the other two get Grey_500;
        // values other than 0 to 2 change nothing.
        chooseTypeObserver.observe(this) {
            when(it) {
                0 -> {
                    mBinding.stvFun.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.main_color)!!).intoBackground()
                    }
                    mBinding.stvPropose.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.Grey_500)!!).intoBackground()
                    }
                    mBinding.stvOther.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.Grey_500)!!).intoBackground()
                    }
                }
                1 -> {
                    mBinding.stvFun.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.Grey_500)!!).intoBackground()
                    }
                    mBinding.stvPropose.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.main_color)!!).intoBackground()
                    }
                    mBinding.stvOther.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.Grey_500)!!).intoBackground()
                    }
                }
                2 -> {
                    mBinding.stvFun.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.Grey_500)!!).intoBackground()
                    }
                    mBinding.stvPropose.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.Grey_500)!!).intoBackground()
                    }
                    mBinding.stvOther.apply {
                        shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireContext(),
                            R.color.main_color)!!).intoBackground()
                    }
                }
            }
        }
        mBinding.stvCommit.safeClick {
            (it as ShapeTextView).apply {
                // Content is checked after trimming, so whitespace alone counts as empty and no
                // request is sent.
                if (mBinding.etContent.text.trim().isEmpty()) {
                    "请填写反馈内容".showToast()
                } else {
                    // Without images the submission skips uploading and carries no "url" field.
                    if (imgs.isEmpty()) {
                        goCommit()
                    }else {
                        goUpload()
                    }
                }
            }
        }
        mBinding.stvFun.safeClick {
            (it as ShapeTextView).apply {
                // postValue delivers the change to the observer asynchronously on the main thread,
                // not immediately.
                chooseTypeObserver.postValue(0)
            }
        }
        mBinding.stvPropose.safeClick {
            (it as ShapeTextView).apply {
                chooseTypeObserver.postValue(1)
            }
        }
        mBinding.stvOther.safeClick {
            (it as ShapeTextView).apply {
                chooseTypeObserver.postValue(2)
            }
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the trimmed length; for example, "  ab " is shown as 2/300.
                mBinding.tvContentCount.text = "${mBinding.etContent.text.trim().length}/300"
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    fun goUpload() {
        imgUrls.clear()
        // Each call bumps the round, so if commit is tapped twice, successful callbacks from round
        // 1 no longer match uploadRound and add nothing.
        val round = ++uploadRound
        imgs.forEach { media ->
            val file = media.realPath
            // Each image is uploaded on its own; a URL is added only when the callback returns a
            // non-empty string, so a failed upload never adds one: the user is told, and goCommit
            // is then never reached from here.
            UploadHelper.uploadFileOther(viewLifecycleOwner, loginUserId, file, { _, _ -> showToast("上传失败") }, { _, urlS ->
                if (urlS.isNotEmpty() && round == uploadRound) {
                    imgUrls.add(urlS)
                    // Commits only when every image of this round has a URL; with three images,
                    // the third successful callback triggers goCommit.
                    if (imgUrls.size == imgs.size) {
                        goCommit()
                    }
                } else if (urlS.isEmpty()) {
                    showToast("上传失败")
                }
            }, null)
        }
    }

    fun goCommit() {
        val map = hashMapOf<String, Any?>()
        map["type"] = chooseTypeObserver.value
        if (mBinding.etAccount.text.trim().isNotEmpty()) {
            // The contact is included only when it is non-blank after trimming.
            map["contact"] = mBinding.etAccount.text.trim()
        }
        map["content"] = mBinding.etContent.text.trim()
        if (imgUrls.isNotEmpty()) {
            var cover = ""
            // Joins the URLs with commas and no trailing comma; for example, ["a", "b"] becomes
            // "a,b".
            imgUrls.forEachIndexed { index, s ->
                cover += if (index == imgUrls.size - 1) {
                    s
                }else {
                    "$s,"
                }
            }
            map["url"] = cover
        }
        map["userId"] = loginUserId
        // The coroutine is bound to the fragment's lifecycle, and the isAdded check stops the
        // request if the fragment has already been detached.
        lifecycleScope.launch {
            if (!isAdded) {
                return@launch
            }
            val res = viewModel.feedback(map as HashMap<String, Any>)
            when {
                // Only success produces UI here; a failure result shows nothing in this method.
                res.success || res.failure -> {
                    when {
                        res.success -> {
                            // The dialog cannot be dismissed by touching outside it, and its "关闭"
                            // button returns to the previous screen.
                            XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asConfirm("", "提交成功，感谢您的反馈", "", "关闭", {
                                findNavController().popBackStack()
                            }, {
                            }, true).show()
                        }
                    }
                }
            }
        }
    }

    private fun initImgs() {
        // Lays the selected image thumbnails out in a single horizontal row.
        mBinding.rcImgs.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        mBinding.rcImgs.adapter = adapter
    }

    private fun setTitle() {
        // Draws under the status bar with dark status-bar icons and gives the toolbar a
        // transparent background and the title "意见反馈".
        setStatusBarFull(mBinding.viewStatus, darkFont = true)
        setToolBarStyle(mBinding.toolbar.toolbar, "意见反馈", backgroundColor = R.color.transparent)
    }


}

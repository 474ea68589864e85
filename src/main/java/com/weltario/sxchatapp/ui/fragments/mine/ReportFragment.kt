/*
 * Provides the report screen, where a user picks a reason, may attach up to three images and type
 * a description, and then sends a report about a user or a group chat. Tapping a reason goes
 * straight to the confirmation dialog when no image is attached; otherwise goUpload uploads every
 * image first and opens the dialog once all URLs are in. Confirming calls goReport, which maps the
 * tapped index to a reason code, joins the image URLs and sends everything through
 * FriendViewModel.report. The lists imgs and imgUrls are shared across these steps, and the screen
 * closes only when the request completes.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.FeedbackImgAdapter
import com.weltario.sxchatapp.adapter.ReportAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.Report
import com.weltario.sxchatapp.databinding.FragmentReportBinding
import com.weltario.sxchatapp.dialog.NormalDialog
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.helper.UploadHelper
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import kotlinx.coroutines.launch

class ReportFragment : BaseFragment<FragmentReportBinding>() {

    /**
     * Read lazily from the Bundle built by toReportPage, so it is null if the fragment was opened
     * without it; initData and goReport treat any value other than 2 as a user report.
     */
    val reportType by lazy { arguments?.getInt("reportType") } // 1，其它用户举报 ，2群聊举报
    val toUserId by lazy { arguments?.getString("toUserId") }
    val reportUrl by lazy { arguments?.getString("reportUrl") }
    val loginUserId: String by lazy { UserSp.getInstance(requireContext()).getUserId("") }

    /**
     * The same list object is handed to FeedbackImgAdapter, so the picker callback and the adapter
     * share it.
     */
    val imgs: MutableList<LocalMedia> by lazy { mutableListOf<LocalMedia>() }
    /**
     * Filled by upload callbacks in the order they arrive, not in selection order.
     */
    val imgUrls by lazy { mutableListOf<String>() }
    val adapter by lazy { FeedbackImgAdapter(imgs) }
    val groupReasons by lazy {
        mutableListOf(
            "群成员存在赌博行为",
            "群成员存在欺诈骗钱行为",
            "群成员发布不适当内容对我造成骚扰",
            "群成员传播谣言信息",
        )
    }
    val groupReasonCodes by lazy {
        mutableListOf(
            200,
            210,
            220,
            230
        )
    }
    val userReasons by lazy {
        mutableListOf(
            "发布不适当内容对我造成骚扰",
            "发布色情内容对我造成骚扰",
            "发布违法违禁内容对我造成骚扰",
            "发布赌博内容对我造成骚扰",
            "发布政治造谣内容对我造成骚扰",
            "发布暴恐血腥内容对我造成骚扰",
            "发布其他违规内容对我造成骚扰",
            "存在欺诈骗钱行为",
            "此账号可能被盗用了",
            "存在侵权行为",
            "发布仿冒品信息"
        )
    }
    val userReasonCodes by lazy {
        mutableListOf(
            100,
            101,
            102,
            103,
            104,
            105,
            106,
            120,
            130,
            140,
            150
        )
    }

    private val friendViewModel: FriendViewModel by activityViewModels()

    companion object {
        const val report_type = "reportType"
        const val to_user_id = "toUserId"
        const val report_url = "reportUrl"

        /**
         * 1，其它用户举报 ，2群聊举报
         */
        fun toReportPage(controller: NavController, reportType: Int, toUserId: String, reportUrl: String = "") {
            // Keys match the names read by the lazy properties above; reportUrl defaults to an
            // empty string, which goReport forwards unchanged.
            controller.navigate(R.id.action_to_report, Bundle().apply {
                putInt(report_type, reportType)
                putString(to_user_id, toUserId)
                putString(report_url, reportUrl)
            })
        }
    }

    override fun getViewBinding(): FragmentReportBinding = FragmentReportBinding.inflate(layoutInflater)

    override fun initView() {
        setStatusBarFull(mBinding.viewStatus, isDarkFont = false)
        setToolBarStyle(mBinding.toolbar.toolbar, getString(R.string.report))
        initImgs()
    }

    override fun initData() {
        super.initData()
        // A null reportType falls into the else branch and shows the user reasons.
        if (reportType == 2) {
            initList(groupReasons)
        } else {
            initList(userReasons)
        }
    }

    private fun initImgs() {
        mBinding.rcImgs.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.rcImgs.adapter = adapter
    }

    private fun initList(data: MutableList<String>) {
        mBinding.rc.layoutManager = LinearLayoutManager(requireContext())
        val adapter = ReportAdapter(data)
        // position indexes the shown label list, and goReport reuses it to index the code list for
        // the same reportType.
        adapter.setOnItemClickListener { _, _, position ->
            if (imgs.isEmpty()) {
                goCommit(position)
            } else {
                goUpload(position)
            }
        }
        mBinding.rc.adapter = adapter
    }

    override fun initListener() {
        mBinding.ivAdd.safeClick {
            // The 3 - imgs.size argument keeps the total at three; for example, with two images
            // attached only one more can be picked.
            PictureHelper.openThumbAll(this, false, 1, 3 - imgs.size, 1, 1, 1, permissionDesc = "我们获取相册权限，用于提交反馈信息"){
                imgs.addAll(it)
                adapter.submitList(imgs)
                // Hides the add button once three images are attached, so the picker cannot open
                // with a limit of zero.
                mBinding.ivAdd.visibility = if (imgs.size < 3) View.VISIBLE else View.GONE
            }
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the trimmed text of etContent, so leading and trailing spaces are not
                // counted.
                mBinding.tvContentCount.text = "${(mBinding.etContent.text).trim().length}/300"
            }

            override fun afterTextChanged(s: Editable?) {}
        })


    }

    private fun goUpload(s: Int) {
        // Each tap on a reason starts all uploads again, so URLs from an earlier attempt are
        // dropped first.
        imgUrls.clear()
        imgs.forEach { path ->
            UploadHelper.uploadFileOther(viewLifecycleOwner, loginUserId, path.realPath, { _, _ -> showToast("上传失败") }, { _, url ->
                if (url.isNotEmpty()) {
                    imgUrls.add(url)
                    // Commit fires once every selected image has produced a non-empty URL; a
                    // failed upload or an empty URL never counts: the user is told, and the report
                    // is not sent.
                    if (imgUrls.size >= imgs.size) {
                        // post puts goCommit on the main thread's queue, where the dialog is
                        // built.
                        mBinding.rcImgs.post { goCommit(s) }
                    }
                } else {
                    showToast("上传失败")
                }
            }, null)
        }
    }

    private fun goCommit(position: Int) {
        // Nothing is sent until the user confirms; the empty cancel action leaves the page open so
        // another reason can be tapped.
        NormalDialog.build(requireContext()).showAndBindData(toStringValue(R.string.tip), toStringValue(R.string.confirm_report), {
            goReport(null, position)
        }, {})
    }

    private fun goReport(report: Report?, position: Int) {
        // The two code lists run parallel to the label lists: index position of the tapped label
        // picks the code, so groupReasonCodes must match groupReasons and userReasonCodes must match
        // userReasons in length and order.
        val type = if (reportType == 2) groupReasonCodes[position] else userReasonCodes[position]
        // Joins the URLs with commas and no trailing comma: ["a","b"] gives "a,b", a single URL
        // gives itself, and none gives "".
        val url = if (imgUrls.isEmpty()) "" else {
            var result = ""
            imgUrls.forEachIndexed { index, s ->
                if (index == imgUrls.size - 1) {
                    result += s
                } else {
                    result += "$s,"
                }
            }
            result
        }
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null reportType is sent as 1, and a missing toUserId or reportUrl as an empty
            // string; the description is sent untrimmed.
            val resource = friendViewModel.report(reportType ?: 1, reportId = toUserId ?: "", type, reportUrl ?: "", mBinding.etContent.text.toString(), url)
            // Only a completed result shows the toast and leaves the page; any other result keeps
            // the user here with no message.
            if (resource.complete) {
                showToast(getString(R.string.report_ing))
                findNavController().popBackStack()
            }
        }
    }
}

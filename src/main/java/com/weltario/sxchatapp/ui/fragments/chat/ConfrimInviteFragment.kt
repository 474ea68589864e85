/*
 * Shows a stored group-invite message and lets the user confirm it. initView reads the friend id,
 * message id and room id from the arguments, loads the message from ChatMessageDao, and fills in
 * the inviter's avatar, name and confirm button. initData then parses the message's objectId JSON
 * into the invitee list, the reason and the inviteText payload. Confirming sends inviteText
 * through the activity-scoped ChatViewModel to add the invitees to mRoomId. initData reads
 * message, so it does nothing unless initView has already loaded it.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.Invite
import com.weltario.sxchatapp.databinding.FragmentConfrimInviteBinding
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.util.MessageUtil
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import java.io.File

class ConfrimInviteFragment : BaseFragment<FragmentConfrimInviteBinding>() {

    /**
     * Stays null when there are no arguments or the lookup finds nothing.
     */
    var message: ChatMessage? = null
    var friendId = ""
    var packet = ""
    var mRoomId = ""
    /**
     * "0" selects the count headline in initData, and any other value selects the single-name
     * headline.
     */
    var isInvite = "0"
    var reason = ""
    /**
     * JSON array of invitee ids, built in initData and sent as the payload of addMemberToRoom.
     */
    var inviteText = ""
    val mInviteList: ArrayList<Invite> by lazy { ArrayList() }
    /**
     * Resolved lazily from UserSp, falling back to an empty string.
     */
    val mLoginUserId: String by lazy {
        UserSp.getInstance(requireContext()).getUserId("")
    }
    private val mAdapter: InviteConfirmAdapter by lazy {
        InviteConfirmAdapter(arrayListOf())
    }
    /**
     * Shared with the host activity, so other fragments of that activity see the same ViewModel.
     */
    private val chatViewModel:ChatViewModel by activityViewModels()

    override fun getViewBinding(): FragmentConfrimInviteBinding {
        return FragmentConfrimInviteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        if (arguments != null) {
            friendId = requireArguments().getString("friendUserId", "")
            packet = requireArguments().getString("messageId", "")
            mRoomId = requireArguments().getString("roomId", "")
            // Lookup is keyed by the logged-in user, the friend and the message id taken from
            // "messageId".
            message =
                ChatMessageDao.getInstance().findMsgById(mLoginUserId, friendId, packet)
        }
        // Leaving early here is what lets the code below use message!! without throwing.
        if (message == null) {
            showToast(getString(R.string.invite_error))
            findNavController().popBackStack()
            return
        }
        setTitle()

        message!!.let {
            // Avatar thumbnails are stored under <thumb head>/<userId % 10000>/<userId>.jpg
            val fromUserId = it.fromUserId
            // With fromUserId "123456", the bucket is 123456 % 10000 = 3456, giving
            // <head>/3456/123456.jpg.
            val avatarUrl = SPUtils.getInstance().getString("avatarThumbHead") + File.separator +
                    (fromUserId ?: "0").toInt() % 10000 + File.separator + (fromUserId ?: "") + ".jpg"
            LogUtils.d("avatar==>$avatarUrl")
            ImageUtils.loadAvatar(
                requireContext(),
                fromUserId ?: "",
                avatarUrl,
                mBinding.inviteIv
            )
            mBinding.inviteName.text = it.fromUserName
            mBinding.sureTv.run {
                //设置邀约已确认
                if (it.isDownload) {
                    text = toStringValue(R.string.has_confirm)
                    setBackgroundResource(R.drawable.main_bg_gray400)
                } else {
                    text = toStringValue(R.string.to_confirm)
                    setBackgroundResource(R.drawable.main_bg)
                    setOnClickListener {
                        inviteFriend()
                    }
                }
            }
        }
        initList()
    }

    //邀请页面
    private fun initList() {
        // Five columns, with 8dp of space between items.
        mBinding.rcConfirm.layoutManager = QuickGridLayoutManager(requireContext(), 5)
        mBinding.rcConfirm.adapter = mAdapter
        val decoration =
            DividerDecoration.builder(requireContext()).asSpace()
                .size(AutoSizeUtils.dp2px(requireContext(), 8f)).showFirstDivider()
                .showFirstDivider().build()
        decoration.addTo(mBinding.rcConfirm)
    }

    private fun inviteFriend() {
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val res =
                chatViewModel.addMemberToRoom(
                    mRoomId,
                    inviteText,
                    userId = message!!.fromUserId,
                    type = "1"
                )
            when {
                res.success -> {
                    // The button switches to confirmed only on success with non-null data.
                    res.data?.let {
                        mBinding.sureTv.run {
                            text = toStringValue(R.string.has_confirm)
                            setBackgroundResource(R.drawable.main_bg_gray400)
                        }
                        confirmOther()
                        // Show the returned tip in the chat
                        if (!it.userIds.isNullOrEmpty() && !it.msg.isNullOrEmpty()) {
                            MessageUtil.generateTipMessage(mLoginUserId, friendId, it.msg, true)
                        }
                    }
                }
            }
            // Checked on its own rather than in the when, so a failure message is shown as a
            // toast.
            if (res.failure) {
                res.message?.let { showToast(it) }
            }
        }
    }

    private fun confirmOther() {
    }

    private fun setTitle() {
        setStatusBarFull(mBinding.viewStatus, darkFont = false)
        setToolBarStyle(
            mBinding.toolbar.toolbar,
            toStringValue(R.string.invite_detail),
            true,
            bgColor = R.color.transparent
        )
    }

    override fun initData() {
        super.initData()
        val userIds = arrayListOf<String>()
        // objectId holds a JSON object with userIds, userNames, isInvite and reason.
        val json = JSONObject((message ?: return).objectId)

        // Ids and names are comma-separated and paired by index. For example, "7,9" and "Ann,Bob"
        // give Invite("7","Ann") and Invite("9","Bob"), with inviteText ["7","9"].
        json.getString("userIds").split(",").forEachIndexed { index, s ->
            mInviteList.add(Invite(s, json.getString("userNames").split(",")[index]))
            userIds.add(s)
        }

        inviteText = JSON.toJSONString(userIds)
        // An empty isInvite is treated as "0".
        isInvite = json.getString("isInvite").ifEmpty { "0" }
        reason = json.getString("reason")

        mBinding.inviteReasonr.text = reason
        mAdapter.submitList(mInviteList)
        // For "0", the count placeholder is filled with the list size; otherwise the text is the
        // first invitee's name followed by the wanna_in string.
        mBinding.inviteNumber.text =
            if (isInvite == "0") getString(R.string.tip_invite_count_place_holder, mInviteList.size)
            else mInviteList[0].invitedName + toStringValue(R.string.wanna_in)
    }
}

/*
 * Shows another user's profile from the friend-info request and an online check, and offers
 * messaging, adding, blocking, remarks and removal. Every server action goes through afterRequest,
 * which runs on the view's lifecycle scope, toasts a failure, and after any outcome calls updateUI
 * so the buttons follow the local friend row. Success branches keep the FriendDao and NewFriendDao
 * rows in step and send the matching new-friend message through ChannelTools. mNickName, filled by
 * initData, is the fallback name whenever a local row or message must be built.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentUserInfoBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.NewFriendDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.FriendHelper
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.livedatabus.event.EventUser
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.ui.fragments.chat.RemarkObserverFactory
import com.weltario.sxchatapp.utils.loadAvatar
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import com.weltario.sxchatapp.widget.popup.MoreUserInfoPopUp
import kotlinx.coroutines.launch

/**
 * 详细资料 of another user (argument user_id): send a message, add, block, and through 更多 set a
 * remark or delete the friend.
 */
class UserInfoFragment : BaseFragment<FragmentUserInfoBinding>() {

    private val friendViewModel: FriendViewModel by activityViewModels()
    private val mUserId: String by lazy { UserCache.getUserId(requireContext()) }
    /**
     * An absent argument gives an empty id, which differs from my own id and so counts as another
     * user.
     */
    private val mToUserId: String by lazy { arguments?.getString("user_id") ?: "" }
    /**
     * Stays empty until loadFriendInfo succeeds; actions taken before then build rows and messages
     * with an empty nickname.
     */
    private var mNickName = ""

    override fun getViewBinding(): FragmentUserInfoBinding = FragmentUserInfoBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(
            mBinding.toolbar.root, toStringValue(R.string.user_info), isShowRightIv = true,
            rightRes = R.drawable.ic_info_more, bgColor = R.color.transparent
        )
        mBinding.ivAvatar.loadAvatar(requireContext(), mToUserId)
        // the link a scan reads back, as on the user's QR code
        mBinding.tvUserLink.text = CoreManager.getInstance(requireContext()).config.website + "?action=user&userId=$mToUserId"
        updateUI()
    }

    override fun initData() {
        super.initData()
        viewLifecycleOwner.lifecycleScope.launch {
            val info = friendViewModel.loadFriendInfo(mToUserId, mUserId)
            // The fields change only when the request succeeds with data; a non-empty remark is
            // shown as the name, the nickname otherwise.
            info.data?.takeIf { info.success }?.let {
                mNickName = it.toNickName
                mBinding.tvUserName.text = it.remarkName.takeUnless { r -> r.isNullOrEmpty() } ?: it.toNickName
                mBinding.tvNickName.text = it.toNickName
                mBinding.tvUserPhone.text = it.account
            }
            val online = friendViewModel.getUserOnline(mToUserId)
            // Only an explicit 0 adds the offline note; a failed check or any other value adds
            // nothing.
            if (online.success && online.data == 0) {
                mBinding.tvNickName.append("  " + toStringValue(R.string.msg_offline))
            }
        }
    }

    /** The buttons follow the local friend row: add for a stranger, more for a friend. */
    private fun updateUI() {
        val friend = FriendDao.getInstance().getFriend(mUserId, mToUserId)
        // Status 2 or 8 counts as a friend and -1 is what addBlack writes. With no row a stranger
        // gets add and block but no more menu; a blocked user, or my own profile, shows none of
        // the three.
        val isFriend = friend?.status == 2 || friend?.status == 8
        val isOther = mToUserId != mUserId
        mBinding.btnAddFriend.isVisible = isOther && !isFriend && friend?.status != -1
        mBinding.btnAddBlack.isVisible = isOther && friend?.status != -1
        mBinding.toolbar.ivRight.isVisible = isOther && isFriend
    }

    override fun initListener() {
        super.initListener()
        mBinding.llSendMsg.safeClick {
            // Without a local row a bare Friend is built in memory only, so the chat can open for
            // a stranger without storing anything.
            val friend = FriendDao.getInstance().getFriend(mUserId, mToUserId) ?: Friend().apply {
                ownerId = mUserId
                userId = mToUserId
                nickName = mNickName
            }
            findNavController().navigate(R.id.action_to_chat, Bundle().apply { putSerializable("friend", friend) })
        }
        mBinding.btnAddFriend.safeClick { addFriend() }
        mBinding.btnAddBlack.safeClick { addBlack() }
        mBinding.ivCallPhone.safeClick {
            // Dials the number as currently shown, so it depends on loadFriendInfo having filled
            // the field.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.tvUserPhone.text)))
        }
        mBinding.tvUserLink.safeClick {
            ClipboardUtils.copyText(mBinding.tvUserLink.text)
            showToast(toStringValue(R.string.str_pop_copy) + toStringValue(R.string.str_success))
        }
        mBinding.ivShareLink.safeClick {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mBinding.tvUserLink.text.toString())
            startActivity(Intent.createChooser(intent, toStringValue(R.string.str_share)))
        }
        mBinding.toolbar.ivRight.safeClick { anchor ->
            val popUp = MoreUserInfoPopUp(requireContext())
            popUp.bindListener({ showRemark() }, { removeFriend() })
            popUp.showPopupWindow(anchor)
        }
    }

    /** As SearchFriendFragment adds: a request (500) to verify, or friends at once (508). */
    private fun addFriend() {
        afterRequest({ friendViewModel.addFriend(mUserId, mToUserId, 6) }) { result ->
            val type = result?.type ?: return@afterRequest
            // Only result types 1 to 4 are acted on: 2 and 4 take the direct path (508, state 22,
            // friend saved) and 1 and 3 the request path (500, state 10, nothing saved). A null
            // result or any other type changes nothing here, though updateUI still runs.
            if (type !in 1..4) return@afterRequest
            val direct = type == 2 || type == 4
            val to = User().apply { userId = mToUserId; nickName = mNickName }
            val msg = MessageHelper.getNewFriendWillMsgBean(
                me(), to, toStringValue(if (direct) R.string.added_friend else R.string.hello), if (direct) 508 else 500
            )
            msg.state = if (direct) 22 else 10
            NewFriendDao.getInstance().createOrUpdateNewFriend(msg)
            if (direct) FriendHelper.saveFriend(mUserId, mToUserId, mNickName)
            ChannelTools.postChannel(8194, msg)
        }
    }

    /** Blocks the user, telling them with 507 as the black list page tells the reverse with 509. */
    private fun addBlack() {
        afterRequest({ friendViewModel.operateBlackByUserId(mToUserId, true) }) {
            // A stranger gets a new row here, so the block is recorded locally even without an
            // earlier friend row.
            val friend = FriendDao.getInstance().getFriend(mUserId, mToUserId) ?: Friend().apply {
                ownerId = mUserId
                userId = mToUserId
                nickName = mNickName
            }
            friend.status = -1
            FriendDao.getInstance().createOrUpdateFriend(friend)
            FriendHelper.addBlacklistExtraOperation(mUserId, mToUserId)
            // If the helper returns no message, the local block still stands but nothing is stored
            // or sent.
            MessageHelper.getOperateBlackListMsgBean(me(), mToUserId, friend, true)?.let {
                it.state = 18
                NewFriendDao.getInstance().createOrUpdateNewFriend(it)
                ChannelTools.postChannel(8194, it)
            }
        }
    }

    private fun showRemark() {
        XPopup.Builder(requireContext())
            .asInputConfirm(toStringValue(R.string.str_remark), "", mBinding.tvUserName.text, "") { text ->
                val remark = text.trim()
                afterRequest({ friendViewModel.addRemark(mToUserId, remark) }) {
                    // Only an existing friend row takes the remark; without one just the screen
                    // and the posted event carry it.
                    FriendDao.getInstance().getFriend(mUserId, mToUserId)?.let { friend ->
                        friend.remarkName = remark
                        FriendDao.getInstance().createOrUpdateFriend(friend)
                    }
                    mBinding.tvUserName.text = remark.ifEmpty { mNickName }
                    // Posts the user id with the name now shown, which is the nickname when the
                    // remark is empty.
                    RemarkObserverFactory().value = EventUser(mToUserId, remark.ifEmpty { mNickName })
                }
            }
            .show()
    }

    /** Deletes the friend on the server and here, and tells them with 505. */
    private fun removeFriend() {
        afterRequest({ friendViewModel.removeFriend(mToUserId) }) {
            // Without a local row the server call has still run, but nothing local is removed, no
            // message is sent and no toast shows.
            val friend = FriendDao.getInstance().getFriend(mUserId, mToUserId) ?: return@afterRequest
            FriendDao.getInstance().deleteFriend(mUserId, mToUserId)
            // The chat history with this user is dropped along with the friend row; the row read
            // above is still used to build the 505 message.
            ChatMessageDao.getInstance().deleteMessageTable(mUserId, mToUserId)
            ChannelTools.postChannel(8194, NewFriendMessage.createWillSendMessage(me(), 505, null, friend))
            showToast(toStringValue(R.string.delete_success))
        }
    }

    /**
     * Called only from success branches, after a request has gone through.
     */
    private fun me(): User = UserDao.getInstance().getUserByUserId(mUserId)

    /** Runs the request; on success [onSuccess] with its data, then the buttons follow the friend row. */
    private fun <T> afterRequest(request: suspend () -> Resource<T>, onSuccess: (T?) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // updateUI runs after both outcomes and after onSuccess, so the buttons reflect
            // whatever the success branch wrote to FriendDao.
            val result = request()
            if (result.success) onSuccess(result.data) else result.message?.let { showToast(it) }
            updateUI()
        }
    }
}

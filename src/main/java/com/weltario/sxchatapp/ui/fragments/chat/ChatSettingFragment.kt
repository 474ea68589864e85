/*
 * Shows one friend's chat settings from the local friend row and sends changes through the
 * activity-shared FriendViewModel. updateUI reads the row through FriendDao and fills the page.
 * Every request goes through afterRequest, which shows the server message on failure and rereads
 * the row in every case, so the page follows the database after each call. Message expiry is
 * written to the row here, once the server has accepted it.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentChatSettingBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.ui.fragments.mine.ReportFragment
import com.weltario.sxchatapp.ui.fragments.search.SearchChatHistoryFragment
import com.weltario.sxchatapp.utils.loadAvatar
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import com.weltario.sxchatapp.widget.popup.ClearHistoryPopUp
import com.weltario.sxchatapp.widget.popup.NormalItemPopUp
import kotlinx.coroutines.launch

/**
 * 聊天信息 of a one-to-one chat: pin, do not disturb, message expiry, search and clear the history,
 * report the friend.
 */
class ChatSettingFragment : BaseFragment<FragmentChatSettingBinding>() {

    companion object {
        private const val key_from_user_id = "userId"
        private const val key_to_user_id = "toUserId"

        /** 消息过期删除: the choices and their chatRecordTimeOut in days, -1 never. */
        internal val overTimes = linkedMapOf("永久" to -1.0, "1天" to 1.0, "7天" to 7.0, "30天" to 30.0, "90天" to 90.0, "1年" to 365.0)

        fun toChatPage(controller: NavController, toUserId: String, fromUserId: String) {
            val bundle = Bundle()
            bundle.putString(key_to_user_id, toUserId)
            bundle.putString(key_from_user_id, fromUserId)
            controller.navigate(R.id.action_to_chat_setting, bundle)
        }
    }

    /**
     * Missing arguments become empty strings rather than null.
     */
    private val mUserId: String by lazy { arguments?.getString(key_from_user_id) ?: "" }
    private val mToUserId: String by lazy { arguments?.getString(key_to_user_id) ?: "" }
    private val friendViewModel: FriendViewModel by activityViewModels()
    /**
     * Last row read by updateUI; while it is null, the notification tap sends 1 and expiry changes
     * skip the local write.
     */
    private var mFriend: Friend? = null

    /** True while updateUI sets the pin switch, so that only the user's toggles are sent. */
    private var binding = false

    override fun getViewBinding(): FragmentChatSettingBinding = FragmentChatSettingBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(
            mBinding.toolbar.root, toStringValue(R.string.str_chat_info), rightTip = toStringValue(R.string.report),
            isShowRightTip = true, isShowRightIv = true, rightRes = R.drawable.ic_info_more, bgColor = R.color.transparent
        )
        updateUI()
    }

    private fun updateUI() {
        // With no row for the pair it returns before touching any view, keeping the layout
        // defaults and the previous mFriend.
        val friend = FriendDao.getInstance().getFriend(mUserId, mToUserId) ?: return
        mFriend = friend
        mBinding.ivAvatar.loadAvatar(requireContext(), friend.userId)
        // The remark wins when set; a null or empty remark falls back to the nickname.
        mBinding.tvUserName.text = friend.remarkName.takeUnless { it.isNullOrEmpty() } ?: friend.nickName
        mBinding.tvNickName.text = friend.nickName
        // offlineNoPushMsg 1 means do-not-disturb; the label then offers to open notifications and
        // the icon shows them closed.
        val isOpenNotification = friend.offlineNoPushMsg != 1
        mBinding.tvNotification.text =
            toStringValue(if (!isOpenNotification) R.string.str_open_notification else R.string.str_close_notification)
        mBinding.ivNotification.setImageResource(if (!isOpenNotification) R.drawable.ic_setting_notification_close else R.drawable.ic_setting_notification)
        binding = true
        mBinding.sivAddToTop.setButtonChecked(friend.topTime != 0L)
        binding = false
        // The stored expiry is matched by exact Double value; an unlisted value such as 3.0 shows
        // the first key, the -1 entry.
        mBinding.stOverTime.setRightContent(overTimes.entries.firstOrNull { it.value == friend.chatRecordTimeOut }?.key ?: overTimes.keys.first())
    }

    override fun initListener() {
        super.initListener()
        mBinding.llSearch.safeClick {
            SearchChatHistoryFragment.toSearchChatHistoryFragment(findNavController(), true, mToUserId)
        }
        // The new value flips the last read state: a stored 1 sends 0, while any other value or no
        // row sends 1.
        mBinding.llNotification.safeClick {
            // offlineNoPushMsg 1 is do-not-disturb; type 0 sets it
            updateTopOrNotification(if (mFriend?.offlineNoPushMsg == 1) 0 else 1, 0)
        }
        // The switch shows the new state at once; afterRequest's updateUI then sets it from the
        // stored pin time again, so a failed call shows the old state.
        mBinding.sivAddToTop.setSwitchListener { _, isChecked ->
            mBinding.sivAddToTop.setCheckedValue(isChecked)
            // Checked sends isOpen 1 and unchecked sends 0, both with type 2.
            if (!binding) updateTopOrNotification(if (isChecked) 1 else 0, 2)
        }
        mBinding.stOverTime.safeClick {
            val popUp = NormalItemPopUp(requireContext())
            popUp.bindData(toStringValue(R.string.str_message_expire), overTimes.keys.toList()) { choice ->
                val overTime = overTimes[choice] ?: return@bindData
                // The expiry is sent as the Double's text, e.g. 7.0 as "7.0" and -1.0 as "-1.0";
                // only on success does it reach the local row.
                afterRequest({ friendViewModel.updateFriendInfo(mToUserId, overTime = overTime.toString()) }) {
                    mFriend?.let {
                        it.chatRecordTimeOut = overTime
                        FriendDao.getInstance().createOrUpdateFriend(it)
                    }
                }
            }
            popUp.showPopupWindow()
        }
        mBinding.toolbar.ivRight.safeClick { anchor ->
            val popUp = ClearHistoryPopUp(requireContext())
            // the first clears my side only, the second tells the friend to clear theirs as well
            popUp.bindListener({ clearHistory(1, false) }, { clearHistory(2, true) })
            popUp.showPopupWindow(anchor)
        }
        mBinding.toolbar.tvRight.safeClick {
            ReportFragment.toReportPage(findNavController(), 1, mToUserId)
        }
    }

    private fun updateTopOrNotification(isOpen: Int, type: Int) {
        // Nothing extra runs on success; afterRequest still rereads the row to show what the
        // request changed.
        afterRequest({ friendViewModel.updateTopOrNotification(mToUserId, mUserId, isOpen, type) }) {}
    }

    private fun clearHistory(type: Int, isSync: Boolean) {
        // type and isSync come from the chosen popup entry, 1 with false or 2 with true.
        afterRequest({ friendViewModel.clearMsgHistoryByUserId(mToUserId, mUserId, type, isSync) }) {
            showToast(toStringValue(R.string.str_clear_chat_history) + toStringValue(R.string.str_success))
        }
    }

    /** Runs the request; on success [onSuccess], then the page shows the stored friend again. */
    private fun <T> afterRequest(request: suspend () -> Resource<T>, onSuccess: () -> Unit) {
        // Bound to the view's lifecycle, so leaving the page cancels the request and skips the UI
        // update.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = request()
            if (result.success) onSuccess() else result.message?.let { showToast(it) }
            // Runs after a failure too, so a switch that was flipped ahead of the call returns to
            // the stored state.
            updateUI()
        }
    }
}

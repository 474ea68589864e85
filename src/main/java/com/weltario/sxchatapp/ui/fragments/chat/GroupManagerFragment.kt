/*
 * Management page for one group room. The room comes from ChatViewModel.getRoomInfo and fills the
 * page in updateUI, which also takes the role from the room's member entry and shows the disband
 * button only for role 1. Every change goes through updateRoomSetting, which on success runs an
 * optional local write and posts roomInfoUpdate, then always reloads the room. The name and expiry
 * are also copied into the local friend row keyed by the room jid. Disbanding deletes that row and
 * its message table before leaving.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.broadcast.MsgBroadcast
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentGroupManagerBinding
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.UserAvatarDao
import com.weltario.sxchatapp.dialog.NormalDialog
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.helper.UploadHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import com.weltario.sxchatapp.widget.SwitchItemView
import com.weltario.sxchatapp.widget.popup.NormalItemPopUp
import kotlinx.coroutines.launch

/**
 * 群管理 for the owner (role 1) and admins (role 2): the room's avatar and name, message expiry,
 * mute all, what members may do, join verification, the member limit, the admin and banned lists;
 * the owner may disband it.
 */
class GroupManagerFragment : BaseFragment<FragmentGroupManagerBinding>() {

    companion object {
        private const val key_room_id = "roomId"
        private const val key_role = "role"

        fun toManagerPage(controller: NavController, room: MucRoom, role: Int) {
            val bundle = Bundle()
            bundle.putString(key_room_id, room.id)
            bundle.putInt(key_role, role)
            controller.navigate(R.id.action_groupSettingFragment_to_groupManagerFragment, bundle)
        }
    }

    private val roomId: String by lazy { arguments?.getString(key_room_id) ?: "" }
    /**
     * Read lazily from UserCache; it pairs with the room jid in every FriendDao and ChatMessageDao
     * call.
     */
    private val mUserId: String by lazy { UserCache.getUserId(requireContext()) }
    private val chatViewModel: ChatViewModel by activityViewModels()
    /**
     * Starts from the navigation argument and is replaced by the role in the loaded room's member
     * entry.
     */
    private var mRole = 0
    private var mRoom: MucRoom? = null

    /** True while updateUI sets the switches, so that only the user's toggles are sent. */
    private var binding = false

    override fun getViewBinding(): FragmentGroupManagerBinding = FragmentGroupManagerBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root, toStringValue(R.string.str_group_manager), bgColor = R.color.transparent)
        // A missing argument reads as 0, which hides the disband button until the room loads.
        mRole = arguments?.getInt(key_role) ?: 0
        mBinding.btnQuite.visibility = if (mRole == 1) View.VISIBLE else View.GONE
    }

    override fun initData() {
        super.initData()
        loadRoomInfo()
    }

    private fun loadRoomInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A null room leaves the page untouched.
            chatViewModel.getRoomInfo(roomId).onSuccess { room -> room?.let { updateUI(it) } }
        }
    }

    private fun updateUI(room: MucRoom) {
        mRoom = room
        // A room without member info keeps the previous role.
        room.member?.let { mRole = it.role }
        ImageUtils.loadGroupAvatar(requireContext(), room.jid, mBinding.ivAvatar)
        mBinding.stRoomName.setRightContent(room.name ?: "")
        // Expiry is read from the local friend row for the room jid, not from the room; with no
        // row the first choice is shown.
        val timeOut = FriendDao.getInstance().getFriend(mUserId, room.jid)?.chatRecordTimeOut
        mBinding.stMessageExpire.setRightContent(ChatSettingFragment.overTimes.entries.firstOrNull { it.value == timeOut }?.key ?: ChatSettingFragment.overTimes.keys.first())
        binding = true
        // Mute-all counts as on for any positive talkTime, which the seconds timestamp sent when
        // switching it on satisfies.
        mBinding.sivAllBaned.setButtonChecked(room.talkTime > 0)
        mBinding.sivAllEdit.setButtonChecked(room.allowModifyCard == 1)
        mBinding.sivAllowChat.setButtonChecked(room.allowSendCard == 1)
        mBinding.sivAllowUpload.setButtonChecked(room.allowUploadFile == 1)
        mBinding.sivJoinIdentify.setButtonChecked(room.isNeedVerify == 1)
        binding = false
        // Set again here because the loaded role may differ from the argument.
        mBinding.btnQuite.visibility = if (mRole == 1) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        super.initListener()
        mBinding.stRoomName.safeClick {
            // A blank entry is dropped before any request.
            XPopup.Builder(requireContext()).asInputConfirm(toStringValue(R.string.str_room_name), "", mRoom?.name ?: "", "") { text ->
                if (text.isBlank()) return@asInputConfirm
                updateRoomSetting("roomName", text) {
                    // The room's local friend row takes the new name as its nickname, only after
                    // the server has accepted it.
                    FriendDao.getInstance().getFriend(mUserId, mRoom?.jid)?.let {
                        it.nickName = text
                        FriendDao.getInstance().createOrUpdateFriend(it)
                    }
                }
            }.show()
        }
        mBinding.stRoomAvatar.safeClick { chooseAvatar() }
        mBinding.stMessageExpire.safeClick {
            val popUp = NormalItemPopUp(requireContext())
            popUp.bindData(toStringValue(R.string.str_message_expire), ChatSettingFragment.overTimes.keys.toList()) { choice ->
                val overTime = ChatSettingFragment.overTimes[choice] ?: return@bindData
                // The value sent is the Double from ChatSettingFragment.overTimes, e.g. 30.0 for
                // the 30-day choice.
                updateRoomSetting("chatRecordTimeOut", overTime) {
                    FriendDao.getInstance().getFriend(mUserId, mRoom?.jid)?.let {
                        it.chatRecordTimeOut = overTime
                        FriendDao.getInstance().createOrUpdateFriend(it)
                    }
                }
            }
            popUp.showPopupWindow()
        }
        // talkTime > 0 mutes every ordinary member
        bindSwitch(mBinding.sivAllBaned) { updateRoomSetting("talkTime", if (it) System.currentTimeMillis() / 1000 else 0) }
        // The permission switches send 1 for on and 0 for off.
        bindSwitch(mBinding.sivAllEdit) { updateRoomSetting("allowModifyCard", if (it) 1 else 0) }
        bindSwitch(mBinding.sivAllowChat) { updateRoomSetting("allowSendCard", if (it) 1 else 0) }
        bindSwitch(mBinding.sivAllowUpload) { updateRoomSetting("allowUploadFile", if (it) 1 else 0) }
        bindSwitch(mBinding.sivJoinIdentify) { updateRoomSetting("isNeedVerify", if (it) 1 else 0) }
        mBinding.stRoomExpansion.safeClick {
            val popUp = NormalItemPopUp(requireContext())
            // The choice text is parsed to Int; the list holds only digit strings, so toInt cannot
            // fail here.
            popUp.bindData(toStringValue(R.string.str_room_expansion), listOf("500", "1000", "2000")) { size ->
                updateRoomSetting("maxUserSize", size.toInt())
            }
            popUp.showPopupWindow()
        }
        mBinding.stManager.safeClick {
            // Both list pages get the room id under the same "roomId" key that BanedListFragment
            // reads.
            findNavController().navigate(R.id.action_groupManagerFragment_to_managerListFragment, Bundle().apply { putString(key_room_id, roomId) })
        }
        mBinding.stBannedList.safeClick {
            findNavController().navigate(R.id.action_groupManagerFragment_to_bannedListFragment, Bundle().apply { putString(key_room_id, roomId) })
        }
        mBinding.btnQuite.safeClick {
            // Disbanding runs only after the dialog is confirmed; cancelling does nothing.
            NormalDialog.build(requireContext()).showAndBindData(
                toStringValue(R.string.tip), toStringValue(R.string.str_group_disable) + "：" + (mRoom?.name ?: ""),
                onConfirm = { disband() }, onCancel = null
            )
        }
    }

    /** A picture from the album becomes the room's avatar, uploaded as the profile page uploads mine. */
    private fun chooseAvatar() {
        // Needs a loaded room, since the upload is keyed by its jid.
        val jid = mRoom?.jid ?: return
        // Only the first picked item is uploaded; an empty pick does nothing.
        PictureHelper.openThumb(this, true, onSuccess = { media ->
            if (media.isEmpty()) return@openThumb
            UploadHelper.uploadFile2(viewLifecycleOwner, jid, fileType = 1, path = media[0].realPath, isGroup = true,
                onFailure = { showToast("上传失败") },
                onSuccess = {
                    showToast("上传成功")
                    UserAvatarDao.getInstance().saveUpdateTime(jid)
                    if (view != null) ImageUtils.loadGroupAvatar(requireContext(), jid, mBinding.ivAvatar)
                }
            )
        }, onFailed = { showToast("上传失败") })
    }

    /**
     * Shared by the five switches: the new state shows at once, and the updateUI after each
     * request sets it from the reloaded room, so a failed change snaps back.
     */
    private fun bindSwitch(view: SwitchItemView, onToggle: (Boolean) -> Unit) {
        view.setSwitchListener { _, isChecked ->
            view.setCheckedValue(isChecked)
            if (!binding) onToggle(isChecked)
        }
    }

    /** Sends one setting; the group settings page reloads the room when it has been taken. */
    private fun updateRoomSetting(key: String, value: Any, onSuccess: () -> Unit = {}) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.updateRoomSetting(roomId, key, value)
            if (result.success) {
                onSuccess()
                LiveDataBus.getInstance().with<String>("roomInfoUpdate").postValue(roomId)
            } else {
                result.message?.let { showToast(it) }
            }
            // Reloads after failures too, so toggled switches return to the stored values.
            loadRoomInfo()
        }
    }

    private fun disband() {
        // Without a loaded room there is no jid for the local cleanup, so no request is sent.
        val jid = mRoom?.jid ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.deleteRoom(roomId)
            if (!result.success) {
                result.message?.let { showToast(it) }
                return@launch
            }
            // Local cleanup runs only after the server has deleted the room: first the friend row,
            // then the message table, then a UI refresh broadcast and exitMucChat for the jid.
            FriendDao.getInstance().deleteFriend(mUserId, jid)
            ChatMessageDao.getInstance().deleteMessageTable(mUserId, jid)
            MsgBroadcast.broadcastMsgUiUpdate(requireContext())
            CoreManager.getInstance(requireContext()).exitMucChat(jid)
            // leaves this page, the group's settings and its chat
            findNavController().popBackStack(R.id.chatFragment, true)
        }
    }
}

/*
 * Shows the signed-in user's blacklist and lets them take a person off it. initData asks the view
 * model for the first page and, if the call succeeds with data, fills the adapter from the local
 * blacklist table. Tapping a row's action button runs removeBlackList, which calls the server,
 * posts a blacklist message on channel 8194 and keeps its packetId in mCurrentPacketId.
 * handleEventBus acts only on a reply on channel 12289 or 12290 carrying that packetId, and on
 * success afterBlackAction rewrites the friend's status, last chat message and new-friend records.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentBlackListBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.NewFriendDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.FriendHelper
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlackListFragment: BaseFragment<FragmentBlackListBinding>() {

    private val friendModel:FriendViewModel by activityViewModels<FriendViewModel>()
    internal val mAdapter = BlackListAdapter(mutableListOf())
    /**
     * Lazy, so requireContext is first called once the fragment is attached; a null id becomes ""
     * for the network call but is passed as null to several DAO calls.
     */
    private val mUserId: String? by lazy { UserCache.getUserId(requireContext()) }
    //用于事件处理之前的校验
    private var mCurrentPacketId = ""

    override fun getViewBinding(): FragmentBlackListBinding  = FragmentBlackListBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(view = mBinding.toolbar.root, title = toStringValue(R.string.str_black_list), showBack = true, bgColor = R.color.transparent)

        mBinding.ryBlackList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryBlackList.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        viewLifecycleOwner.lifecycleScope.launch{
            // Page 0 with size 30; the response only decides whether to refresh, since the rows
            // shown are read from FriendDao and its data is not used.
            friendModel.getBlackList(mUserId ?: "",0,30).let {
                if(it.success){
                    it.data?.let { data ->
                        withContext(Dispatchers.IO){
                            val blackList = FriendDao.getInstance().getAllBlacklists(mUserId)
                            // The adapter is changed back on the main thread after the database
                            // read on the IO dispatcher.
                            withContext(Dispatchers.Main){
                                mAdapter.submitList(blackList)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.addOnItemChildClickListener(R.id.btn_action, object : BaseQuickAdapter.OnItemChildClickListener<Friend>{
            override fun onItemClick(adapter: BaseQuickAdapter<Friend, *>, view: View, position: Int) {
                if(view.id == R.id.btn_action){
                    // A null item for the tapped position is skipped, so nothing is sent.
                    adapter.getItem(position)?.let {
                        removeBlackList(position,it)
                    }
                }
            }
        })
    }

    private fun removeBlackList(position:Int,friend: Friend){
        viewLifecycleOwner.lifecycleScope.launch {
            // false asks the server to take the user off the blacklist; if the result fails
            // nothing below runs and the row stays in the list.
            val result = friendModel.operateBlackByUserId(friend.getUserId(), false)
            if (result.success) {
                //移除成功，通过 im 发送黑名单操作消息
                val from = UserDao.getInstance().getUserByUserId(mUserId ?: "")
                val operateBlackListMsgBean = MessageHelper.getOperateBlackListMsgBean(
                    from,
                    friend.getUserId() ?: "",
                    friend,
                    false
                )
                operateBlackListMsgBean?.let {
                    ChannelTools.postChannel(
                        8194,
                        operateBlackListMsgBean
                    )
                    // Stored so handleEventBus reacts only to the reply to this message; a second
                    // removal overwrites it, so only the latest pending reply is handled.
                    mCurrentPacketId = it.packetId
                }
                // The row goes as soon as the server call succeeds, even when no message bean was
                // built and before any channel reply arrives.
                mAdapter.remove(friend)
            }
        }
    }

    override fun isNeedEventBus(): Boolean = true

    override fun handleEventBus(channelCode: Int, data: Any?) {
        super.handleEventBus(channelCode, data)
        if (channelCode == 12289) {
            val message = data as NewFriendMessage?
            if (message != null) {
                val packetId = message.packetId
                // Returning here also stops an empty packetId from matching the "" that
                // mCurrentPacketId holds when nothing is pending.
                if (packetId.isNullOrEmpty()){
                    return
                }
                if (packetId != mCurrentPacketId) return
                showToast("操作成功")
                // Clearing the id means a duplicate reply with the same packetId is ignored.
                mCurrentPacketId = ""
                // Any other message type on this channel only shows the toast.
                if (message.type == 507) { //拉黑好友
                    afterBlackAction(message, true)
                } else if (message.type == 509) { //删除拉黑
                    afterBlackAction(message, false)
                }
            }
        } else if (channelCode == 12290) {
            val message = data as NewFriendMessage?
            if (message != null) {
                val packetId = message.packetId
                if (packetId.isNullOrEmpty()){
                    return
                }
                if (packetId != mCurrentPacketId) return
                // Failure leaves the local records unchanged, while a row already removed from the
                // adapter stays removed.
                showToast("操作失败")
                mCurrentPacketId = ""
            }
        }
    }

    /**
     *添加/删除黑名单后的处理
     *
     */
    private fun afterBlackAction(message: NewFriendMessage, isAdd: Boolean) {
        val me = UserDao.getInstance().getUserByUserId(mUserId)
        val friend: Friend? = FriendDao.getInstance().getFriend(mUserId ?: "", message.toUserId)
        if (friend != null) {
            // Adding sets status -1. For removal, when me.friends exists with isBeenBlack == 1 the
            // status is 19 and the verification update is skipped; otherwise it is 2, the
            // new-friend record is raised with 2 and addFriendExtraOperation runs.
            if (isAdd) {
                friend.setStatus(-1)
            } else {
                if (me.friends != null && me.friends.isBeenBlack == 1) {
                    friend.setStatus(19)
                } else {
                    friend.setStatus(2)
                }
                if (friend.getStatus() != 19) {
                    //更新验证消息
                    NewFriendDao.getInstance().ascensionNewFriend(message, 2)
                    FriendHelper.addFriendExtraOperation(message.ownerId, message.userId)
                }
                val chatMessage = ChatMessage()
                // The text joins the current user's nickname with the removal string and is stored
                // as the last chat message under "10001".
                chatMessage.content = me.getNickName() + getString(R.string.remove_black_list)
                chatMessage.timeSend = TimeUtils.sk_time_current_time()
                FriendDao.getInstance()
                    .updateLastChatMessage(mUserId, "10001", chatMessage)
            }
            // The status chosen above is written back for both add and remove, followed by the
            // blacklist extra operation; adding also updates the last message under "10001".
            FriendDao.getInstance()
                .updateFriendStatus(mUserId, message.toUserId, friend.getStatus())
            FriendHelper.addBlacklistExtraOperation(mUserId, message.toUserId)
            //黑名单操作消息
            if (isAdd) {
                val chatMessage = ChatMessage()
                chatMessage.content =
                    getString(R.string.added_black_list) + " " + me.nickName
                chatMessage.timeSend = TimeUtils.sk_time_current_time()
                FriendDao.getInstance()
                    .updateLastChatMessage(mUserId, "10001", chatMessage)
            }
        }
        // Runs even when no Friend row was found, so the new-friend record is saved and its state
        // set to 18 on add or 27 on remove for the current user's id.
        NewFriendDao.getInstance().createOrUpdateNewFriend(message)
        NewFriendDao.getInstance().changeNewFriendState(
            me.getUserId(),
            if (isAdd) 18 else 27
        )
    }
}

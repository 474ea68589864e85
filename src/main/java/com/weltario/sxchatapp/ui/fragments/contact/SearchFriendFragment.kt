/*
 * Searches users by an id typed into the search box, lists the matches and lets the user send a
 * friend request from a row's action button. A search result fills SearchFriendAdapter; tapping a
 * row's button goes through checkHasCode to addFriend. addFriend stores a new-friend entry, posts
 * it on channel 8194 and remembers its packetId in mAddPacketId. handleEventBus then finishes the
 * add when a 12289 message carries that same packetId, or clears the pending id on any 12290
 * message.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentSearchFriendBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.NewFriendDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.FriendHelper
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.im.ListenerManager
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.closeInput
import com.weltario.sxchatapp.utils.setTriggerDelay
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import kotlinx.coroutines.launch

class SearchFriendFragment : BaseFragment<FragmentSearchFriendBinding>() {

    /**
     * Assigned in initView; initListener registers a child-click listener on it, so initView has
     * to run first.
     */
    private lateinit var mAdapter: SearchFriendAdapter

    private val friendViewModel: FriendViewModel by viewModels()

    private  val viewModel: CommonViewModel by viewModels()

    /**
     * The packetId of the last request posted from addFriend, or empty when none is pending. It is
     * only set for result types 1 to 4, and is cleared by a matching 12289 or by any 12290.
     */
    private var mAddPacketId: String = ""

    /**
     * Read once, on first access, so that access must happen while the fragment is attached. NONE
     * skips locking, and the reads here run on the main thread or in lifecycleScope coroutines.
     */
    private val mUserId: String by lazy(LazyThreadSafetyMode.NONE) { UserCache.getUserId(requireContext()) }

    override fun getViewBinding(): FragmentSearchFriendBinding =
        FragmentSearchFriendBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        // Makes the keyboard show a search action, whose id the editor-action listener below
        // checks.
        mBinding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        mAdapter = SearchFriendAdapter(mutableListOf())
        mBinding.rySearch.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

    }

    override fun initListener() {
        mBinding.tvCancel.setTriggerDelay(600L)
        // Taps reach handleClick only when clickEnable allows it, using the 600 ms delay set on
        // the view just above.
        mBinding.tvCancel.setOnClickListener {
            if (mBinding.tvCancel.clickEnable()) {
                handleClick(it)
            }
        }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Whitespace-only input only shows a toast and falls through to return false, as
                // any other action id does. Returning true consumes the action, and the keyboard
                // is closed only after a search has been launched.
                if (mBinding.etSearch.text.toString().trim().isEmpty()) {
                    toStringValue(R.string.str_input_user_id_pls).showToast()
                } else {
                    searchFriend(mBinding.etSearch.text.toString())
                    closeInput(requireContext())
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        mAdapter.addOnDebouncedChildClick(R.id.btn_action) { adapter, view, position ->
            when (view.id) {
                R.id.btn_action -> {
                    // getItem can return null for a position that no longer exists, and then the
                    // tap does nothing.
                    adapter.getItem(position)?.let {
                        checkHasCode(it.userId)
                    }
                }
            }
        }

    }

    /**
     * Sends the request straight away with the signed-in user's id.
     */
    private fun checkHasCode(userId: String?) {
        addFriend(mUserId, userId)
    }

    private fun showInputCode(userId: String?) {
        // The popup's confirm callback hands the entered text to commitCode.
        XPopup.Builder(requireContext())
            .asInputConfirm("输入激活码", "", "", "请输入激活码") { text ->
                commitCode(text, userId)
            }
            .show()
    }

    private fun commitCode(content: String?, userId: String?) {

        viewLifecycleOwner.lifecycleScope.launch {
            // Null text is sent as an empty string. Only success goes on to addFriend, failure
            // shows the server message, and a result with neither flag set does nothing.
            val codeRet = viewModel.setRegisterCode(content ?: "")
            if (codeRet.success || codeRet.failure) {
                if (codeRet.success) {
                    addFriend(mUserId, userId)
                }
                if (codeRet.failure) {
                    codeRet.message?.showToast()
                }
            }
        }
    }

    /**
     * The parameters shadow the mUserId property. The result type picks a branch: 1 or 3 stores a
     * greeting entry (500, state 10), while 2 or 4 stores an "added" entry (508, state 22) and
     * also saves the friend locally. Any other type or null data stores nothing and leaves
     * mAddPacketId unchanged.
     */
    private fun addFriend(mUserId: String?, mToUserId: String?){
        viewLifecycleOwner.lifecycleScope.launch {
            val result = friendViewModel.addFriend(mUserId ?: "", mToUserId ?: "", 6)
            if (result.success || result.failure) {
                if (result.success) {
                    val type = result.data?.type
                    when (type) {
                        1, 3 -> {
                            val defaultMsg = toStringValue(R.string.hello)
                            val selfUser = UserDao.getInstance().getUserByUserId(mUserId)
                            val selectUser = User().apply {
                                userId = mToUserId
                            }
                            val willMsgBean =
                                MessageHelper.getNewFriendWillMsgBean(selfUser, selectUser, defaultMsg, 500)
                            willMsgBean.state = 10
                            NewFriendDao.getInstance().createOrUpdateNewFriend(willMsgBean)
                            willMsgBean?.let {
                                // Recording the packetId lets handleEventBus recognise the reply
                                // to this exact request.
                                ChannelTools.postChannel(8194, it)
                                mAddPacketId = it.packetId
                            }
                        }
                        2, 4 -> {
                            val defaultMsg = toStringValue(R.string.added_friend)
                            val selfUser = UserDao.getInstance().getUserByUserId(mUserId)
                            val selectUser = User().apply {
                                userId = mToUserId
                            }
                            val willMsgBean =
                                MessageHelper.getNewFriendWillMsgBean(selfUser, selectUser, defaultMsg, 508)
                            willMsgBean.state = 22
                            NewFriendDao.getInstance().createOrUpdateNewFriend(willMsgBean)
                            // the server made them friends: the contacts list shows them at once
                            FriendHelper.saveFriend(mUserId ?: "", mToUserId ?: "",
                                mAdapter.items.firstOrNull { it.userId == mToUserId }?.nickName)
                            willMsgBean?.let {
                                ChannelTools.postChannel(8194, it)
                                mAddPacketId =it.packetId
                            }
                        }
                    }
                } else{
                   // A failed add shows the server message, and nothing is stored.
                   result.message?.showToast()
                }
            }
        }
    }

    /**
     * Only a successful result with data replaces the list. A failure or null data leaves the
     * previous results on screen.
     */
    private fun searchFriend(trim: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Reads the user id from UserCache again here rather than using mUserId.
            val result = friendViewModel.queryFriendBySearch(trim,UserCache.getUserId(requireContext()))
            if (result.success) {
                result.data?.let {
                    mAdapter.submitList(it)
                }
            }
        }
    }

    override fun handleClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> findNavController().popBackStack()
        }
    }

    /**
     * Only a 12289 message whose packetId equals the pending mAddPacketId is handled. Any other
     * 12289 message, including one that arrives after the id was cleared, is ignored.
     */
    override fun handleEventBus(code: Int, message: Any?) {
        super.handleEventBus(code, message)
        when (code) {
            12289 -> {
                (message as NewFriendMessage?)?.let {
                    // The non-empty check stops an empty packetId from matching the empty "nothing
                    // pending" value.
                    if (!it.packetId.isNullOrEmpty() && it.packetId == mAddPacketId){
                        // the added user: as stored, else as its search row shows it
                        val user = UserDao.getInstance().getUserByUserId(it.toUserId)
                            ?: mAdapter.items.firstOrNull { row -> row.userId == it.toUserId } ?: User().apply { userId = it.toUserId }
                        // Cleared before any other work, so a repeated 12289 with the same
                        // packetId is ignored.
                        mAddPacketId = ""
                        "操作成功".showToast()
                        NewFriendDao.getInstance().ascensionNewFriend(it, 2)
                        val lastMessage = ChatMessage().apply {
                            content = getString(R.string.str_friend_add)+ ":" + user.nickName
                            timeSend = TimeUtils.sk_time_current_time()
                        }
                        // Updates the last message of conversation "10001" with the label followed
                        // by the added user's nickname.
                        FriendDao.getInstance().updateLastChatMessage(mUserId, "10001", lastMessage)
                        NewFriendDao.getInstance().changeNewFriendState(user.userId, 22)
                        // For users whose userType is 2, the per-friend last message and nickname
                        // fill are skipped.
                        if (user.userType != 2) {
                            FriendDao.getInstance().updateLastChatMessage(mUserId, user.userId, getString(R.string.be_friendand_chat))
                            // the row carries the name the search showed
                            FriendDao.getInstance().getFriend(mUserId, user.userId)?.takeIf { f -> f.nickName.isNullOrEmpty() }
                                ?.let { f -> f.nickName = user.nickName; FriendDao.getInstance().createOrUpdateFriend(f) }
                        }
                        //通知其余地方监听
                        ListenerManager.getInstance().notifyNewFriend(mUserId, it, true)
                    }
                }

            }
            // Shows the failure toast and clears the pending id for any NewFriendMessage, whatever
            // its packetId is.
            12290 -> {
                (message as NewFriendMessage?)?.let {
                    "操作失败".showToast()
                    mAddPacketId = ""
                }
            }
        }

    }

    /**
     * Always true. Only the two branches in handleEventBus ever reset mAddPacketId after an add.
     */
    override fun isNeedEventBus(): Boolean {
        return true
    }
}

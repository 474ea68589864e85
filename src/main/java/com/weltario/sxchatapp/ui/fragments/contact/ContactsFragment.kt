/*
 * Shows the contacts tab. Friends are read from the local database off the main thread, sorted
 * into letter sections and shown with a letter bar, and the new-friends count is read from the
 * same table. Tapping a friend resets the chat state in IMViewModel before navigating to the chat,
 * and the observer keeps the new-friends count current while the view lives.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.MainActivityUnNewFriendsMsgObserver
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentContactsBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.helper.SortHelper
import com.weltario.sxchatapp.ui.fragments.msg.MsgFragment
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.viewmodel.IMViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The contacts tab: friends A–Z with a letter bar, and the new-friends and groups entries.
 */
class ContactsFragment : BaseFragment<FragmentContactsBinding>() {

    private val mAdapter: ContactAdapter by lazy { ContactAdapter(mutableListOf()) }
    private val mUserId: String by lazy(LazyThreadSafetyMode.NONE) { UserCache.getUserId(requireContext()) }
    private val imViewModel: IMViewModel by activityViewModels()

    override fun getViewBinding(): FragmentContactsBinding = FragmentContactsBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        mBinding.ryContact.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryContact.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // Both reads run on IO and only the UI work switches back to Main; the job belongs to the
        // view's lifecycle scope, so it is cancelled when the view goes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val friends = FriendDao.getInstance().getAllFriends(mUserId)
            // unread requests of the new-friends thread
            val newFriendNum = FriendDao.getInstance().getFriend(mUserId, "10001")?.unReadNum ?: 0
            withContext(Dispatchers.Main) {
                // LinkedHashMap keeps the letters in the order SortHelper first adds them, and
                // that is the order the letter bar receives.
                val existFirstNameMap = LinkedHashMap<String, Int>()
                mAdapter.submitList(SortHelper.toSortedModelList(friends, existFirstNameMap) { obj: Friend -> obj.showName })
                mBinding.latterBar.setWords(existFirstNameMap.keys.toTypedArray())
                mBinding.ctNewFriend.setMsgCount(newFriendNum)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnDebouncedItemClick { adapter, _, position ->
            val friend = adapter.getItem(position)?.data ?: return@setOnDebouncedItemClick
            // The previous chat is left first, then the current chat id and friend are set, so the
            // chat page sees the new friend; the friend also travels serialized in the bundle.
            imViewModel.leaveChatPage()
            imViewModel.mCurrentChatId = friend.userId
            imViewModel.chatFriend = friend
            findNavController().navigate(R.id.action_to_chat, Bundle().apply { putSerializable("friend", friend) })
        }
        mBinding.latterBar.setOnSelect { s ->
            val position = mAdapter.getPositionForSection(s[0].code)
            if (position != -1) {
                mBinding.ryContact.scrollToPosition(position)
            }
        }
        // a request that comes while the tab is open raises the count as it does the badge
        MainActivityUnNewFriendsMsgObserver().observe(viewLifecycleOwner) {
            // The observed value is ignored; the count is read again from the 10001 row each time.
            mBinding.ctNewFriend.setMsgCount(FriendDao.getInstance().getFriend(mUserId, "10001")?.unReadNum ?: 0)
        }
        mBinding.ctNewFriend.safeClick { findNavController().navigate(R.id.action_contactsFragment_to_newFriendFragment) }
        mBinding.ctGroup.safeClick { findNavController().navigate(R.id.action_to_group) }
        mBinding.searchLayout.root.safeClick { findNavController().navigate(R.id.action_to_search_all) }
        mBinding.ivAdd.safeClick { MsgFragment.showAddMenu(this, it) }
    }
}

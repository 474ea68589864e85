/*
 * Searches the signed-in user's friends, rooms and recent conversations for the typed text and
 * shows the matches in three lists inside a scroll view that stays hidden while the field is
 * empty. Each non-empty edit calls searchContent. It refreshes the friend and room lists in a
 * coroutine tied to the view lifecycle, then builds the history list directly from message
 * queries. Tapping any result tells the activity-scoped IMViewModel to leave the current chat
 * page, sets the new chat id and friend, and navigates to the chat destination with the friend
 * stored under "friend".
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentSearchAllBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.setTriggerDelay
import com.weltario.sxchatapp.viewmodel.IMViewModel
import kotlinx.coroutines.launch

class SearchAllFragment : BaseFragment<FragmentSearchAllBinding>(){

    /**
     * Resolved on first read, which must happen while the fragment is attached because
     * requireContext throws otherwise. NONE skips locking, so it relies on being read only from
     * the main thread, as the listeners and lifecycleScope code here do.
     */
    private val mUserId by lazy(LazyThreadSafetyMode.NONE) { UserCache.getUserId(requireContext()) }
    /**
     * All three adapters start empty and receive data only from searchContent.
     */
    private var mFriendAdapter = SearchPeopleAdapter(mutableListOf())
    private var mGroupAdapter = SearchPeopleAdapter(mutableListOf())
    private var mHistoryAdapter = SearchHistoryAdapter(mutableListOf())

    private val imViewModel: IMViewModel by activityViewModels()

    override fun getViewBinding(): FragmentSearchAllBinding =
        FragmentSearchAllBinding.inflate(layoutInflater)

    override fun initView() {
        setStatusBarFull(mBinding.viewStatus)

        // Hidden until text is typed; afterTextChanged toggles it from then on.
        mBinding.scrollView.visibility = View.GONE
        mBinding.ryContact.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryContact.adapter = mFriendAdapter
        mBinding.ryGroup.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryGroup.adapter = mGroupAdapter
        mBinding.ryHistory.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryHistory.adapter = mHistoryAdapter

    }

    override fun initListener() {
        super.initListener()
        mBinding.tvCancel.apply {
            setTriggerDelay(600L)
            setOnClickListener {
                if (clickEnable()) {
                    findNavController().popBackStack()
                }
            }
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Only an empty field hides the results. Text of only spaces is non-empty and is
                // trimmed to "", and contains("") is true for every name, so every friend and room
                // then matches.
                if (s.isEmpty()) {
                    mBinding.scrollView.visibility = View.GONE
                } else {
                    mBinding.scrollView.visibility = View.VISIBLE
                    searchContent(s.trim().toString())
                }
            }

        })

        // leaveChatPage runs before the new chat id is set. A null userId becomes "".
        mFriendAdapter.setOnItemClickListener { adapter, v, position ->
            adapter.getItem(position)?.let {
                imViewModel.leaveChatPage()
                imViewModel.setMCurrentChatId(it?.userId ?: "")
                imViewModel.setChatFriend(it)
                val bundle = Bundle()
                LogUtils.d("searchid==>${it.userId}")
                bundle.putSerializable("friend", it)
                findNavController().navigate(R.id.action_to_chat, bundle)
            }

        }

        mGroupAdapter.setOnItemClickListener { adapter, v, position ->
            adapter.getItem(position)?.let {chat->
                imViewModel.leaveChatPage()
                imViewModel.setMCurrentChatId(chat?.userId ?: "")
                imViewModel.setChatFriend(chat)
                val bundle = Bundle()
                LogUtils.d("searchid2==>${chat.userId}")
                bundle.putSerializable("friend", chat)
                findNavController().navigate(R.id.action_to_chat, bundle)
            }

        }

        // The bundle carries the stored friend record reloaded by userId, while the view model
        // receives the row from the history list.
        mHistoryAdapter.setOnItemClickListener { adapter, v, position ->
            adapter.getItem(position)?.let {
                imViewModel.leaveChatPage()
                imViewModel.setMCurrentChatId(it?.userId ?: "")
                imViewModel.setChatFriend(it)
                val chat = FriendDao.getInstance().getFriend(mUserId,it.userId)
                val bundle = Bundle()
                LogUtils.d("searchid3==>${chat.userId}===${chat.status}")
                bundle.putSerializable("friend",chat)
                findNavController().navigate(R.id.action_to_chat, bundle)
            }

        }

    }

    /**
     * Matching is a case-sensitive substring test on nickName or remarkName. A null remarkName
     * counts as no match because of the == true check. For example, "An" matches "Anna" but not
     * "anna".
     */
    private fun searchContent(trim: String) {
        viewLifecycleOwner.lifecycleScope.launch {

            FriendDao.getInstance().getAllFriends(mUserId)?.run {
                val list = filter { it.nickName.contains(trim) || it.remarkName?.contains(trim) == true }
                // An empty result hides the section, but the adapter keeps its previous list,
                // since submitList is called only when there are matches.
                if (list.isEmpty()) {
                    mBinding.llFriend.visibility = View.GONE
                } else {
                    mBinding.llFriend.visibility = View.VISIBLE
                    mFriendAdapter?.submitList(list)
                }

            }

            // Rooms use the same filter and fill the group list.
            FriendDao.getInstance().getAllRooms(mUserId)?.run {
                val list = filter { it.nickName.contains(trim) || it.remarkName?.contains(trim)  == true }
                if (list.isEmpty()) {
                    mBinding.llGroup.visibility = View.GONE
                } else {
                    mBinding.llGroup.visibility = View.VISIBLE
                    mGroupAdapter?.submitList(list)
                }

            }

        }
        // first matching message of each recent conversation
       val list2 =  FriendDao.getInstance().getNearlyFriendMsg(mUserId,false)
        // This block runs outside the launched coroutine. With no recent conversations, the
        // history section and adapter keep whatever the previous search left.
        if (!list2.isNullOrEmpty()){
            val list3 : MutableList<Friend> = mutableListOf()
            list2.forEach {
                // Runs one query per conversation and keeps only the first row, so each
                // conversation adds at most one entry. For example, if three conversations exist
                // and two contain the text, two rows result.
                val list4 = ChatMessageDao.getInstance().queryChatMessageByContent(it,trim)
                if (!list4.isNullOrEmpty()){
                    list3.add(list4[0])
                }

            }
            // The section is shown only when at least one conversation matched.
            mBinding.llHistory.visibility = if (list3.isEmpty()) View.GONE else View.VISIBLE
            mHistoryAdapter?.submitList(list3)
        }

    }

}

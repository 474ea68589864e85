/*
 * Screen for searching the text of messages exchanged with one friend, then opening the chat at a
 * chosen hit. operateParams reads the arguments packed by toSearchChatHistoryFragment and loads
 * the Friend. initView reads mFriend for the title, so it depends on operateParams having run
 * first. Each edit of the search box runs searchContent, which queries ChatMessageDao in a
 * coroutine and hands the result to the adapter. Tapping a result navigates to the chat with that
 * message's packetId, and the image and video entries open ImageVideoSearchFragment for the same
 * friend id.
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentSearchChatHistoryBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.setTriggerDelay
import kotlinx.coroutines.launch

class SearchChatHistoryFragment : BaseFragment<FragmentSearchChatHistoryBinding>() {
    companion object {
        /**
         * Stores the two arguments under the keys operateParams reads back, so a key renamed here
         * must be renamed there too.
         */
        fun toSearchChatHistoryFragment(
            navController: NavController,
            isSearchSingle: Boolean,
            friendId: String
        ) {
            val bundle = Bundle()
            bundle.putBoolean("isSearchSingle", isSearchSingle)
            bundle.putString("friendId", friendId)
            navController.navigate(R.id.action_to_search_chat_history_fragment, bundle)
        }
    }

    var mFriendId: String = ""
    var isSearchSingle: Boolean = false
    var mFriend: Friend? = null
    /**
     * Resolved on first use through requireContext, which throws if the fragment is not attached
     * at that moment.
     */
    val mLoginUserid: String by lazy { UserSp.getInstance(requireContext()).getUserId("") }
    val mSearchChatMessageList: MutableList<ChatMessage> by lazy { mutableListOf() }
    /**
     * The adapter is created over this list, and later results are handed over through submitList.
     */
    val mSearchAdapter: SearchChatHistoryAdapter by lazy {
        SearchChatHistoryAdapter(
            mSearchChatMessageList
        )
    }

    override fun getViewBinding(): FragmentSearchChatHistoryBinding {
        return FragmentSearchChatHistoryBinding.inflate(layoutInflater)
    }

    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            isSearchSingle = it.getBoolean("isSearchSingle", false)
            mFriendId = it.getString("friendId") ?: ""
            // Looked up by the logged-in user and the friend id; the result is nullable, and both
            // the title and the chat navigation use it as is.
            mFriend = FriendDao.getInstance().getFriend(mLoginUserid, mFriendId)
        }
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        // The wording depends on isSearchSingle; both forms interpolate the friend's nickname.
        mBinding.tvTitle.text = if (isSearchSingle) {
            "查找与${mFriend?.nickName}的聊天记录"
        } else {
            "查找${mFriend?.nickName}的聊天记录"
        }

        mBinding.chatHistoryLv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.chatHistoryLv.adapter = mSearchAdapter
    }

    override fun initListener() {
        super.initListener()
        // Works with the clickEnable check below to drop taps that follow too quickly, so one
        // press pops the back stack only once.
        mBinding.tvCancel.setTriggerDelay(600)
        mBinding.tvCancel.setOnClickListener {
            if (!it.clickEnable()) {
                return@setOnClickListener
            }
            findNavController().popBackStack()
        }

        mSearchAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<ChatMessage> {
            override fun onClick(adapter: BaseQuickAdapter<ChatMessage, *>, view: View, position: Int) {
                val items = adapter.items
                // position indexes the adapter's current items, which are the most recently
                // submitted search result.
                val chatMessage = items[position]
                val navController = findNavController()
                // The chat destination receives the friend, an isSearch flag and the packetId of
                // the tapped message.
                val bundle = Bundle().apply {
                    putSerializable("friend", mFriend)
                    putBoolean("isSearch", true)
                    putString("searchPacId", chatMessage.packetId)
                }
                navController.navigate(R.id.action_to_chat, bundle)
            }
        })

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val keyWord = s.toString()
                // An empty box hides the list and sFl and skips the query; any other text, even
                // only spaces, shows them and searches the trimmed text, so typing three spaces
                // searches an empty keyword.
                if (keyWord.isEmpty()) {
                    mBinding.chatHistoryLv.visibility = View.GONE
                    mBinding.sFl.visibility = View.GONE
                } else {
                    mBinding.chatHistoryLv.visibility = View.VISIBLE
                    mBinding.sFl.visibility = View.VISIBLE
                    searchContent(keyWord.trim())
                }
            }

        })

        mBinding.sImageTv.setOnClickListener {
            ImageVideoSearchFragment.toImageVideoSearchFragment(
                findNavController(),
                ImageVideoSearchFragment.TYPE_IMAGE,
                mFriendId
            )
        }

        mBinding.sVideoTv.setOnClickListener {
            ImageVideoSearchFragment.toImageVideoSearchFragment(
                findNavController(),
                ImageVideoSearchFragment.TYPE_VIDEO,
                mFriendId
            )
        }
    }

    private fun searchContent(keyWord: String) {
        // Runs on the view lifecycle scope, so the query is cancelled when the view is destroyed
        // and mBinding is touched only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = ChatMessageDao.getInstance().queryChatMessageByContent(
                mLoginUserid,
                mFriendId,
                keyWord
            )

            // An empty result shows the empty view and clears the rows of an earlier keyword.
            if (result.isNullOrEmpty()) {
                mBinding.empty.visibility = View.VISIBLE
            } else {
                mBinding.empty.visibility = View.GONE
            }
            mSearchAdapter.submitList(result)
        }
    }
}

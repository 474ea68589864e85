/*
 * Shows a list of chat messages that arrive as a JSON array of strings in the fragment arguments,
 * under a title also taken from the arguments. operateParams must run before initView, because
 * setTitle reads currentTitle. initView must run before initData, because initData submits the
 * parsed messages to the adapter that initView creates.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentChatHistoryBinding
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.sp.UserSp

import java.util.ArrayList

class ChatHistoryFragment : BaseFragment<FragmentChatHistoryBinding>() {
  private var mChatAdapter : ChatAdapter? = null
  var currentTitle = ""
  var content = ""
  private val mChatMsg : MutableList<ChatMessage>
      = ArrayList()
  /**
   * Resolved once on first access and then cached; requireContext makes that first access throw if
   * the fragment is detached.
   */
  val mUserId : String by lazy {
    UserSp.getInstance(requireContext()).getUserId("")
  }

  override fun getViewBinding() : FragmentChatHistoryBinding {
    return FragmentChatHistoryBinding.inflate(layoutInflater)
  }

  override fun initView() {
    super.initView()
    setTitle()
    mBinding.ryChat.layoutManager = LinearLayoutManager(requireContext())
    mChatAdapter = ChatAdapter(mUserId, false).apply {
      setHasStableIds(true)
    }
    mBinding.ryChat.adapter = mChatAdapter
    // Setting the item animator to null turns off RecyclerView's default add, remove and change
    // animations for this list.
    mBinding.ryChat.itemAnimator = null
  }

  override fun operateParams() {
    super.operateParams()
    arguments?.apply {
      // Missing keys fall back to empty strings, so the title and content are never null here.
      currentTitle = this.getString("title", "")
      content = this.getString("content", "")
    }
  }

  override fun initData() {
    super.initData()
    try {
      // content must be a JSON array of strings, and each element goes to the ChatMessage
      // constructor unchanged; for example, a two-element array yields two messages.
      val jsonObject = JSON.parseArray(content, String::class.java)
      jsonObject.forEach {
        val messageBean = ChatMessage(it)
        mChatMsg.add(messageBean)
      }
    } catch (e : Exception) {
      // Unparsable history content leaves the list as it is
    }
    // This runs even after an exception, so the list holds whatever was added before the failure,
    // possibly nothing.
    mChatAdapter?.submitList(mChatMsg)
  }

  private fun setTitle() {
    setStatusBarFull(mBinding.viewStatus,
      isBottomNavigation = false)
    setToolBarStyle(mBinding.toolbar.toolbar,
      currentTitle,
      canBack = true,
      menuStrId = R.color.transparent,
      isShowTitle = false)
  }
}

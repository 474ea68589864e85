/*
 * Opens the chat-history search page for this conversation, passing false and the friend record's
 * userId.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.ui.fragments.search.SearchChatHistoryFragment
import com.weltario.sxchatapp.utils.clickEnable

/**
 * 去查找聊天记录
 */
internal class SearchHistoryClickListener(
    private val clickView: View,
    private val fragment: GroupSettingFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!clickEnable(clickView)) {
            return
        }
        v as LinearLayout
        val controller = fragment.findNavController()
        // userId is asserted non-null, so the friend record must hold an id before this click
        // runs.
        SearchChatHistoryFragment.toSearchChatHistoryFragment(
            controller,
            false,
            fragment.mFriend.userId!!
        )
    }

}

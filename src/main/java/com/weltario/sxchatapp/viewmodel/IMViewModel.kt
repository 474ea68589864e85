/*
 * Shares chat-page state through LiveData: the IM login state, the message list of the open chat
 * and the current friend. addMsgAndNotifyChatPage appends to the stored list and reposts it so
 * observers refresh, and leaveChatPage clears the chat id, list and friend together. Each LiveData
 * write assigns value, so callers must be on the main thread.
 */
package com.weltario.sxchatapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weltario.sxchatapp.base.BaseViewModel
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.im.entity.ChatMessage

class IMViewModel : BaseViewModel() {

    /**
     * 通知显示当前IM的状态
     */

    private val _LoginState = MutableLiveData<Int>()
    val mLoginState: MutableLiveData<Int>
        get() {
            return _LoginState
        }

    fun setIMState(state: Int) {
        _LoginState.value = state
    }


    /**
     * 为当前session 添加msg 帮助刷新UI
     */

    private val _ChatMsgLiveData = MutableLiveData<List<ChatMessage>>()
    var mCurrentMsgList: MutableLiveData<List<ChatMessage>> = _ChatMsgLiveData

    fun addMsgAndNotifyChatPage(chatMessage: ChatMessage) {
        val list = getCurrentChatList()
        list.add(chatMessage)
        _ChatMsgLiveData.value = list
    }

    fun updateMsgList(chatMessages: List<ChatMessage>) {
        _ChatMsgLiveData.value = chatMessages
    }

    /**
     * A null or empty value yields a fresh list not held by the LiveData; otherwise the stored
     * list itself is returned, so changes to it show up in the next post.
     */
    fun getCurrentChatList(): MutableList<ChatMessage> {
        return if (_ChatMsgLiveData.value.isNullOrEmpty()) {
            arrayListOf()
        } else {
            _ChatMsgLiveData.value!! as MutableList<ChatMessage>
        }
    }

    // Callers use both the property forms and the set-calls, so the accessors get other JVM names.
    var mCurrentChatId: String = ""
        @JvmName("currentChatId") set

    fun setMCurrentChatId(chatId: String) {
        mCurrentChatId = chatId
    }

    var mCurrentFriend = MutableLiveData<Friend>()

    var chatFriend: Friend?
        @JvmName("chatFriend") get() = mCurrentFriend.value
        @JvmName("chatFriend") set(friend) {
            mCurrentFriend.value = friend
        }

    fun setChatFriend(friend: Friend?) {
        chatFriend = friend
    }

    val currentChatList: MutableList<ChatMessage>
        @JvmName("currentChatList") get() = getCurrentChatList()

    fun leaveChatPage() {
        mCurrentChatId = ""
        _ChatMsgLiveData.value = arrayListOf()
        mCurrentFriend.value = null
    }

}

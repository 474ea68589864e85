/*
 * Turns a friend selection into a contact-card message and hands it to the fragment to send to the
 * current chat. The card is built from the fragment's user and chat fields, then filled with the
 * first friend's userId and nickName.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.helper.MessageHelper

class CardShareCallback(private val fragment : JolnChatFragment) : (List<Friend>) -> Unit{
    override fun invoke(it: List<Friend>) {
        // An empty selection sends nothing, and any friends after the first are ignored.
        if (it.isNotEmpty()) {
            val cardMsgBean = MessageHelper.getCardMsgBean(
                fragment.mUserId,
                fragment.mUserName,
                fragment.mChatId,
                fragment.mChatName
            )
            cardMsgBean.objectId = it[0].userId
            cardMsgBean.content = it[0].nickName
            fragment.notifyToSendMsg(cardMsgBean, chatId = fragment.mChatId)
        }
    }

}

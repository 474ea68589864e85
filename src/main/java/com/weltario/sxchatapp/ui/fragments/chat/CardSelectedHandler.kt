/*
 * Handles a list of Friend by building a card message from the owner fragment's sender and chat
 * fields and passing it to the owner's notifyToSendMsg, addressed to the owner's current chat id.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.helper.MessageHelper

private class CardSelectedHandler(
    private val owner: JolnGroupSendFragment
) : Function1<MutableList<Friend>, Unit> {
    override fun invoke(it: MutableList<Friend>) {
        // An empty selection sends nothing.
        if (it.isNotEmpty()) {
            val cardBean =
                MessageHelper.getCardMsgBean(
                    owner.mUserId, // 发送人id
                    owner.mUserName, // 发送人姓名
                    owner.mChatId, // 目标id
                    owner.mChatName
                )
            // Only the first friend fills the card's objectId and content; any other selected
            // friends are dropped.
            cardBean.objectId = it[0].userId
            cardBean.content = it[0].nickName
            // the second parameter keeps its default value
            owner.notifyToSendMsg(cardBean, toId = owner.mChatId)
        }
    }
}

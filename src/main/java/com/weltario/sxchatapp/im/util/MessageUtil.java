/*
 * Builds a local tip and delivers it the way a received message is delivered. It is stored first,
 * and only a successful save leads to the listener notification and the conversation-list
 * broadcast.
 */
package com.weltario.sxchatapp.im.util;

import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.broadcast.MsgBroadcast;
import com.weltario.sxchatapp.db.dao.ChatMessageDao;
import com.weltario.sxchatapp.im.ListenerManager;
import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.utils.TimeUtils;

import java.util.UUID;

public class MessageUtil {
    /**
     * Writes a local tip (type 10) into the conversation with toJid and shows it: the open chat
     * page through the listeners, the conversation list through its broadcast.
     */
    public static void generateTipMessage(String loginUserId, String toJid, String text, boolean isGroup) {
        ChatMessage message = new ChatMessage();
        message.setType(10);
        message.setFromUserId(loginUserId);
        message.setToUserId(toJid);
        message.setContent(text);
        message.setGroup(isGroup);
        // A random UUID with the dashes removed, 32 hex characters, so each tip has its own packet
        // id.
        message.setPacketId(UUID.randomUUID().toString().replace("-", ""));
        message.setTimeSend(TimeUtils.sk_time_current_time());
        // If the save returns false, nothing is shown and no broadcast is sent.
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(loginUserId, toJid, message)) {
            ListenerManager.getInstance().notifyNewMesssage(loginUserId, toJid, message, isGroup);
            MsgBroadcast.broadcastMsgUiUpdate(BaseApplication.Companion.getContext());
        }
    }
}

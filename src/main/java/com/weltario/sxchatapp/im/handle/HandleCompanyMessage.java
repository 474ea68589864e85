/*
 * Merges repeated company join applications (type 320) into the fixed conversation "999", so an
 * applicant's request with a given objectId occupies a single stored message. It reads up to 1000
 * messages of that conversation sent before now and keeps those from the same sender. It then
 * either updates the entry sharing the new message's objectId or saves the new message. Any other
 * type is ignored.
 */
package com.weltario.sxchatapp.im.handle;

import android.content.Intent;
import android.text.TextUtils;

import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.dao.ChatMessageDao;
import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.utils.PreferenceUtils;
import com.weltario.sxchatapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class HandleCompanyMessage {

    public static void handleMessage(String userId, ChatMessage message) {
        if (message.getType() == 320) {
            List<ChatMessage> chatMessages = new ArrayList<>();
            // The list used from here on is the DAO's return value, which replaces the empty list
            // passed in.
            chatMessages = ChatMessageDao.getInstance().getOneGroupChatMessages(chatMessages, userId, "999", TimeUtils.sk_time_current_time(), 1000);

            ChatMessage applyMsg = null;
            // Example: if sender A has stored applications with objectIds X and Y and a new one
            // with X arrives, the X entry is updated through its packetId; a new Z is saved as a
            // fresh message.
            chatMessages = chatMessages.stream().filter(p -> TextUtils.equals(p.getFromUserId(), message.getFromUserId())).collect(Collectors.toList());
            if (chatMessages.size() > 0) {
                //同一个人的消息 只处理同一个申请  多次申请的消息合并处理 即更新最新的状态和最新的消息
                for (int i = 0; i < chatMessages.size(); i++) {
                    ChatMessage oldMsg = chatMessages.get(i);
                    if (TextUtils.equals(oldMsg.getObjectId(), message.getObjectId())) {
                        applyMsg = oldMsg;
                        break;
                    }
                }
                if (applyMsg != null) {
                    //存在旧消息  更新消息
                    ChatMessageDao.getInstance().updateMessageCompanyApply(userId, "999", false, message.getContent(), message.getTimeSend(), applyMsg.getPacketId());
                } else {
                    //不存在旧消息  直接保存新的消息
                    ChatMessageDao.getInstance().saveNewSingleChatMessage(userId, "999", message);
                }
            } else {
                //不存在旧的申请消息 直接保存新的消息
                ChatMessageDao.getInstance().saveNewSingleChatMessage(userId, "999", message);
            }
            // The flag is set and the broadcast sent whether the application was updated or newly
            // saved.
            PreferenceUtils.putBoolean(BaseApplication.Companion.getContext(), "company_apply_join_msg", true);
            BaseApplication.Companion.getContext().sendBroadcast(new Intent("com.weltario.sxchatapp.action.company_apply_join_msg"));
        }
    }
}

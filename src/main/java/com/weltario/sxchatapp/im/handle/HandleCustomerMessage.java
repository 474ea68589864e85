/*
 * Rewrites a customer-service transfer notice (type 705) in place into a plain type-10 tip,
 * addressed from the objectId to the local user, with text chosen by fileSize; other types pass
 * through unchanged.
 */
package com.weltario.sxchatapp.im.handle;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.im.entity.ChatMessage;

public class HandleCustomerMessage {

    /**
     * 客服即将转接的消息，改写为提示文字
     */
    public static boolean process(String fromUserId, ChatMessage chatMessage) {
        if (chatMessage.getType() == 705) {
            //即将转出  改写发送方、接收方和内容
            chatMessage.setFromUserId(chatMessage.getObjectId());
            chatMessage.setToUserId(fromUserId);
            chatMessage.setType(10);
            // fileSize acts as a selector here: 0 picks the automatic-forward text and 1 the
            // forward text, both filled with toUserName, which the rewrite leaves unchanged; any
            // other value picks the offline text.
            if (chatMessage.getFileSize() == 0) {
                chatMessage.setContent(BaseApplication.Companion.getContext().getString(R.string.service_tip_auto_forward_place_holder, chatMessage.getToUserName()));
            } else if (chatMessage.getFileSize() == 1) {
                chatMessage.setContent(BaseApplication.Companion.getContext().getString(R.string.service_tip_forward_place_holder, chatMessage.getToUserName()));
            } else {
                chatMessage.setContent(BaseApplication.Companion.getContext().getString(R.string.service_tip_forward_offline));
            }
        }
        // False is returned in every case, so the result does not tell callers whether a rewrite
        // happened.
        return false;
    }
}

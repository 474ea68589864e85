/*
 * Callbacks for friend-request messages: one offers each incoming message, the other reports how a
 * sent one ended.
 */
package com.weltario.sxchatapp.im.listener;

import com.weltario.sxchatapp.im.entity.NewFriendMessage;

public interface NewFriendListener {
    boolean onNewFriend(NewFriendMessage message);

    /**
     * messageState 1: the server took the message, 2: it failed.
     */
    void onNewFriendSendStateChange(String toUserId, NewFriendMessage message, int messageState);
}

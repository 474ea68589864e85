/*
 * Callbacks for chat traffic. One reports how a sent packet ended, matched to it by packet id. The
 * other offers each incoming message, and its boolean answer says whether a listener took it.
 */
package com.weltario.sxchatapp.im.listener;

import com.weltario.sxchatapp.im.entity.ChatMessage;

public interface ChatMessageListener {
    /**
     * state 1: the server took the message, 2: it was refused or could not be sent.
     */
    void onMessageSendStateChange(int state, String packetId);

    /**
     * from is the sender for a single chat and the room jid for a room message. True when the
     * listener has taken the message (the open chat page shows it).
     */
    boolean onNewMessage(String from, ChatMessage message, boolean isGroup);
}

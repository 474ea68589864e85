/*
 * Delivers the IM core's events to registered listeners through one shared instance that keeps a
 * separate list for each of four listener kinds. Registration adds a listener to the list for the
 * interface it is added as, skipping duplicates. Removal takes any object and clears it from all
 * four lists. Each notify method walks one list in registration order. The two that return a
 * boolean report whether any listener claimed the event.
 */
package com.weltario.sxchatapp.im;

import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.im.entity.NewFriendMessage;
import com.weltario.sxchatapp.im.listener.AuthStateListener;
import com.weltario.sxchatapp.im.listener.ChatMessageListener;
import com.weltario.sxchatapp.im.listener.MucListener;
import com.weltario.sxchatapp.im.listener.NewFriendListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the IM core's events on to the listeners the app registers. Called on the main thread.
 */
public class ListenerManager {
    /**
     * Created eagerly when the class is initialised, so every getInstance caller shares these same
     * four lists.
     */
    private static final ListenerManager INSTANCE = new ListenerManager();

    /**
     * Iteration over a CopyOnWriteArrayList works on a snapshot. A listener that adds or removes
     * itself inside a callback does not break the running loop, and the change takes effect from
     * the next notify.
     */
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<ChatMessageListener> chatMessageListeners = new CopyOnWriteArrayList<>();
    private final List<NewFriendListener> newFriendListeners = new CopyOnWriteArrayList<>();
    private final List<MucListener> mucListeners = new CopyOnWriteArrayList<>();

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public void addAuthStateChangeListener(AuthStateListener listener) {
        // contains compares with equals, so adding the same listener twice leaves one entry, and
        // it is called once per event.
        if (!authStateListeners.contains(listener)) authStateListeners.add(listener);
    }

    public void addChatMessageListener(ChatMessageListener listener) {
        if (!chatMessageListeners.contains(listener)) chatMessageListeners.add(listener);
    }

    public void addNewFriendListener(NewFriendListener listener) {
        if (!newFriendListeners.contains(listener)) newFriendListeners.add(listener);
    }

    public void addMucListener(MucListener listener) {
        if (!mucListeners.contains(listener)) mucListeners.add(listener);
    }

    /** Drops the listener from every list it was added to. */
    public void removeListener(Object listener) {
        // Removing an object a list does not hold changes nothing, so one call covers a listener
        // registered under several interfaces.
        authStateListeners.remove(listener);
        chatMessageListeners.remove(listener);
        newFriendListeners.remove(listener);
        mucListeners.remove(listener);
    }

    public void notifyAuthStateChange(int authState) {
        for (AuthStateListener l : authStateListeners) l.onAuthStateChange(authState);
    }

    /**
     * True when a listener has taken the message (the open chat page shows it).
     */
    public boolean notifyNewMesssage(String loginUserId, String fromUserId, ChatMessage message, boolean isGroup) {
        boolean handled = false;
        for (ChatMessageListener l : chatMessageListeners) {
            // The non-short-circuit |= still calls every listener after one returns true: results
            // false, true, false call all three and give true. An empty list gives false.
            handled |= l.onNewMessage(fromUserId, message, isGroup);
        }
        return handled;
    }

    public void notifyMessageSendStateChange(String packetId, int state) {
        // The listener receives the state first and the packet id second, the reverse of this
        // method's parameters.
        for (ChatMessageListener l : chatMessageListeners) l.onMessageSendStateChange(state, packetId);
    }

    public boolean notifyNewFriend(String loginUserId, NewFriendMessage message, boolean isPreRead) {
        boolean handled = false;
        // Same rule as for chat messages: every listener runs, and the result is true if any
        // returned true.
        for (NewFriendListener l : newFriendListeners) handled |= l.onNewFriend(message);
        return handled;
    }

    public void notifyNewFriendSendStateChange(String toUserId, NewFriendMessage message, int state) {
        for (NewFriendListener l : newFriendListeners) l.onNewFriendSendStateChange(toUserId, message, state);
    }

    public void notifyMyVoiceBanned(String roomJid, int time) {
        for (MucListener l : mucListeners) l.onMyVoiceBanned(roomJid, time);
    }

    public void notifyNickNameChanged(String roomJid, String userId, String name) {
        for (MucListener l : mucListeners) l.onNickNameChange(roomJid, userId, name);
    }

    public void notifyDeleteMucRoom(String roomJid) {
        for (MucListener l : mucListeners) l.onDeleteMucRoom(roomJid);
    }

    public void notifyMyBeDelete(String roomJid) {
        for (MucListener l : mucListeners) l.onMyBeDelete(roomJid);
    }
}

/*
 * Callbacks for room events: the user muted or unmuted, a member renamed, the room deleted, or the
 * user removed from it.
 */
package com.weltario.sxchatapp.im.listener;

/**
 * Events the server sends about a room; toUserId is the room jid.
 */
public interface MucListener {
    /**
     * time: muted until, in seconds; 0 lifts the mute.
     */
    void onMyVoiceBanned(String toUserId, int time);

    void onNickNameChange(String toUserId, String changedUserId, String changedName);

    void onDeleteMucRoom(String toUserId);

    void onMyBeDelete(String toUserId);
}

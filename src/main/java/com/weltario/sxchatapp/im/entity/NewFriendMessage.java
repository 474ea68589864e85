/*
 * Represents one friend-relation event both as a row keyed by owner and other person and as JSON
 * on the IM channel. Outgoing events come from createWillSendMessage, which fills the row keys and
 * the wire fields from the logged-in user and the other person. Incoming events come from the
 * String constructor, which fills only wire fields, so ownerId and userId must be set before the
 * row can be stored. toJsonString sends only type, content, packetId, sender, receiver and time.
 */
package com.weltario.sxchatapp.im.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.weltario.sxchatapp.db.bean.Friend;
import com.weltario.sxchatapp.db.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A friend request or relation change (types 500 request, 508 added, 507 blacklisted, 509 taken off
 * the blacklist). Stored by NewFriendDao as one row per (ownerId, userId): userId and nickName are
 * the other person, state is what the new-friends list shows (10 waiting, 11 request, 22 added, …).
 * The JSON form is the body on the IM channel.
 */
@DatabaseTable(tableName = "tb_new_friend")
public class NewFriendMessage {

    /**
     * Auto key; the row's real identity is the ownerId and userId pair.
     */
    @DatabaseField(generatedId = true)
    private int _id;

    /**
     * uniqueCombo with userId allows one row per owner and other person. A second insert for the
     * same pair fails, so later events about that person must update the existing row. canBeNull
     * rejects a row without an owner.
     */
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String ownerId;

    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String userId;

    @DatabaseField
    private String nickName;

    @DatabaseField
    private int type;

    @DatabaseField
    private String content;

    @DatabaseField
    private String packetId;

    @DatabaseField
    private String fromUserId;

    @DatabaseField
    private String fromUserName;

    @DatabaseField
    private String toUserId;

    @DatabaseField
    private long timeSend;

    /**
     * Local list state, not sent. It stays 0 until a caller sets it, because create leaves it
     * untouched.
     */
    @DatabaseField
    private int state;

    /**
     * Local only: true for messages built by create, false for parsed ones.
     */
    @DatabaseField
    private boolean mySend;

    public NewFriendMessage() {
    }

    /**
     * Reads the wire form: the sender's fields, type, content, packetId and time.
     */
    public NewFriendMessage(String json) {
        try {
            JSONObject o = new JSONObject(json);
            type = o.optInt("type");
            // Only content turns JSON null or a missing key into Java null. The other strings use
            // plain optString, so a missing packetId or fromUserId becomes "" instead.
            content = o.isNull("content") ? null : o.optString("content");
            packetId = o.optString("packetId");
            fromUserId = o.optString("fromUserId");
            fromUserName = o.optString("fromUserName");
            toUserId = o.optString("toUserId");
            timeSend = o.optLong("timeSend");
        } catch (JSONException | NullPointerException e) {
            // A null or malformed argument ends here and leaves every field at its default.
            e.printStackTrace();
        }
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type);
            // putOpt omits null strings, but a parsed message's "" fields are not null and are
            // written back as "".
            o.putOpt("content", content);
            o.putOpt("packetId", packetId);
            o.putOpt("fromUserId", fromUserId);
            o.putOpt("fromUserName", fromUserName);
            o.putOpt("toUserId", toUserId);
            o.put("timeSend", timeSend);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }

    public static NewFriendMessage createWillSendMessage(User me, int type, String content, Friend friend) {
        // Stores the friend's getShowName as nickName, while the User overload below uses
        // getNickName.
        return create(me, type, content, friend.getUserId(), friend.getShowName());
    }

    public static NewFriendMessage createWillSendMessage(User me, int type, String content, User friend) {
        return create(me, type, content, friend.getUserId(), friend.getNickName());
    }

    private static NewFriendMessage create(User me, int type, String content, String friendId, String friendName) {
        NewFriendMessage m = new NewFriendMessage();
        m.ownerId = me.getUserId();
        m.userId = friendId;
        m.nickName = friendName;
        m.fromUserId = me.getUserId();
        m.fromUserName = me.getNickName();
        m.toUserId = friendId;
        m.type = type;
        m.content = content;
        // The UUID text loses its four hyphens, so 36 characters become 32 hex characters, the
        // same shape as ChatMessage packet ids.
        m.packetId = UUID.randomUUID().toString().replace("-", "");
        // Wall-clock milliseconds on this device.
        m.timeSend = System.currentTimeMillis();
        m.mySend = true;
        return m;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isMySend() {
        return mySend;
    }

    public void setMySend(boolean mySend) {
        this.mySend = mySend;
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}

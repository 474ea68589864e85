/*
 * Carries one chat message both as an ORMLite row and as the JSON body on the IM channel. The
 * String constructor and toJsonString mirror each other over the same eighteen wire fields, so a
 * null field is written as an absent key and read back as null. getSimpleContent turns the type
 * code into a one-line preview.
 */
package com.weltario.sxchatapp.im.entity;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.weltario.sxchatapp.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chat message. Stored by ChatMessageDao, one table per conversation; its JSON form
 * ({@link #ChatMessage(String)} / {@link #toJsonString()}) is also the body of a message on the IM
 * channel, so it holds only the fields that travel (the local state such as messageState or
 * filePath stays out).
 */
public class ChatMessage {

    /**
     * Local auto-increment key set by the database on insert. It is never sent, so a parsed
     * message has 0 until it is stored.
     */
    @DatabaseField(generatedId = true)
    private int _id;

    /**
     * Chooses how content and objectId are read and which preview getSimpleContent gives.
     */
    @DatabaseField
    private int type;

    // 32 hex characters, unique per message
    @DatabaseField(unique = true)
    private String packetId;

    @DatabaseField
    private String fromUserId;

    @DatabaseField
    private String fromUserName;

    // a user id or a room jid
    @DatabaseField
    private String toUserId;

    @DatabaseField
    private String toUserName;

    // text, a file URL or JSON, by type
    @DatabaseField
    private String content;

    // reply JSON, card user id, invite JSON, room jid
    @DatabaseField
    private String objectId;

    // milliseconds
    @DatabaseField(index = true)
    private long timeSend;

    // seconds
    @DatabaseField
    private int timeLen;

    @DatabaseField
    private int fileSize;

    // media width and height
    @DatabaseField
    private String location_x;

    @DatabaseField
    private String location_y;

    // 1 = burn after reading
    @DatabaseField
    public int isReadDel;

    // seconds, -1 = never
    @DatabaseField
    private long deleteTime;

    @DatabaseField
    private String serviceId;

    // "android" or "chat": the sending client
    @DatabaseField
    private String fromId;

    /**
     * Sent on the wire and read with optBoolean, so a missing key gives false.
     */
    @DatabaseField
    private boolean isGroup;

    // local state below: not on the wire
    @DatabaseField
    private String filePath;

    /**
     * Local only. The JSON constructor never sets it, so a parsed message always starts with
     * mySend false, and the same holds for every local field below.
     */
    @DatabaseField
    public boolean mySend;

    // 0 sending, 1 delivered, 2 failed
    @DatabaseField
    private int messageState;

    @DatabaseField
    private boolean isSendRead;

    @DatabaseField
    private boolean isUpload;

    @DatabaseField
    private int uploadSchedule;

    @DatabaseField
    private boolean isDownload;

    /**
     * Starts at 0 and is only stored here; nothing in this class increments it.
     */
    @DatabaseField
    private int reSendCount;

    @DatabaseField
    public boolean decrypted;

    @DatabaseField
    private boolean isVerifySignatureFailed;

    /**
     * Not a DatabaseField, so it is neither stored nor sent and is false on every freshly loaded
     * or parsed message.
     */
    private boolean isMoreSelected;

    /**
     * ORMLite needs this no-argument constructor to build rows. Every field starts at its Java
     * default, so deleteTime is 0 here, not the -1 the JSON constructor uses for a missing key.
     */
    public ChatMessage() {
    }

    /**
     * Reads a message from its JSON form; a text that is not JSON gives an empty message.
     */
    public ChatMessage(String json) {
        // Only new JSONObject can throw; the opt calls after it never do. A parse failure leaves
        // every field at its default (deleteTime 0), and a success sets them all.
        try {
            JSONObject o = new JSONObject(json);
            type = o.optInt("type");
            packetId = optString(o, "packetId");
            fromUserId = optString(o, "fromUserId");
            fromUserName = optString(o, "fromUserName");
            toUserId = optString(o, "toUserId");
            toUserName = optString(o, "toUserName");
            content = optString(o, "content");
            objectId = optString(o, "objectId");
            timeSend = o.optLong("timeSend");
            timeLen = o.optInt("timeLen");
            fileSize = o.optInt("fileSize");
            location_x = optString(o, "location_x");
            location_y = optString(o, "location_y");
            isReadDel = o.optInt("isReadDel");
            // The -1 fallback applies only when deleteTime is missing, null or not numeric, which
            // matches the field's -1 meaning never. An explicit 0 stays 0.
            deleteTime = o.optLong("deleteTime", -1);
            serviceId = optString(o, "serviceId");
            fromId = optString(o, "fromId");
            isGroup = o.optBoolean("isGroup");
        } catch (JSONException | NullPointerException e) {
            // A null argument fails inside the parser with NullPointerException and ends here too,
            // giving the same empty message as malformed text.
            e.printStackTrace();
        }
    }

    private static String optString(JSONObject o, String key) {
        // isNull is true both for a missing key and for JSON null, so both become Java null,
        // whereas plain optString would give "" for a missing key. Other values become their
        // string form; for example, the number 5 gives "5".
        return o.isNull(key) ? null : o.optString(key);
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        // putOpt drops null values, so null fields are left out and the constructor reads them
        // back as null. Numbers and booleans use put and are always written; for example, an unset
        // timeLen is sent as 0.
        try {
            o.put("type", type);
            o.putOpt("packetId", packetId);
            o.putOpt("fromUserId", fromUserId);
            o.putOpt("fromUserName", fromUserName);
            o.putOpt("toUserId", toUserId);
            o.putOpt("toUserName", toUserName);
            o.putOpt("content", content);
            o.putOpt("objectId", objectId);
            o.put("timeSend", timeSend);
            o.put("timeLen", timeLen);
            o.put("fileSize", fileSize);
            o.putOpt("location_x", location_x);
            o.putOpt("location_y", location_y);
            o.put("isReadDel", isReadDel);
            // Written as is, so a -1 from the sender survives the round trip.
            o.put("deleteTime", deleteTime);
            o.putOpt("serviceId", serviceId);
            o.putOpt("fromId", fromId);
            o.put("isGroup", isGroup);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always returns JSON object text. Even with every string field null, it still carries the
        // numeric and boolean keys.
        return o.toString();
    }

    /**
     * One line for quotes: the text of a text message, else the kind of message in brackets.
     */
    public String getSimpleContent(Context context) {
        int res;
        // For example, type 3 gives "[" + the voice string + "]", and types 82 and 87 both give
        // the link string.
        switch (type) {
            case 2:
                res = R.string.image;
                break;
            case 3:
                res = R.string.voice;
                break;
            case 4:
                res = R.string.my_location;
                break;
            case 5:
                res = R.string.animation;
                break;
            case 6:
                res = R.string.s_video;
                break;
            case 8:
                res = R.string.chat_card;
                break;
            case 9:
                res = R.string.s_file;
                break;
            case 28:
                res = R.string.chat_red;
                break;
            case 82:
            case 87:
                res = R.string.link;
                break;
            default:
                // Any other type, plain text included, returns the content itself without
                // brackets, or "" when content is null.
                return content == null ? "" : content;
        }
        return "[" + context.getString(res) + "]";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    /**
     * The send time in seconds.
     */
    public double getDoubleTimeSend() {
        // Dividing by 1000.0 keeps the milliseconds as a fraction: 1500 gives 1.5.
        return timeSend / 1000.0;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getLocation_x() {
        return location_x;
    }

    public void setLocation_x(String location_x) {
        this.location_x = location_x;
    }

    public String getLocation_y() {
        return location_y;
    }

    public void setLocation_y(String location_y) {
        this.location_y = location_y;
    }

    /**
     * Java callers test the flag; Kotlin callers write the int field isReadDel (0/1).
     */
    public boolean getIsReadDel() {
        // Only 1 counts as set; 0, 2 or any other value reads as false.
        return isReadDel == 1;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isMySend() {
        return mySend;
    }

    public void setMySend(boolean mySend) {
        this.mySend = mySend;
    }

    public int getMessageState() {
        return messageState;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public boolean isSendRead() {
        return isSendRead;
    }

    public void setSendRead(boolean sendRead) {
        isSendRead = sendRead;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getUploadSchedule() {
        return uploadSchedule;
    }

    public void setUploadSchedule(int uploadSchedule) {
        this.uploadSchedule = uploadSchedule;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getReSendCount() {
        return reSendCount;
    }

    public void setReSendCount(int reSendCount) {
        this.reSendCount = reSendCount;
    }

    public boolean isDecrypted() {
        return decrypted;
    }

    public void setDecrypted(boolean decrypted) {
        this.decrypted = decrypted;
    }

    public boolean isVerifySignatureFailed() {
        return isVerifySignatureFailed;
    }

    public void setVerifySignatureFailed(boolean verifySignatureFailed) {
        isVerifySignatureFailed = verifySignatureFailed;
    }

    public boolean isMoreSelected() {
        return isMoreSelected;
    }

    public void setMoreSelected(boolean moreSelected) {
        isMoreSelected = moreSelected;
    }

    @Override
    public String toString() {
        // Returns the wire JSON, so log lines and string concatenation show only the serialized
        // fields, not local state.
        return toJsonString();
    }
}

/*
 * Maps one tb_friend row per pair of owner account and partner id; the row carries both the
 * partner's profile and the conversation list state. ChatMessageDao.copyOf copies only a few of
 * these fields into search result rows. Because the class is Serializable, every non-static field,
 * isCheck included, travels in serialized copies.
 */
package com.weltario.sxchatapp.db.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One conversation partner of an owner: a user, a room (roomFlag 1, userId holds the room jid) or
 * one of the owner's other devices (isDevice 1). The row also carries the conversation state: the
 * last message (content, type, timeSend), the unread count and the pin time (topTime, 0 = not
 * pinned).
 */
@DatabaseTable(tableName = "tb_friend")
public class Friend implements Serializable {

    /**
     * Fixed, so serialized Friend objects stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Generated by SQLite on insert. The ownerId and userId pair below, not this key, identifies a
     * conversation.
     */
    @DatabaseField(generatedId = true)
    private int _id;

    /**
     * ownerId and userId form one unique combination, giving one row per partner per owner
     * account. A second insert of the same pair fails. The same partner under another owner gets
     * its own row.
     */
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String ownerId;

    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String userId;

    @DatabaseField
    private String nickName;

    @DatabaseField
    private String remarkName;

    @DatabaseField
    private String account;

    @DatabaseField
    private String description;

    // last message of the conversation: its text and its type
    @DatabaseField
    private String content;

    /**
     * The last message's type code, in ChatMessage's codes. ChatMessageDao copies it from the
     * message, and its text search looks only at types 1 and 94.
     */
    @DatabaseField
    private int type;

    /**
     * The last message's send time, taken from ChatMessage.timeSend, in the same unit.
     */
    @DatabaseField
    private long timeSend;

    /**
     * FriendDao is called with each message that ChatMessageDao stores or removes for this
     * conversation, so this count follows those changes together with content, type and timeSend.
     */
    @DatabaseField
    private int unReadNum;

    @DatabaseField
    private long topTime;

    // -1 blacklisted, 2 friend, 8 notice account, 19 pulled into the other's blacklist
    @DatabaseField
    private int status;

    @DatabaseField
    private long timeCreate;

    @DatabaseField
    private int offlineNoPushMsg;

    @DatabaseField
    private double chatRecordTimeOut;

    @DatabaseField
    private int companyId;

    @DatabaseField
    private int isDevice;

    // 0 single chat, 1 room
    @DatabaseField
    private int roomFlag;

    @DatabaseField
    private String roomId;

    @DatabaseField
    private String roomCreateUserId;

    // 1 created, 2 manager, 3 joined
    @DatabaseField
    private int roomRole;

    // 0 normal, 1 kicked, 2 dissolved, 3 disabled by the service
    @DatabaseField
    private int groupStatus;

    // the owner's own mute end in this room (seconds, -1 forever)
    @DatabaseField
    private long roomTalkTime;

    @DatabaseField
    private int isSecretGroup;

    @DatabaseField
    private long joinSeqNo;

    // selection state in lists, not stored
    private boolean isCheck;

    /**
     * Uses the remark when it is neither null nor empty, and otherwise the nickname, which may
     * itself be null. For example, remark "" and nickname "nick" gives "nick".
     */
    public String getShowName() {
        return TextUtils.isEmpty(remarkName) ? nickName : remarkName;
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

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public int getOfflineNoPushMsg() {
        return offlineNoPushMsg;
    }

    public void setOfflineNoPushMsg(int offlineNoPushMsg) {
        this.offlineNoPushMsg = offlineNoPushMsg;
    }

    public double getChatRecordTimeOut() {
        return chatRecordTimeOut;
    }

    public void setChatRecordTimeOut(double chatRecordTimeOut) {
        this.chatRecordTimeOut = chatRecordTimeOut;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getIsDevice() {
        return isDevice;
    }

    public void setIsDevice(int isDevice) {
        this.isDevice = isDevice;
    }

    public int getRoomFlag() {
        return roomFlag;
    }

    public void setRoomFlag(int roomFlag) {
        this.roomFlag = roomFlag;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomCreateUserId() {
        return roomCreateUserId;
    }

    public void setRoomCreateUserId(String roomCreateUserId) {
        this.roomCreateUserId = roomCreateUserId;
    }

    public int getRoomRole() {
        return roomRole;
    }

    public void setRoomRole(int roomRole) {
        this.roomRole = roomRole;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public long getRoomTalkTime() {
        return roomTalkTime;
    }

    public void setRoomTalkTime(long roomTalkTime) {
        this.roomTalkTime = roomTalkTime;
    }

    public int getIsSecretGroup() {
        return isSecretGroup;
    }

    public void setIsSecretGroup(int isSecretGroup) {
        this.isSecretGroup = isSecretGroup;
    }

    public long getJoinSeqNo() {
        return joinSeqNo;
    }

    public void setJoinSeqNo(long joinSeqNo) {
        this.joinSeqNo = joinSeqNo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes only the in-memory selection. The field has no DatabaseField, so a DAO write never
     * stores it and a row read from the table always starts unchecked.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}

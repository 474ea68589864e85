/*
 * Carries a flat record of twenty int fields, one long field and one String field, each with a
 * matching getter and setter. Nothing is computed or checked. Every setter stores the value it
 * receives and every getter returns it unchanged. A fresh instance therefore has every number at
 * zero and the nickname null until the setters are called.
 */
package com.weltario.sxchatapp.bean;

/**
 * Mutable and unsynchronized, so an instance that is shared across threads needs outside locking
 * if its setters are called after it has been handed over.
 */
public class RoomMuteBean {
    /**
     * Stored as an int rather than a boolean, so any int is accepted here and not just 0 and 1,
     * and no check limits the range.
     */
    private int active;
    /**
     * The time fields in this class are int, except talkTime, so they hold at most 2147483647, and
     * a caller with a larger long value must narrow it before calling the setter.
     */
    private int beginMsgTime;
    private int clearMaxSeqNo;
    private int createTime;
    private int hideChatSwitch;
    private int hiding;
    private int inviteUserId;
    private int isBlack;
    private int isOpenTopChat;
    private int joinSeqNo;
    private int loginTime;
    private int modifyTime;
    /**
     * This is the only reference-typed field, so getNickname can return null when setNickname was
     * never called or was passed null.
     */
    private String nickname;
    private int offlineNoPushMsg;
    private int onlinestate;
    private int openTopChatTime;
    private int operationType;
    private int readNotice;
    private int role;
    private int sub;
    /**
     * This is the only long field, so it keeps values beyond the int range that the other
     * time-named fields cannot hold.
     */
    private long talkTime;
    private int userId;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getBeginMsgTime() {
        return beginMsgTime;
    }

    public void setBeginMsgTime(int beginMsgTime) {
        this.beginMsgTime = beginMsgTime;
    }

    public int getClearMaxSeqNo() {
        return clearMaxSeqNo;
    }

    public void setClearMaxSeqNo(int clearMaxSeqNo) {
        this.clearMaxSeqNo = clearMaxSeqNo;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getHideChatSwitch() {
        return hideChatSwitch;
    }

    public void setHideChatSwitch(int hideChatSwitch) {
        this.hideChatSwitch = hideChatSwitch;
    }

    public int getHiding() {
        return hiding;
    }

    public void setHiding(int hiding) {
        this.hiding = hiding;
    }

    public int getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(int inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsOpenTopChat() {
        return isOpenTopChat;
    }

    public void setIsOpenTopChat(int isOpenTopChat) {
        this.isOpenTopChat = isOpenTopChat;
    }

    public int getJoinSeqNo() {
        return joinSeqNo;
    }

    public void setJoinSeqNo(int joinSeqNo) {
        this.joinSeqNo = joinSeqNo;
    }

    public int getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(int loginTime) {
        this.loginTime = loginTime;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Stores the given reference as is, including null or an empty string, with no trimming or
     * length check.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOfflineNoPushMsg() {
        return offlineNoPushMsg;
    }

    public void setOfflineNoPushMsg(int offlineNoPushMsg) {
        this.offlineNoPushMsg = offlineNoPushMsg;
    }

    public int getOnlinestate() {
        return onlinestate;
    }

    public void setOnlinestate(int onlinestate) {
        this.onlinestate = onlinestate;
    }

    public int getOpenTopChatTime() {
        return openTopChatTime;
    }

    public void setOpenTopChatTime(int openTopChatTime) {
        this.openTopChatTime = openTopChatTime;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getReadNotice() {
        return readNotice;
    }

    public void setReadNotice(int readNotice) {
        this.readNotice = readNotice;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    public long getTalkTime() {
        return talkTime;
    }

    /**
     * Unlike the int setters, this one takes a long, so a long timestamp needs no cast on the way
     * in.
     */
    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

/*
 * Holds one room member's data and derives two things from role: a display label and whether the
 * member may invite others. The plain fields carry the member's mute, push and pin settings;
 * isCheck is only selection state for lists.
 */
package com.weltario.sxchatapp.im.entity;

/**
 * A member of a room as the server returns it (/room/get members and member).
 */
public class MucRoomMember {

    private String userId;

    // public as well: Kotlin callers pass the reference MucRoomMember::nickName
    public String nickName;

    // 1 owner, 2 admin, 3 member, 4 invisible, 5 guardian
    private int role;

    private int offlineNoPushMsg;

    // mute end in seconds, -1 forever
    private long talkTime;

    private long joinSeqNo;

    // 1 = the room is pinned for this member, since openTopChatTime
    private int isOpenTopChat;

    private long openTopChatTime;

    // selection state in lists
    private transient boolean isCheck;

    public String getRoleName() {
        // Role 3 and any unlisted value, including 0 when role was never set, fall to the default
        // ordinary-member label.
        switch (role) {
            case 1:
                return "群主";
            case 2:
                return "管理员";
            case 4:
                return "隐身人";
            case 5:
                return "监控人";
            default:
                return "群成员";
        }
    }

    /**
     * Invisible members and guardians watch the room and may not bring anyone in.
     */
    public boolean disallowInvite() {
        // Only roles 4 and 5 return true. Owners, admins and ordinary members (1, 2, 3) pass this
        // check.
        return role == 4 || role == 5;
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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getOfflineNoPushMsg() {
        return offlineNoPushMsg;
    }

    public void setOfflineNoPushMsg(int offlineNoPushMsg) {
        this.offlineNoPushMsg = offlineNoPushMsg;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public long getJoinSeqNo() {
        return joinSeqNo;
    }

    public void setJoinSeqNo(long joinSeqNo) {
        this.joinSeqNo = joinSeqNo;
    }

    public int getIsOpenTopChat() {
        return isOpenTopChat;
    }

    public void setIsOpenTopChat(int isOpenTopChat) {
        this.isOpenTopChat = isOpenTopChat;
    }

    public long getOpenTopChatTime() {
        return openTopChatTime;
    }

    public void setOpenTopChatTime(long openTopChatTime) {
        this.openTopChatTime = openTopChatTime;
    }

    /**
     * The transient modifier keeps isCheck out of serialization that honours it, so a freshly
     * parsed member starts unchecked.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

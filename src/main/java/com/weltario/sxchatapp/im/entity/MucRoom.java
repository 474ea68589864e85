/*
 * Holds one room as parsed from server responses: its identifiers, creator, sizes, full member
 * list, the viewer's own membership, notices, and a set of int permission and mode switches. It is
 * a passive bean whose getters hand back the stored references. A caller that edits the list from
 * getMembers() or getNotices() therefore changes this room object. Nothing here checks that fields
 * agree with each other.
 */
package com.weltario.sxchatapp.im.entity;

import java.util.List;

/**
 * A room as the server returns it (/room/get, /room/getRoom, /room/list/his, /room/add). member is
 * the viewer's own membership, null when the viewer is no longer in the room.
 */
public class MucRoom {

    /**
     * id and jid are separate identifiers. ListenerManager's room events address rooms by jid
     * (roomJid), not by id.
     */
    private String id;

    private String jid;

    // the creator
    private String userId;

    private String name;

    private String desc;

    /**
     * Not checked against maxUserSize or against members.size(); each keeps the value the server
     * sent.
     */
    private int userSize;

    private int maxUserSize;

    /**
     * Null when never set; the getter returns null, not an empty list.
     */
    private List<MucRoomMember> members;

    /**
     * This member's own talkTime is a per-member mute end, separate from the room-wide talkTime
     * field.
     */
    private MucRoomMember member;

    private List<Notice> notices;

    /**
     * The allow switches stay raw ints as sent. This class never turns them into booleans, so
     * callers decide which values mean allowed.
     */
    private int allowModifyCard;

    private int allowSendCard;

    private int allowUploadFile;

    private int allowInviteFriend;

    private int allowConference;

    private int allowSpeakCourse;

    private int allowOpenLive;

    private int showRead;

    private int isSecretGroup;

    // room-wide mute: > 0 muted
    private long talkTime;

    // 1 = joining needs the owner's approval
    private int isNeedVerify;

    // -1 = disabled by the service
    private int s;

    /**
     * A room notice (same fields as bean.Notice, which as a data class cannot stand here).
     */
    public static class Notice {
        private String id;
        private String text;
        private String userId;
        private String nickname;
        /**
         * Stored as given, with no unit conversion.
         */
        private long time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getUserSize() {
        return userSize;
    }

    public void setUserSize(int userSize) {
        this.userSize = userSize;
    }

    public int getMaxUserSize() {
        return maxUserSize;
    }

    public void setMaxUserSize(int maxUserSize) {
        this.maxUserSize = maxUserSize;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MucRoomMember> getMembers() {
        return members;
    }

    public void setMembers(List<MucRoomMember> members) {
        this.members = members;
    }

    /**
     * Because null means the viewer has left, callers must test for null before reading role or
     * talkTime.
     */
    public MucRoomMember getMember() {
        return member;
    }

    public void setMember(MucRoomMember member) {
        this.member = member;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

    public int getAllowModifyCard() {
        return allowModifyCard;
    }

    public void setAllowModifyCard(int allowModifyCard) {
        this.allowModifyCard = allowModifyCard;
    }

    public int getAllowSendCard() {
        return allowSendCard;
    }

    public void setAllowSendCard(int allowSendCard) {
        this.allowSendCard = allowSendCard;
    }

    public int getAllowUploadFile() {
        return allowUploadFile;
    }

    public void setAllowUploadFile(int allowUploadFile) {
        this.allowUploadFile = allowUploadFile;
    }

    public int getAllowInviteFriend() {
        return allowInviteFriend;
    }

    public void setAllowInviteFriend(int allowInviteFriend) {
        this.allowInviteFriend = allowInviteFriend;
    }

    public int getAllowConference() {
        return allowConference;
    }

    public void setAllowConference(int allowConference) {
        this.allowConference = allowConference;
    }

    public int getAllowSpeakCourse() {
        return allowSpeakCourse;
    }

    public void setAllowSpeakCourse(int allowSpeakCourse) {
        this.allowSpeakCourse = allowSpeakCourse;
    }

    public int getAllowOpenLive() {
        return allowOpenLive;
    }

    public void setAllowOpenLive(int allowOpenLive) {
        this.allowOpenLive = allowOpenLive;
    }

    public int getShowRead() {
        return showRead;
    }

    public void setShowRead(int showRead) {
        this.showRead = showRead;
    }

    public int getIsSecretGroup() {
        return isSecretGroup;
    }

    public void setIsSecretGroup(int isSecretGroup) {
        this.isSecretGroup = isSecretGroup;
    }

    /**
     * Same name as MucRoomMember.talkTime but a different meaning: this is the room-wide mute,
     * while that is one member's mute end time.
     */
    public long getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public int getIsNeedVerify() {
        return isNeedVerify;
    }

    public void setIsNeedVerify(int isNeedVerify) {
        this.isNeedVerify = isNeedVerify;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }
}

/*
 * Stands in for the app's server (its database): the whole state of the stand-in, in memory, shared by
 * the HTTP API (StandInServer and the *Api classes) and the IM listener. Every method that reads or
 * changes it holds the state's monitor (synchronized), so both sides can call it from their threads.
 */
package com.weltario.sxchatapp.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ServerState {
    /** The system conversation, the new-friends box and the file helper: ids the app knows. */
    public static final String SYSTEM_ID = "10000";
    public static final String NEW_FRIENDS_ID = "10001";
    public static final String FILE_HELPER_ID = "1400";

    /**
     * What the HTTP side tells the IM side, which sets {@link #events} and turns each call into the
     * frames its connections carry (the app's MucListener: onDeleteMucRoom, onMyBeDelete,
     * onNickNameChange, onMyVoiceBanned; a second login: outLoginByOther). Called on an HTTP thread,
     * sometimes holding the state's monitor: deliver, don't wait.
     */
    public interface Events {
        /** The user logged in again (a new token): the user's other sessions are conflicted. */
        default void onLogin(String userId, String deviceId) {}

        /** The user is out of the room: removed by a manager or left ({@code roomDeleted} false), or the room is gone. */
        default void onLeaveRoom(String jid, String userId, boolean roomDeleted) {}

        /** A member's nickname in the room changed; every member is told. */
        default void onNickNameChange(String jid, String userId, String nickname) {}

        /** A member is muted until {@code talkTime} (seconds; 0 lifts it, -1 for ever). */
        default void onMuted(String jid, String userId, long talkTime) {}

        /** The whole room is muted ({@code talkTime} > 0) or no more (0); its plain members are told. */
        default void onRoomMuted(String jid, long talkTime) {}

        /** The room has a new notice; every member is told. */
        default void onNotice(String jid, String text) {}

        /** The user was added to the room (invited, approved or joined); the user is told. */
        default void onJoinRoom(String jid, String userId) {}

        /** The user asks the owner of a room that wants confirmation to let them in. */
        default void onJoinRequest(String jid, String userId) {}

        /** Whether the user has an IM connection. */
        default boolean isOnline(String userId) {
            return false;
        }
    }

    public volatile Events events = new Events() {};

    public static class User {
        public String userId, telephone, areaCode = "86", password, nickName = "", account, description = "";
        public int sex = 1, userType, vipType, status = 1;
        public long birthday, vipExpiryTime, createTime;
        /** The login key pair: public key Base64, private key AES-wrapped with encode(password). */
        public String loginPublicKey = "", loginPrivateKey = "";
        /** The E2E chat keys, private halves wrapped the same way. */
        public String dhMsgPublicKey = "", dhMsgPrivateKey = "", rsaMsgPublicKey = "", rsaMsgPrivateKey = "";
        public String accessToken, loginToken, loginKey, httpKey;
        /** The real name and ID card number of a verified account (实名认证), null until verified. */
        public String realName, idCard;
        public final Map<String, Object> settings = new LinkedHashMap<>();
        public final Map<String, String> pushTokens = new LinkedHashMap<>();
        public final List<Map<String, Object>> vipCodes = new ArrayList<>();
        public final List<Map<String, Object>> vipRecords = new ArrayList<>();
        /** A login code handed out by /authkeys/loginCode and not yet used. */
        public byte[] pendingLoginCode;
    }

    /** The relation of userId to toUserId, one each way. */
    public static class Friend {
        public String userId, toUserId, remarkName = "", describe = "";
        /** 0 none, 1 request sent (attention), 2 friends. */
        public int status;
        public int blacklist, offlineNoPushMsg, isOpenSnapchat, fromAddType;
        public long createTime, openTopChatTime;
        public double chatRecordTimeOut = -1;
    }

    public static class Member {
        public String userId, nickname, inviteUserId = "";
        /** 1 owner, 2 manager, 3 member. */
        public int role = 3;
        public int offlineNoPushMsg, isOpenTopChat;
        public long talkTime, createTime, beginMsgTime, openTopChatTime, joinSeqNo;
    }

    public static class Room {
        public String id, jid, name, desc = "", userId, nickname;
        public int s = 1, maxUserSize = 1000, showRead, isSecretGroup;
        public int allowModifyCard = 1, allowSendCard = 1, allowUploadFile = 1, allowInviteFriend = 1,
                allowConference = 1, allowSpeakCourse = 1, allowOpenLive = 1, isNeedVerify, isLook = 1;
        public long talkTime, createTime, modifyTime;
        /** Days the room's messages are kept, -1 for ever. */
        public double chatRecordTimeOut = -1;
        public final Map<String, Member> members = new LinkedHashMap<>();
        public final List<Map<String, Object>> notices = new ArrayList<>();
        public final List<Map<String, Object>> files = new ArrayList<>();
    }

    /** A chat message as the IM carried it: {@code json} is the ChatMessage JSON. */
    public static class Message {
        public String messageId, fromUserId, fromUserName = "", toId, toUserName = "", content = "", json = "";
        public boolean room;
        public int type;
        public long timeSend, seqNo, deleteTime = -1;
        /** Users for whom the message is deleted or cleared. */
        public final List<String> hiddenFor = new ArrayList<>();
    }

    /** A release of the app as the version check offers it. */
    public static class Release {
        public String versionNo = "", address = "", zhContent = "", enContent = "", desc = "";
        public int isForceUpdate;
    }

    /** The newest release; null while the build each caller runs is the newest. */
    public volatile Release latestRelease;

    public static class StoredFile {
        public byte[] data;
        public String contentType, md5;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, Friend> friends = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** telephone -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Issued upload credentials (access key ids). */
    public final Map<String, String> ossKeys = new HashMap<>();
    /** QR web-login keys confirmed by a user: qrCodeKey -> userId. */
    public final Map<String, String> qrLogins = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> appeals = new ArrayList<>();
    public final List<Map<String, Object>> notes = new ArrayList<>();
    public final List<Map<String, Object>> collections = new ArrayList<>();
    /** The VIP page's benefits: an ordinary user's and a VIP's. */
    public final List<String> userBenefits = new ArrayList<>(List.of("添加好友", "创建群聊")),
            vipBenefits = new ArrayList<>(List.of("会员专属标识", "群成员上限提升", "专属客服"));

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10_000_001L;
    private long nextRoomId = 1;
    private long nextSeq = 1;
    private long nextNoteId = 1;

    public ServerState() {
        seedSystemUser(SYSTEM_ID, "系统消息");
        seedSystemUser(NEW_FRIENDS_ID, "新的朋友");
        seedSystemUser(FILE_HELPER_ID, "文件传输助手");
    }

    private void seedSystemUser(String id, String name) {
        User u = new User();
        u.userId = id;
        u.account = id;
        u.nickName = name;
        u.userType = 2;
        users.put(id, u);
    }

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId.trim());
    }

    public synchronized User userByPhone(String areaCode, String telephone) {
        for (User u : users.values()) {
            if (telephone != null && (telephone.equals(u.telephone) || telephone.equals(u.account))
                    && (areaCode == null || areaCode.isEmpty() || areaCode.equals(u.areaCode) || telephone.equals(u.account))) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    /** True when the password (the hex MD5 the app holds as User.password) is the user's. */
    public synchronized boolean checkPassword(String userId, String passwordMd5) {
        User u = user(userId);
        return u != null && u.password != null && u.password.equalsIgnoreCase(passwordMd5);
    }

    public synchronized User newUser(String areaCode, String telephone, String passwordMd5) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.areaCode = areaCode == null || areaCode.isEmpty() ? "86" : areaCode;
        u.telephone = telephone;
        u.account = telephone;
        u.password = passwordMd5;
        u.createTime = System.currentTimeMillis() / 1000;
        u.settings.put("multipleDevices", 1);
        u.settings.put("friendsVerify", 1);
        users.put(u.userId, u);
        return u;
    }

    /** A new access token for the user; the old one stops working. */
    public synchronized String newToken(User u) {
        if (u.accessToken != null) {
            tokens.remove(u.accessToken);
        }
        u.accessToken = randomHex(16);
        tokens.put(u.accessToken, u.userId);
        return u.accessToken;
    }

    public synchronized void dropToken(User u) {
        if (u.accessToken != null) {
            tokens.remove(u.accessToken);
            u.accessToken = null;
        }
    }

    public synchronized String newRoomId() {
        return String.valueOf(nextRoomId++);
    }

    public synchronized long nextSeqNo() {
        return nextSeq++;
    }

    public synchronized long nextNoteId() {
        return nextNoteId++;
    }

    public synchronized String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public synchronized byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    public synchronized String sixDigits() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public static String uuidHex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- friends ----

    public synchronized Friend friend(String userId, String toUserId) {
        return friends.get(userId + "/" + toUserId);
    }

    /** The relation, made (status 0) when there is none. */
    public synchronized Friend relation(String userId, String toUserId) {
        return friends.computeIfAbsent(userId + "/" + toUserId, k -> {
            Friend f = new Friend();
            f.userId = userId;
            f.toUserId = toUserId;
            f.createTime = System.currentTimeMillis() / 1000;
            return f;
        });
    }

    public synchronized boolean areFriends(String a, String b) {
        Friend f = friend(a, b);
        return f != null && f.status == 2 && f.blacklist == 0;
    }

    /** True when {@code toUserId} has put {@code userId} on the black list. */
    public synchronized boolean isBlockedBy(String userId, String toUserId) {
        Friend f = friend(toUserId, userId);
        return f != null && f.blacklist == 1;
    }

    public synchronized List<Friend> friendsOf(String userId) {
        List<Friend> out = new ArrayList<>();
        for (Friend f : friends.values()) {
            if (f.userId.equals(userId) && f.status == 2 && f.blacklist == 0) {
                out.add(f);
            }
        }
        return out;
    }

    // ---- rooms ----

    public synchronized Room room(String idOrJid) {
        if (idOrJid == null) {
            return null;
        }
        Room r = rooms.get(idOrJid);
        if (r != null) {
            return r;
        }
        for (Room x : rooms.values()) {
            if (idOrJid.equals(x.jid)) {
                return x;
            }
        }
        return null;
    }

    public synchronized List<String> roomMemberIds(String jid) {
        Room r = room(jid);
        return r == null ? Collections.emptyList() : new ArrayList<>(r.members.keySet());
    }

    /** Null when the user may speak in the room, else the reason. */
    public synchronized String roomRefusal(String jid, String userId) {
        Room r = room(jid);
        if (r == null || r.s == -1) {
            return "群组不存在或已被禁用";
        }
        Member m = r.members.get(userId);
        if (m == null) {
            return "你不在该群组中";
        }
        long now = System.currentTimeMillis() / 1000;
        // a room's talkTime mutes every plain member while it is positive (the app reads it so too)
        if (m.role > 2 && (m.talkTime == -1 || m.talkTime > now || r.talkTime > 0)) {
            return "你已被禁言";
        }
        return null;
    }

    // ---- messages ----

    /** Keeps a message the IM carried (for history and the last-chat list); a repeat is ignored. */
    public synchronized Message saveMessage(String packetId, String fromUserId, String fromUserName, String toId,
                                            boolean room, int type, String content, long timeSend, String json) {
        for (int i = messages.size() - 1; i >= 0 && i >= messages.size() - 500; i--) {
            if (messages.get(i).messageId.equals(packetId)) {
                return messages.get(i);
            }
        }
        Message m = new Message();
        m.messageId = packetId;
        m.fromUserId = fromUserId;
        m.fromUserName = fromUserName == null ? "" : fromUserName;
        m.toId = toId;
        m.room = room;
        m.type = type;
        m.content = content == null ? "" : content;
        m.timeSend = timeSend;
        m.json = json == null ? "" : json;
        m.seqNo = nextSeqNo();
        messages.add(m);
        return m;
    }

    public synchronized Message message(String messageId) {
        for (Message m : messages) {
            if (m.messageId.equals(messageId)) {
                return m;
            }
        }
        return null;
    }
}

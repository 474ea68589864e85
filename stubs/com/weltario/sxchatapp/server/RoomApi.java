/*
 * Stands in for the app's server: rooms (create, get, list, join, join requests, invite and member settings, kick
 * and quit, managers, mute, notices, shared files, settings, pin and mute notifications, history
 * start, delete). Room events reach the members' IM connections through ServerState.events.
 */
package com.weltario.sxchatapp.server;

import com.weltario.sxchatapp.server.StandInServer.Refusal;
import com.weltario.sxchatapp.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RoomApi {
    /** The room is gone (disbanded), as SupportSendHelper checks it. */
    static final int ROOM_GONE = 100411;
    /** The room takes new members only with the owner's confirmation. */
    static final int NEEDS_CONFIRMATION = 100421;

    static void register(StandInServer s) {
        s.route("/room/add", RoomApi::create);
        s.route("/room/get", r -> roomJson(r, room(r), r.user(), r.num(1000, "pageSize", "pagesize")));
        s.route("/room/getRoom", r -> roomJson(r, room(r), r.user(), 1000));
        s.route("/room/getRoomByJid", r -> roomJson(r, room(r), r.user(), 1000));
        s.route("/room/list/his", RoomApi::list);
        s.route("/room/update", RoomApi::update);
        s.route("/room/delete", RoomApi::delete);
        s.route("/room/join", RoomApi::join);
        s.route("/room/member/update", RoomApi::memberUpdate);
        s.route("/room/member/delete", RoomApi::memberDelete);
        s.route("/room/member/forbidden", RoomApi::forbidden);
        s.route("/room/member/setOfflineNoPushMsg", RoomApi::topOrMute);
        s.route("/room/member/setBeginMsgTime", RoomApi::beginMsgTime);
        s.route("/room/set/admin", RoomApi::setAdmin);
        s.route("/room/share/find", RoomApi::files);
        s.route("/room/add/share", RoomApi::addFile);
        s.route("/room/inviteJoinRoom", RoomApi::joinRequest);
    }

    static ServerState.Room room(Req r) {
        ServerState.Room room = r.state.room(r.need("roomId", "roomJid", "jid"));
        if (room == null) {
            throw new Refusal(ROOM_GONE, "该群组已解散");
        }
        return room;
    }

    static ServerState.Member manager(Req r, ServerState.Room room, ServerState.User me) {
        ServerState.Member m = room.members.get(me.userId);
        if (m == null || m.role > 2) {
            throw new Refusal(1060104, "只有群主或管理员可以操作");
        }
        return m;
    }

    static Map<String, Object> memberJson(ServerState.Member m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", m.userId);
        out.put("nickname", m.nickname);
        out.put("nickName", m.nickname);
        out.put("role", m.role);
        out.put("talkTime", m.talkTime);
        out.put("offlineNoPushMsg", m.offlineNoPushMsg);
        out.put("isOpenTopChat", m.isOpenTopChat);
        out.put("openTopChatTime", m.openTopChatTime);
        out.put("joinSeqNo", m.joinSeqNo);
        out.put("createTime", m.createTime);
        out.put("beginMsgTime", m.beginMsgTime);
        out.put("inviteUserId", m.inviteUserId);
        out.put("active", 1);
        return out;
    }

    /** The room as MucRoom reads it: members (up to pageSize), the caller's own member, notices. */
    static Map<String, Object> roomJson(Req r, ServerState.Room room, ServerState.User me, int pageSize) {
        synchronized (r.state) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", room.id);
            out.put("jid", room.jid);
            out.put("name", room.name);
            out.put("desc", room.desc);
            out.put("userId", room.userId);
            out.put("nickname", room.nickname);
            out.put("userSize", room.members.size());
            out.put("maxUserSize", room.maxUserSize);
            out.put("s", room.s);
            out.put("talkTime", room.talkTime);
            out.put("showRead", room.showRead);
            out.put("isSecretGroup", room.isSecretGroup);
            out.put("isNeedVerify", room.isNeedVerify);
            out.put("isLook", room.isLook);
            out.put("allowModifyCard", room.allowModifyCard);
            out.put("allowSendCard", room.allowSendCard);
            out.put("allowUploadFile", room.allowUploadFile);
            out.put("allowInviteFriend", room.allowInviteFriend);
            out.put("allowConference", room.allowConference);
            out.put("allowSpeakCourse", room.allowSpeakCourse);
            out.put("allowOpenLive", room.allowOpenLive);
            out.put("chatRecordTimeOut", room.chatRecordTimeOut);
            out.put("createTime", room.createTime);
            out.put("modifyTime", room.modifyTime);
            List<Object> members = new ArrayList<>();
            for (ServerState.Member m : room.members.values()) {
                if (members.size() < pageSize) {
                    members.add(memberJson(m));
                }
            }
            out.put("members", members);
            ServerState.Member self = room.members.get(me.userId);
            out.put("member", self == null ? null : memberJson(self));
            out.put("notices", new ArrayList<>(room.notices));
            Map<String, Object> notice = room.notices.isEmpty() ? null : room.notices.get(room.notices.size() - 1);
            out.put("notice", notice);
            return out;
        }
    }

    static ServerState.Member addMember(ServerState.Room room, ServerState.User u, int role, String inviter) {
        ServerState.Member m = new ServerState.Member();
        m.userId = u.userId;
        m.nickname = u.nickName;
        m.role = role;
        m.inviteUserId = inviter;
        m.createTime = System.currentTimeMillis() / 1000;
        m.joinSeqNo = room.members.size() + 1;
        room.members.put(u.userId, m);
        return m;
    }

    private static Object create(Req r) {
        ServerState.User me = r.user();
        String name = r.need("name", "roomName");
        String jid = r.str("jid");
        synchronized (r.state) {
            if (jid.isEmpty()) {
                jid = ServerState.uuidHex();
            } else if (r.state.room(jid) != null) {
                throw new Refusal(1060105, "该群组已存在");
            }
            ServerState.Room room = new ServerState.Room();
            room.id = r.state.newRoomId();
            room.jid = jid;
            room.name = name;
            room.desc = r.str("desc");
            room.userId = me.userId;
            room.nickname = me.nickName;
            room.createTime = System.currentTimeMillis() / 1000;
            room.modifyTime = room.createTime;
            room.allowInviteFriend = r.num(1, "allowInviteFriend");
            room.allowUploadFile = r.num(1, "allowUploadFile");
            room.allowConference = r.num(1, "allowConference");
            room.allowSpeakCourse = r.num(1, "allowSpeakCourse");
            addMember(room, me, 1, "");
            r.state.rooms.put(room.id, room);
            invite(r, room, me, r.str("text"));
            return roomJson(r, room, me, 1000);
        }
    }

    /** type 1 created, 2 saved (all mine here), 3 joined, else every room the caller is in. */
    private static Object list(Req r) {
        ServerState.User me = r.user();
        int type = r.num(0, "type");
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            for (ServerState.Room room : r.state.rooms.values()) {
                ServerState.Member m = room.members.get(me.userId);
                if (m != null && (type != 1 || m.role == 1) && (type != 3 || m.role != 1)) {
                    out.add(roomJson(r, room, me, 0));
                }
            }
        }
        return FriendApi.page(r, out, 0);
    }

    private static Object update(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            manager(r, room, me);
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                String v = e.getValue() == null ? "" : e.getValue();
                switch (e.getKey()) {
                    case "roomName":
                    case "name":
                        room.name = v;
                        break;
                    case "desc":
                        room.desc = v;
                        break;
                    case "notice":
                        Map<String, Object> n = new LinkedHashMap<>();
                        n.put("id", r.state.randomHex(12));
                        n.put("roomId", room.id);
                        n.put("text", v);
                        n.put("userId", me.userId);
                        n.put("nickname", me.nickName);
                        n.put("time", System.currentTimeMillis() / 1000);
                        room.notices.add(n);
                        r.state.events.onNotice(room.jid, v);
                        break;
                    case "talkTime":
                        room.talkTime = Long.parseLong(v);
                        r.state.events.onRoomMuted(room.jid, room.talkTime);
                        break;
                    case "showRead":
                        room.showRead = Integer.parseInt(v);
                        break;
                    case "isNeedVerify":
                        room.isNeedVerify = Integer.parseInt(v);
                        break;
                    case "isLook":
                        room.isLook = Integer.parseInt(v);
                        break;
                    case "maxUserSize":
                        room.maxUserSize = Integer.parseInt(v);
                        break;
                    case "allowInviteFriend":
                        room.allowInviteFriend = Integer.parseInt(v);
                        break;
                    case "allowUploadFile":
                        room.allowUploadFile = Integer.parseInt(v);
                        break;
                    case "allowSendCard":
                        room.allowSendCard = Integer.parseInt(v);
                        break;
                    case "allowModifyCard":
                        room.allowModifyCard = Integer.parseInt(v);
                        break;
                    case "allowConference":
                        room.allowConference = Integer.parseInt(v);
                        break;
                    case "allowSpeakCourse":
                        room.allowSpeakCourse = Integer.parseInt(v);
                        break;
                    case "chatRecordTimeOut":
                        room.chatRecordTimeOut = Double.parseDouble(v);
                        break;
                    default:
                        break;
                }
            }
            room.modifyTime = System.currentTimeMillis() / 1000;
        }
        // The app reloads the room only when the answer carries data.
        return roomJson(r, room, me, 0);
    }

    static void dissolve(Req r, ServerState.Room room) {
        List<String> ids;
        synchronized (r.state) {
            ids = new ArrayList<>(room.members.keySet());
            r.state.rooms.remove(room.id);
        }
        for (String id : ids) {
            r.state.events.onLeaveRoom(room.jid, id, true);
        }
    }

    private static Object delete(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        ServerState.Member m = room.members.get(me.userId);
        if (m == null || m.role != 1) {
            throw new Refusal(1060106, "只有群主可以解散群组");
        }
        dissolve(r, room);
        return null;
    }

    private static Object join(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            if (room.s == -1) {
                throw new Refusal(1060107, "该群组已被禁用");
            }
            if (room.isNeedVerify == 1 && !room.members.containsKey(me.userId)) {
                throw new Refusal(NEEDS_CONFIRMATION, "该群需要群主确认才能加入");
            }
            if (!room.members.containsKey(me.userId)) {
                addMember(room, me, 3, "");
                r.state.events.onJoinRoom(room.jid, me.userId);
            }
        }
        return null;
    }

    /** The caller asks to join a room that wants the owner's confirmation: the owner gets the request. */
    private static Object joinRequest(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            if (room.members.containsKey(me.userId)) {
                throw new Refusal(1060110, "你已在该群组中");
            }
        }
        r.state.events.onJoinRequest(room.jid, me.userId);
        return null;
    }

    /** Adds the users of the JSON array {@code text}; the result lists who was added and a tip. */
    static Map<String, Object> invite(Req r, ServerState.Room room, ServerState.User me, String text) {
        List<String> added = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (!text.isEmpty()) {
            Object ids = r.server.json(text);
            for (Object o : ids instanceof List ? (List<?>) ids : List.of(ids)) {
                String id = o instanceof Double ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
                ServerState.User u = r.state.user(id);
                if (u != null && u.userType != 2 && !room.members.containsKey(id)) {
                    if (room.members.size() >= room.maxUserSize) {
                        throw new Refusal(1060108, "群成员已满");
                    }
                    addMember(room, u, 3, me.userId);
                    r.state.events.onJoinRoom(room.jid, id);
                    added.add(id);
                    names.add(u.nickName);
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userIds", added);
        out.put("msg", added.isEmpty() ? "" : me.nickName + " 邀请 " + String.join("、", names) + " 加入了群聊");
        return out;
    }

    /** An invitation (text = JSON array of user ids) or one setting of one member. */
    private static Object memberUpdate(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            ServerState.Member mine = room.members.get(me.userId);
            if (mine == null) {
                throw new Refusal(1060101, "你不在该群组中");
            }
            if (r.has("text")) {
                if (mine.role > 2 && (room.isNeedVerify == 1 || room.allowInviteFriend == 0)) {
                    throw new Refusal(NEEDS_CONFIRMATION, "群主开启了群邀请确认，需群主确认");
                }
                return invite(r, room, me, r.str("text"));
            }
            ServerState.Member m = room.members.get(r.need("userId"));
            if (m == null) {
                throw new Refusal(1060101, "该成员不在群组中");
            }
            if (m != mine || !r.has("nickname")) {
                manager(r, room, me);
            }
            if (r.has("nickname")) {
                m.nickname = r.str("nickname");
                r.state.events.onNickNameChange(room.jid, m.userId, m.nickname);
            }
            if (r.has("talkTime") || r.has("muted")) {
                m.talkTime = r.lng(0, "talkTime", "muted");
                r.state.events.onMuted(room.jid, m.userId, m.talkTime);
            }
            if (r.has("role")) {
                m.role = r.num(m.role, "role");
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userIds", new ArrayList<>());
        out.put("msg", "");
        return out;
    }

    /** The caller leaves (the owner leaving disbands the room), or a manager removes a member. */
    private static Object memberDelete(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        String userId = r.str("userId").isEmpty() ? me.userId : r.str("userId");
        ServerState.Member m;
        synchronized (r.state) {
            m = room.members.get(userId);
            if (m == null) {
                throw new Refusal(1060101, "该成员不在群组中");
            }
            if (!userId.equals(me.userId)) {
                ServerState.Member mine = manager(r, room, me);
                if (m.role <= mine.role) {
                    throw new Refusal(1060104, "不能移除该成员");
                }
            }
        }
        if (m.role == 1) {
            dissolve(r, room);
        } else {
            synchronized (r.state) {
                room.members.remove(userId);
            }
            r.state.events.onLeaveRoom(room.jid, userId, false);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userIds", List.of(userId));
        out.put("msg", userId.equals(me.userId) ? m.nickname + " 退出了群聊" : m.nickname + " 被移出了群聊");
        return out;
    }

    private static Object forbidden(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        synchronized (r.state) {
            manager(r, room, me);
            for (ServerState.Member m : room.members.values()) {
                if (m.talkTime == -1 || m.talkTime > now) {
                    out.add(memberJson(m));
                }
            }
        }
        return FriendApi.page(r, out, 0);
    }

    /** type 1 pins (or unpins) the room for the caller, type 0 mutes its notifications. */
    private static Object topOrMute(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            ServerState.Member m = room.members.get(me.userId);
            if (m == null) {
                throw new Refusal(1060101, "你不在该群组中");
            }
            int on = r.num(0, "offlineNoPushMsg", "status");
            if (r.num(0, "type") == 1) {
                m.isOpenTopChat = on;
                m.openTopChatTime = on == 1 ? System.currentTimeMillis() / 1000 : 0;
            } else {
                m.offlineNoPushMsg = on;
            }
        }
        return null;
    }

    /** Clears the room's history for the caller: older messages are no longer served. */
    private static Object beginMsgTime(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            ServerState.Member m = room.members.get(me.userId);
            if (m == null) {
                throw new Refusal(1060101, "你不在该群组中");
            }
            m.beginMsgTime = System.currentTimeMillis();
        }
        return null;
    }

    /** type 2 makes the member a manager, 3 a plain member again; owner only. */
    private static Object setAdmin(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            ServerState.Member mine = room.members.get(me.userId);
            if (mine == null || mine.role != 1) {
                throw new Refusal(1060106, "只有群主可以设置管理员");
            }
            ServerState.Member m = room.members.get(r.need("touserId", "toUserId"));
            if (m == null || m == mine) {
                throw new Refusal(1060101, "该成员不在群组中");
            }
            m.role = r.num(2, "type") == 2 ? 2 : 3;
        }
        return null;
    }

    private static Object files(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            if (!room.members.containsKey(me.userId)) {
                throw new Refusal(1060101, "你不在该群组中");
            }
            for (int i = room.files.size() - 1; i >= 0; i--) {
                out.add(room.files.get(i));
            }
        }
        return FriendApi.page(r, out, 0);
    }

    private static Object addFile(Req r) {
        ServerState.User me = r.user();
        ServerState.Room room = room(r);
        synchronized (r.state) {
            ServerState.Member m = room.members.get(me.userId);
            if (m == null || m.role > 2 && room.allowUploadFile == 0) {
                throw new Refusal(1060109, "群主已关闭上传文件");
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("shareId", r.state.randomHex(12));
            f.put("roomId", room.id);
            f.put("userId", me.userId);
            f.put("nickname", m.nickname);
            f.put("name", r.need("name"));
            f.put("url", r.need("url"));
            f.put("size", r.lng(0, "size"));
            f.put("type", r.num(0, "type"));
            f.put("time", System.currentTimeMillis() / 1000);
            f.put("state", 0);
            room.files.add(f);
            // The app reloads the file list only when the answer carries data.
            return f;
        }
    }
}

/*
 * Stands in for the app's server: friends (attention list, search, add including the encrypted agree
 * form, delete, remark, pin and mute, black list, online state) and the stored messages the IM carried
 * (history, last chat list, delete, clear).
 */
package com.weltario.sxchatapp.server;

import com.weltario.sxchatapp.server.StandInServer.Refusal;
import com.weltario.sxchatapp.server.StandInServer.Req;
import com.weltario.sxchatapp.utils.secure.AES;
import com.weltario.sxchatapp.utils.secure.MAC;
import com.weltario.sxchatapp.utils.secure.MD5;
import com.weltario.sxchatapp.utils.secure.Parameter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FriendApi {

    static void register(StandInServer s) {
        s.route("/friends/attention/list", r -> attentionList(r, false));
        s.route("/friends/blacklist", r -> attentionList(r, true));
        s.route("/nearby/user", FriendApi::search);
        s.route("/friends/get", FriendApi::get);
        s.route("/friends/attention/add", FriendApi::add);
        s.route("/friends/add", FriendApi::agree);
        s.route("/friends/delete", FriendApi::delete);
        s.route("/friends/update", FriendApi::update);
        s.route("/friends/remark", FriendApi::remark);
        s.route("/friends/update/OfflineNoPushMsg", FriendApi::topOrMute);
        s.route("/friends/blacklist/add", r -> black(r, 1));
        s.route("/friends/blacklist/delete", r -> black(r, 0));
        s.route("/user/getOnLine", r -> r.state.events.isOnline(r.str("userId").isEmpty() ? r.user().userId : r.str("userId")) ? 1 : 0);
        s.route("/message/chat_msgs", r -> history(r, false));
        s.route("/message/chat_muc_msgs", r -> history(r, true));
        s.route("/message/getLastChatList", FriendApi::lastChats);
        s.route("/message/deleteMsg", FriendApi::deleteMessage);
        s.route("/message/emptyMyMsg", FriendApi::emptyMessages);
    }

    static ServerState.User other(Req r) {
        ServerState.User u = r.state.user(r.need("toUserId", "userId"));
        if (u == null) {
            throw new Refusal(1040102, "用户不存在");
        }
        return u;
    }

    /** The relation as the app's AttentionUser reads it. */
    static Map<String, Object> attention(ServerState state, ServerState.Friend f) {
        ServerState.User to = state.user(f.toUserId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", f.userId);
        m.put("toUserId", f.toUserId);
        m.put("account", to == null ? "" : to.account);
        m.put("toNickName", to == null ? "" : to.nickName);
        m.put("remarkName", f.remarkName);
        m.put("describe", f.describe);
        m.put("createTime", f.createTime);
        m.put("status", f.blacklist == 1 ? -1 : f.status);
        m.put("blacklist", f.blacklist);
        m.put("offlineNoPushMsg", f.offlineNoPushMsg);
        m.put("openTopChatTime", f.openTopChatTime);
        m.put("isOpenSnapchat", f.isOpenSnapchat);
        m.put("chatRecordTimeOut", f.chatRecordTimeOut);
        m.put("fromAddType", f.fromAddType);
        m.put("companyId", 0);
        m.put("toUserType", to == null ? 0 : to.userType);
        return m;
    }

    private static Object attentionList(Req r, boolean black) {
        ServerState.User me = r.user();
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            for (ServerState.Friend f : r.state.friends.values()) {
                if (f.userId.equals(me.userId) && (black ? f.blacklist == 1 : f.status == 2 && f.blacklist == 0)) {
                    out.add(attention(r.state, f));
                }
            }
        }
        return page(r, out, black ? 0 : -1);
    }

    /** The page of {@code pageIndex}/{@code pageSize} (0-based), or everything when no size is given. */
    static List<Object> page(Req r, List<Object> all, int firstIndex) {
        int size = r.num(0, "pageSize", "pagesize");
        if (size <= 0 || firstIndex < 0) {
            return all;
        }
        int from = Math.max(0, r.num(firstIndex, "pageIndex", "index", "pagest") - firstIndex) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The caller's relation to toUserId (status 0 when there is none). */
    private static Object get(Req r) {
        ServerState.User me = r.user();
        ServerState.User to = other(r);
        synchronized (r.state) {
            ServerState.Friend f = r.state.friend(me.userId, to.userId);
            if (f == null) {
                f = new ServerState.Friend();
                f.userId = me.userId;
                f.toUserId = to.userId;
            }
            return attention(r.state, f);
        }
    }

    private static Object search(Req r) {
        ServerState.User me = r.user();
        String key = r.str("nickname", "keyword").trim();
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            for (ServerState.User u : r.state.users.values()) {
                if (u != me && u.userType != 2 && !key.isEmpty() && (u.userId.equals(key) || key.equals(u.telephone)
                        || key.equals(u.account) || u.nickName.contains(key))) {
                    out.add(AccountApi.userJson(r.state, u, me));
                }
            }
        }
        return page(r, out, 0);
    }

    /**
     * A friend request: 2 when the other side takes friends without verification, 4 when the other
     * side had asked first (both become friends), else 1 (pending until the other side agrees).
     */
    private static Object add(Req r) {
        ServerState.User me = r.user();
        ServerState.User to = other(r);
        if (to == me) {
            throw new Refusal(1050101, "不能添加自己");
        }
        int type;
        synchronized (r.state) {
            if (r.state.isBlockedBy(me.userId, to.userId)) {
                throw new Refusal(1050102, "对方已将你拉黑");
            }
            ServerState.Friend mine = r.state.relation(me.userId, to.userId);
            ServerState.Friend theirs = r.state.friend(to.userId, me.userId);
            mine.fromAddType = r.num(0, "fromAddType");
            mine.blacklist = 0;
            if (theirs != null && theirs.status >= 1 && theirs.blacklist == 0) {
                type = theirs.status == 2 ? 2 : 4;
                befriend(r.state, me.userId, to.userId);
            } else if (Integer.valueOf(0).equals(to.settings.get("friendsVerify"))) {
                type = 2;
                befriend(r.state, me.userId, to.userId);
            } else {
                mine.status = Math.max(mine.status, 1);
                type = mine.status == 2 ? 2 : 1;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("type", type);
        out.put("toUserId", to.userId);
        out.put("toNickName", to.nickName);
        return out;
    }

    static void befriend(ServerState state, String a, String b) {
        state.relation(a, b).status = 2;
        state.relation(b, a).status = 2;
    }

    /** Agreeing to a request: the ids come signed and encrypted with MD5 of the app secret. */
    private static Object agree(Req r) {
        ServerState.User me = r.user();
        ServerState.User to = other(r);
        byte[] key = MD5.encrypt(AccountApi.API_KEY);
        Map<String, Object> data = AccountApi.jsonMap(r, AES.decryptStringFromBase64(r.need("data"), key));
        Object mac = data.remove("mac");
        AccountApi.checkMac(MAC.encodeBase64((AccountApi.API_KEY + Parameter.joinValues(data) + r.str("salt"))
                .getBytes(StandardCharsets.UTF_8), key), String.valueOf(mac));
        if (!me.userId.equals(AccountApi.str(data.get("userId"))) || !to.userId.equals(AccountApi.str(data.get("toUserId")))) {
            throw new Refusal(1010101, "参数错误");
        }
        synchronized (r.state) {
            ServerState.Friend theirs = r.state.friend(to.userId, me.userId);
            if (theirs == null || theirs.status < 1) {
                throw new Refusal(1050103, "对方没有申请添加你为好友");
            }
            befriend(r.state, me.userId, to.userId);
        }
        return null;
    }

    private static Object delete(Req r) {
        ServerState.User me = r.user();
        ServerState.User to = other(r);
        synchronized (r.state) {
            r.state.relation(me.userId, to.userId).status = 0;
            r.state.relation(to.userId, me.userId).status = 0;
        }
        return null;
    }

    private static Object update(Req r) {
        ServerState.User me = r.user();
        synchronized (r.state) {
            ServerState.Friend f = r.state.relation(me.userId, other(r).userId);
            if (r.has("chatRecordTimeOut")) {
                f.chatRecordTimeOut = Double.parseDouble(r.need("chatRecordTimeOut"));
            }
            if (r.has("markContent")) {
                f.remarkName = r.str("markContent");
            }
            if (r.has("describe")) {
                f.describe = r.str("describe");
            }
        }
        return null;
    }

    private static Object remark(Req r) {
        ServerState.User me = r.user();
        synchronized (r.state) {
            r.state.relation(me.userId, other(r).userId).remarkName = r.str("remarkName");
        }
        return null;
    }

    /** type 2 pins (offlineNoPushMsg 1) or unpins the chat; any other type mutes it. */
    private static Object topOrMute(Req r) {
        ServerState.User me = r.user();
        synchronized (r.state) {
            ServerState.Friend f = r.state.relation(me.userId, other(r).userId);
            int on = r.num(0, "offlineNoPushMsg", "status");
            if (r.num(0, "type") == 2) {
                f.openTopChatTime = on == 1 ? System.currentTimeMillis() / 1000 : 0;
            } else {
                f.offlineNoPushMsg = on;
            }
            return attention(r.state, f);
        }
    }

    private static Object black(Req r, int on) {
        ServerState.User me = r.user();
        ServerState.User to = other(r);
        synchronized (r.state) {
            ServerState.Friend f = r.state.relation(me.userId, to.userId);
            if (on == 0 && f.blacklist == 0) {
                throw new Refusal(1050104, "对方不在黑名单中");
            }
            f.blacklist = on;
            return attention(r.state, f);
        }
    }

    // ---- messages ----

    static Map<String, Object> record(ServerState.Message m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("_id", m.messageId);
        out.put("messageId", m.messageId);
        out.put("message", m.json);
        out.put("room_jid", m.room ? m.toId : "");
        out.put("sender_jid", m.fromUserId);
        out.put("sender", m.fromUserId);
        out.put("receiver", m.room ? "" : m.toId);
        out.put("ts", String.valueOf(m.timeSend));
        out.put("timeSend", String.valueOf(m.timeSend));
        out.put("contentType", m.type);
        out.put("content", m.content);
        out.put("deleteTime", m.deleteTime);
        out.put("readCount", 0);
        out.put("seqNo", m.seqNo);
        return out;
    }

    /** True when the message belongs to {@code userId}'s conversation with {@code other}. */
    static boolean between(ServerState.Message m, String userId, String other) {
        return !m.room && (m.fromUserId.equals(userId) && m.toId.equals(other) || m.fromUserId.equals(other) && m.toId.equals(userId));
    }

    private static Object history(Req r, boolean room) {
        ServerState.User me = r.user();
        long end = r.lng(0, "endTime");
        long start = r.lng(0, "startTime", "start_time");
        int size = r.num(300, "pageSize", "pagesize");
        int maxType = r.num(Integer.MAX_VALUE, "maxType");
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            String target;
            long from = start;
            if (room) {
                ServerState.Room rm = r.state.room(r.need("roomId", "roomJid"));
                ServerState.Member member = rm == null ? null : rm.members.get(me.userId);
                if (member == null) {
                    throw new Refusal(1060101, "你不在该群组中");
                }
                target = rm.jid;
                from = Math.max(from, member.beginMsgTime);
            } else {
                target = r.need("receiver", "toUserId");
            }
            List<ServerState.Message> all = r.state.messages;
            for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
                ServerState.Message m = all.get(i);
                boolean mine = room ? m.room && m.toId.equals(target) : between(m, me.userId, target);
                if (mine && !m.hiddenFor.contains(me.userId) && m.type <= maxType
                        && (end <= 0 || m.timeSend < end) && m.timeSend > from) {
                    out.add(record(m));
                }
            }
        }
        return out;
    }

    /** The newest message of each conversation of the caller (single chats and rooms). */
    private static Object lastChats(Req r) {
        ServerState.User me = r.user();
        long start = r.lng(0, "startTime");
        Map<String, Map<String, Object>> byJid = new LinkedHashMap<>();
        synchronized (r.state) {
            for (ServerState.Message m : r.state.messages) {
                String jid;
                if (m.room) {
                    ServerState.Room rm = r.state.room(m.toId);
                    ServerState.Member member = rm == null ? null : rm.members.get(me.userId);
                    if (member == null || m.timeSend <= member.beginMsgTime) {
                        continue;
                    }
                    jid = m.toId;
                } else if (m.fromUserId.equals(me.userId) || m.toId.equals(me.userId)) {
                    jid = m.fromUserId.equals(me.userId) ? m.toId : m.fromUserId;
                } else {
                    continue;
                }
                if (m.hiddenFor.contains(me.userId) || m.timeSend <= start) {
                    continue;
                }
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("jid", jid);
                l.put("userId", me.userId);
                l.put("type", m.type);
                l.put("messageId", m.messageId);
                l.put("objectId", m.messageId);
                l.put("timeSend", m.timeSend);
                l.put("content", m.content);
                l.put("isRoom", m.room ? 1 : 0);
                l.put("isEncrypt", false);
                l.put("encryptType", 0);
                l.put("from", m.fromUserId);
                l.put("fromUserName", m.fromUserName);
                l.put("to", m.toId);
                l.put("toUserName", m.toUserName);
                l.put("seqNo", m.seqNo);
                byJid.remove(jid);
                byJid.put(jid, l);
            }
        }
        List<Object> out = new ArrayList<>(byJid.values());
        out.sort(Comparator.comparingLong(o -> -((Number) ((Map<?, ?>) o).get("timeSend")).longValue()));
        return out;
    }

    /** delete 1 hides the message for the caller; 2 withdraws it for everyone (its sender only). */
    private static Object deleteMessage(Req r) {
        ServerState.User me = r.user();
        int mode = r.num(1, "delete", "deleteType");
        synchronized (r.state) {
            for (String id : r.need("messageId").split(",")) {
                ServerState.Message m = r.state.message(id.trim());
                if (m == null) {
                    throw new Refusal(1060102, "消息不存在");
                }
                boolean party = m.fromUserId.equals(me.userId) || m.toId.equals(me.userId)
                        || m.room && r.state.roomMemberIds(m.toId).contains(me.userId);
                if (!party || mode == 2 && !m.fromUserId.equals(me.userId)) {
                    throw new Refusal(1060103, "无权删除该消息");
                }
                if (mode == 2) {
                    r.state.messages.remove(m);
                } else {
                    m.hiddenFor.add(me.userId);
                }
            }
        }
        return null;
    }

    /** Clears the caller's conversation with toUserId, or all of the caller's chats when it is empty. */
    private static Object emptyMessages(Req r) {
        ServerState.User me = r.user();
        String to = r.str("toUserId");
        synchronized (r.state) {
            for (ServerState.Message m : r.state.messages) {
                boolean all = to.isEmpty() && !m.room && (m.fromUserId.equals(me.userId) || m.toId.equals(me.userId));
                if (all || !to.isEmpty() && between(m, me.userId, to)) {
                    m.hiddenFor.add(me.userId);
                }
            }
        }
        return null;
    }
}

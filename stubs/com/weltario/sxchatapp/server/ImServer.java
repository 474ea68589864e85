/*
 * Stands in for the app's server: its IM listener. A ServerSocket on 127.0.0.1 speaking the app's
 * frames (com.weltario.sxchatapp.im.ImFrame) on the state the HTTP side keeps (ServerState): it signs a
 * connection in by user id and password hash, acks each message by packetId, delivers it to every
 * connection of the recipient and the sender's other connections, fans room messages out to the
 * members and refuses a muted one, relays read receipts and new-friend messages (applying them to the
 * friend lists), and tells an older connection of the same user that it was logged in elsewhere.
 *
 *   StandInServer.start(0, 0, ImServer::start)
 */
package com.weltario.sxchatapp.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltario.sxchatapp.im.ImFrame;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImServer implements StandInServer.ImListener, ServerState.Events {
    private final ServerState state;
    private final ServerSocket serverSocket;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    /** One signed-in (or signing-in) connection. */
    public class Conn {
        final Socket socket;
        final OutputStream out;
        final int salt;
        volatile String userId, resource = "", deviceId = "";
        /** Rooms this connection left with LEAVE_ROOM (until it joins again). */
        final Set<String> leftRooms = new HashSet<>();

        Conn(Socket socket, int salt) throws IOException {
            this.socket = socket;
            this.salt = salt;
            this.out = new BufferedOutputStream(socket.getOutputStream());
        }

        synchronized boolean send(short command, Object body) {
            try {
                ImFrame.write(out, salt, command, body instanceof String ? (String) body : gson.toJson(body));
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        /** Drops the connection as if the network failed (the app reconnects). */
        public void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        public String getUserId() {
            return userId;
        }
    }

    private ImServer(ServerState state, int port) throws IOException {
        this.state = state;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        state.events = this;
        Thread accept = new Thread(this::acceptLoop, "stand-in-im");
        accept.setDaemon(true);
        accept.start();
    }

    /** The ImStarter of StandInServer.start. */
    public static ImServer start(ServerState state, int port) throws IOException {
        return new ImServer(state, port);
    }

    @Override
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) {
            c.close();
        }
    }

    /** The signed-in connections of a user. */
    public List<Conn> connections(String userId) {
        List<Conn> out = new ArrayList<>();
        for (Conn c : conns) {
            if (userId.equals(c.userId)) {
                out.add(c);
            }
        }
        return out;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "stand-in-im-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Conn conn = null;
        try {
            int salt = random.nextInt();
            OutputStream raw = socket.getOutputStream();
            raw.write(new byte[]{(byte) (salt >> 24), (byte) (salt >> 16), (byte) (salt >> 8), (byte) salt});
            raw.flush();
            conn = new Conn(socket, salt);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            while (true) {
                ImFrame frame = ImFrame.read(in, salt);
                JsonObject body = JsonParser.parseString(frame.body).getAsJsonObject();
                if (frame.command == ImFrame.AUTH) {
                    if (!auth(conn, body)) {
                        return;
                    }
                } else if (conn.userId != null) {
                    handle(conn, frame.command, body);
                }
            }
        } catch (Exception e) {
            // the connection ended or sent a broken frame
        } finally {
            if (conn != null) {
                conn.close();
            } else {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private boolean auth(Conn conn, JsonObject body) {
        String userId = str(body, "userId");
        if (!state.checkPassword(userId, str(body, "password"))) {
            conn.send(ImFrame.AUTH_RESULT, Map.of("code", 0, "msg", "账号或密码错误"));
            return false;
        }
        conn.resource = str(body, "resource");
        conn.deviceId = str(body, "deviceId");
        // the same user on the same resource: the older connection is logged in elsewhere
        for (Conn old : connections(userId)) {
            if (old.resource.equals(conn.resource)) {
                old.send(ImFrame.CONFLICT, Map.of());
                old.close();
            }
        }
        conn.userId = userId;
        conns.add(conn);
        conn.send(ImFrame.AUTH_RESULT, Map.of("code", 1));
        return true;
    }

    private void handle(Conn conn, short command, JsonObject body) {
        switch (command) {
            case ImFrame.PING:
                conn.send(ImFrame.PING, Map.of());
                break;
            case ImFrame.CHAT:
                chat(conn, body);
                break;
            case ImFrame.MUC_CHAT:
                roomChat(conn, body);
                break;
            case ImFrame.NEW_FRIEND:
                newFriend(conn, body);
                break;
            case ImFrame.READ: {
                body.addProperty("fromUserId", conn.userId);
                for (Conn c : connections(str(body, "toUserId"))) {
                    c.send(ImFrame.READ, body.toString());
                }
                break;
            }
            case ImFrame.JOIN_ROOM:
                synchronized (conn.leftRooms) {
                    conn.leftRooms.remove(str(body, "roomJid"));
                }
                break;
            case ImFrame.LEAVE_ROOM:
                synchronized (conn.leftRooms) {
                    conn.leftRooms.add(str(body, "roomJid"));
                }
                break;
            default:
                break;
        }
    }

    private void chat(Conn conn, JsonObject msg) {
        String to = str(msg, "toUserId");
        msg.addProperty("fromUserId", conn.userId);
        if (state.isBlockedBy(conn.userId, to)) {
            ack(conn, msg, 2, "对方已将你拉黑");
            return;
        }
        save(msg, false);
        String json = msg.toString();
        for (Conn c : conns) {
            if (c != conn && (to.equals(c.userId) || conn.userId.equals(c.userId))) {
                c.send(ImFrame.CHAT, json);
            }
        }
        ack(conn, msg, 1, "");
    }

    private void roomChat(Conn conn, JsonObject msg) {
        String jid = str(msg, "toUserId");
        msg.addProperty("fromUserId", conn.userId);
        String refusal = state.roomRefusal(jid, conn.userId);
        if (refusal != null) {
            ack(conn, msg, 2, refusal);
            return;
        }
        save(msg, true);
        String json = msg.toString();
        List<String> members = state.roomMemberIds(jid);
        for (Conn c : conns) {
            boolean left;
            synchronized (c.leftRooms) {
                left = c.leftRooms.contains(jid);
            }
            if (c != conn && !left && members.contains(c.userId)) {
                c.send(ImFrame.MUC_CHAT, json);
            }
        }
        ack(conn, msg, 1, "");
    }

    /** 500 request, 508 added, 507 black list, 509 off the black list: applied, then relayed. */
    private void newFriend(Conn conn, JsonObject msg) {
        String from = conn.userId;
        String to = str(msg, "toUserId");
        int type = msg.has("type") ? msg.get("type").getAsInt() : 0;
        if (state.user(to) == null) {
            ack(conn, msg, 2, "用户不存在");
            return;
        }
        synchronized (state) {
            if (type == 500 && !state.areFriends(from, to)) {
                state.relation(from, to).status = Math.max(state.relation(from, to).status, 1);
            } else if (type == 508) {
                state.relation(from, to).status = 2;
                state.relation(to, from).status = 2;
            } else if (type == 507) {
                state.relation(from, to).blacklist = 1;
            } else if (type == 509) {
                state.relation(from, to).blacklist = 0;
            }
        }
        msg.addProperty("fromUserId", from);
        String json = msg.toString();
        for (Conn c : connections(to)) {
            c.send(ImFrame.NEW_FRIEND, json);
        }
        ack(conn, msg, 1, "");
    }

    private void save(JsonObject msg, boolean room) {
        // a withdraw (202) is relayed, not kept: the message it names is gone from the history
        if (msg.has("type") && msg.get("type").getAsInt() == 202) {
            return;
        }
        state.saveMessage(str(msg, "packetId"), str(msg, "fromUserId"), str(msg, "fromUserName"),
                str(msg, "toUserId"), room, msg.has("type") ? msg.get("type").getAsInt() : 0,
                str(msg, "content"), msg.has("timeSend") ? msg.get("timeSend").getAsLong() : System.currentTimeMillis(),
                msg.toString());
    }

    private void ack(Conn conn, JsonObject msg, int ackState, String reason) {
        conn.send(ImFrame.ACK, Map.of("packetId", str(msg, "packetId"), "state", ackState, "msg", reason));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- what the HTTP side tells the IM side ----

    private void roomEvent(String toUserId, String event, String jid, String userId, String name, long time) {
        Map<String, Object> body = Map.of("event", event, "roomJid", jid, "userId", userId,
                "name", name == null ? "" : name, "time", time);
        for (Conn c : connections(toUserId)) {
            c.send(ImFrame.ROOM_EVENT, body);
        }
    }

    @Override
    public void onLeaveRoom(String jid, String userId, boolean roomDeleted) {
        roomEvent(userId, roomDeleted ? "deleted" : "kicked", jid, userId, "", 0);
    }

    @Override
    public void onNickNameChange(String jid, String userId, String nickname) {
        for (String member : state.roomMemberIds(jid)) {
            roomEvent(member, "nickname", jid, userId, nickname, 0);
        }
    }

    @Override
    public void onMuted(String jid, String userId, long talkTime) {
        roomEvent(userId, "banned", jid, userId, "", talkTime);
    }

    @Override
    public void onRoomMuted(String jid, long talkTime) {
        synchronized (state) {
            ServerState.Room room = state.room(jid);
            for (ServerState.Member m : room == null ? List.<ServerState.Member>of() : room.members.values()) {
                if (m.role > 2) {
                    roomEvent(m.userId, "allBanned", jid, m.userId, "", talkTime);
                }
            }
        }
    }

    @Override
    public void onNotice(String jid, String text) {
        for (String member : state.roomMemberIds(jid)) {
            roomEvent(member, "notice", jid, "", text, 0);
        }
    }

    @Override
    public void onJoinRoom(String jid, String userId) {
        ServerState.Room room = state.room(jid);
        if (room == null) {
            return;
        }
        Map<String, Object> body = Map.of("event", "joined", "roomJid", jid, "roomId", room.id, "userId", userId,
                "name", room.name, "time", 0);
        for (Conn c : connections(userId)) {
            c.send(ImFrame.ROOM_EVENT, body);
        }
    }

    /** The request reaches the owner as the app's own sends it: a type 916 chat message from the user. */
    @Override
    public void onJoinRequest(String jid, String userId) {
        ServerState.Room room = state.room(jid);
        ServerState.User user = state.user(userId);
        if (room == null || user == null) {
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("userIds", userId);
        request.addProperty("userNames", user.nickName);
        request.addProperty("roomJid", jid);
        request.addProperty("isInvite", "1");
        request.addProperty("reason", "");
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 916);
        msg.addProperty("fromUserId", userId);
        msg.addProperty("fromUserName", user.nickName);
        msg.addProperty("toUserId", room.userId);
        msg.addProperty("packetId", ServerState.uuidHex());
        msg.addProperty("timeSend", System.currentTimeMillis());
        msg.addProperty("objectId", request.toString());
        save(msg, false);
        for (Conn c : connections(room.userId)) {
            c.send(ImFrame.CHAT, msg.toString());
        }
    }

    @Override
    public boolean isOnline(String userId) {
        return !connections(userId).isEmpty();
    }

    /** A login over HTTP on another device: the user's connections from other devices end. */
    @Override
    public void onLogin(String userId, String deviceId) {
        for (Conn c : connections(userId)) {
            if (!c.deviceId.equals(deviceId == null ? "" : deviceId)) {
                c.send(ImFrame.CONFLICT, Map.of());
                c.close();
            }
        }
    }
}

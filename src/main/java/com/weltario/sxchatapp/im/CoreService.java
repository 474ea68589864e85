/*
 * Runs a foreground service that holds one TCP connection to the IM server for the signed-in user
 * and turns server frames into stored messages, friend changes and room updates. A daemon
 * connection thread connects, reads the salt, sends AUTH and then blocks reading frames. It posts
 * each frame to the main thread, where onFrame first checks that the frame still belongs to the
 * current socket. Writes and pings go through a single-thread scheduled executor, so socket output
 * never runs on the main thread or the reader thread. Sent items wait in pending by packetId until
 * an ACK settles them, or until the connection drops and all of them are failed. The fields
 * socket, out, salt and authenticated are shared by these threads and are set or cleared together
 * under the service's lock.
 */
package com.weltario.sxchatapp.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.weltario.sxchatapp.AppConfig;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.broadcast.MsgBroadcast;
import com.weltario.sxchatapp.broadcast.MucgroupUpdateUtil;
import com.weltario.sxchatapp.broadcast.ReadBroadcastReceiver;
import com.weltario.sxchatapp.db.bean.Friend;
import com.weltario.sxchatapp.db.dao.ChatMessageDao;
import com.weltario.sxchatapp.db.dao.FriendDao;
import com.weltario.sxchatapp.db.dao.NewFriendDao;
import com.weltario.sxchatapp.event.EventRoomMemberDel;
import com.weltario.sxchatapp.im.entity.MucRoom;
import com.weltario.sxchatapp.im.entity.MucRoomMember;
import com.weltario.sxchatapp.helper.FriendHelper;
import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.im.entity.NewFriendMessage;
import com.weltario.sxchatapp.im.handle.HandleAudioMessage;
import com.weltario.sxchatapp.im.handle.HandleCompanyMessage;
import com.weltario.sxchatapp.im.handle.HandleCustomerMessage;
import com.weltario.sxchatapp.livedatabus.LiveDataBus;
import com.weltario.sxchatapp.livedatabus.event.EventBanned;
import com.weltario.sxchatapp.livedatabus.event.MessageBack;
import com.weltario.sxchatapp.livedatabus.event.MessageReadStatue;
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatSystemHolder;
import com.weltario.sxchatapp.utils.DeviceInfoUtil;
import com.weltario.sxchatapp.utils.PreferenceUtils;
import com.weltario.sxchatapp.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the IM connection of the signed-in user: connects to the config's xMPPHost:tcpPort, signs
 * in with the user id and password hash, pings every xmppPingTime seconds, reconnects when the
 * connection drops, and reads frames on a background thread, handing each to the main thread.
 */
public class CoreService extends Service {
    /**
     * States passed to ListenerManager: ING when each connect attempt starts, SUCCESS on an
     * accepted AUTH_RESULT, and NOT once a drop leaves no current socket.
     */
    public static final int AUTH_STATE_NOT = 0;
    public static final int AUTH_STATE_ING = 1;
    public static final int AUTH_STATE_SUCCESS = 2;
    /** The client's resource: a newer connection on the same resource replaces this one. */
    static final String RESOURCE = "android";
    /**
     * Sleep between reconnect attempts. It is static, so every instance uses it, and reconnectNow
     * can cut the sleep short by interrupting the thread.
     */
    static long reconnectDelayMs = 2000;
    private static final int NOTIFICATION_ID = 1001;

    /**
     * onFrame, onDisconnected and auth-state changes are posted here, so the DAO, listener and
     * LiveDataBus setValue calls they make run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Writes and pings: socket output stays off the main thread. */
    private ScheduledExecutorService writer;
    private ReadBroadcastReceiver readReceiver;

    /**
     * Set from the start intent. The connection loop reads them when it builds each AUTH frame, so
     * new values take effect on the next connection.
     */
    private volatile String userId, password, nickName;
    /**
     * Cleared by logout, onDestroy, a refused auth or a conflict. The connection loop stops
     * retrying once it sees false.
     */
    private volatile boolean running;
    private volatile boolean authenticated;
    /**
     * Current connection, or null while down. Frames and disconnects that carry an older socket
     * are dropped by comparing them with this field.
     */
    private volatile Socket socket;
    private volatile OutputStream out;
    /**
     * Salt the server sent at the start of the current connection. write masks every outgoing
     * header with it.
     */
    private volatile int salt;
    /**
     * Written by the reader thread on every frame and checked by the ping task for silence.
     */
    private volatile long lastReceived;
    private Thread connectionThread;
    /** Sent messages waiting for the server's ack, by packetId. */
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();

    /**
     * A sent item waiting for its ACK. Exactly one of chat and newFriend is set, and onAck uses
     * that to choose which listener to notify.
     */
    private static class Pending {
        final String toUserId;
        final ChatMessage chat;
        final NewFriendMessage newFriend;

        Pending(String toUserId, ChatMessage chat, NewFriendMessage newFriend) {
            this.toUserId = toUserId;
            this.chat = chat;
            this.newFriend = newFriend;
        }
    }

    /**
     * onStartCommand reads these three extras. The presence of the userId extra decides whether
     * the held credentials are replaced.
     */
    public static Intent getIntent(Context context, String userId, String password, String nickName) {
        Intent intent = new Intent(context, CoreService.class);
        intent.putExtra("userId", userId);
        intent.putExtra("password", password);
        intent.putExtra("nickName", nickName);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One thread runs every write and ping, so frames go out one at a time in queue order.
        writer = Executors.newSingleThreadScheduledExecutor();
        readReceiver = new ReadBroadcastReceiver(this);
        ContextCompat.registerReceiver(this, readReceiver, new IntentFilter(ReadBroadcastReceiver.ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // Publishes this instance through CoreManager; onDestroy clears the reference only if it
        // still points here.
        CoreManager.sService = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, before anything else, so each start call brings the service into
        // the foreground.
        startInForeground();
        if (intent != null && intent.hasExtra("userId")) {
            String newUserId = intent.getStringExtra("userId");
            boolean sameUser = TextUtils.equals(newUserId, userId);
            userId = newUserId;
            password = intent.getStringExtra("password");
            nickName = intent.getStringExtra("nickName");
            // A different user drops the old socket: the reader fails and the loop reconnects with
            // the new credentials if mKeepConnected allows. The same user keeps the live
            // connection. Example: connected as "a", a start for "a" closes nothing, while a start
            // for "b" closes the socket and the next AUTH carries "b".
            if (!sameUser) closeSocket();
        }
        // A null intent, as in a sticky restart, reuses the user fields already held. connect
        // returns early while the loop thread is alive, so repeated starts never add a second
        // thread.
        if (userId != null) connect();
        return START_STICKY;
    }

    private void startInForeground() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel("im", "IM", NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(this, "im");
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager())).build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // running is cleared before the close, so the loop woken by the closed socket exits
        // instead of reconnecting.
        running = false;
        closeSocket();
        writer.shutdownNow();
        unregisterReceiver(readReceiver);
        if (CoreManager.sService == this) CoreManager.sService = null;
        // Any item still waiting for an ACK is marked failed (state 2) before the service goes.
        failPending();
        super.onDestroy();
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    // ---- connection ----

    private synchronized void connect() {
        // running is set before the alive check, so a loop thread that is still alive keeps
        // retrying rather than exiting.
        running = true;
        if (connectionThread != null && connectionThread.isAlive()) return;
        connectionThread = new Thread(this::connectionLoop, "im-connection");
        connectionThread.setDaemon(true);
        connectionThread.start();
    }

    /** Retries at once when the connection is down and waiting to reconnect. */
    synchronized void reconnectNow() {
        if (connectionThread != null && connectionThread.isAlive()) {
            // A null socket means the loop is between attempts, and the interrupt ends its sleep
            // at once. A live connection is left alone.
            if (socket == null) connectionThread.interrupt();
        } else if (userId != null) {
            connect();
        }
    }

    /**
     * No failPending here: the closed socket makes the reader fail, and its posted onDisconnected
     * finds no current socket, then sets NOT and fails the pending items.
     */
    void logout() {
        running = false;
        closeSocket();
        stopForeground(true);
        stopSelf();
    }

    private void connectionLoop() {
        while (running) {
            Socket s = new Socket();
            try {
                // Posted because this runs on the connection thread while listeners expect the
                // main thread.
                mainHandler.post(() -> setAuthState(AUTH_STATE_ING));
                AppConfig config = CoreManager.getInstance(this).getConfig();
                // Milliseconds from XMPPTimeOut seconds, with 15 when the value is not positive.
                // Example: 20 gives 20000 ms, and 0 gives 15000 ms.
                int timeout = (config.XMPPTimeOut > 0 ? config.XMPPTimeOut : 15) * 1000;
                s.connect(new InetSocketAddress(config.XMPPHost, config.tcpPort), timeout);
                InputStream in = new BufferedInputStream(s.getInputStream());
                // The salt is read before anything is published, so a failure here leaves the
                // current fields untouched.
                int connectionSalt = ImFrame.readSalt(in);
                // The fields are published together under the lock that closeSocket uses. Checking
                // running inside it stops a logout during connect from being followed by a newly
                // installed socket.
                synchronized (this) {
                    if (!running) throw new IOException("stopped");
                    authenticated = false;
                    socket = s;
                    out = new BufferedOutputStream(s.getOutputStream());
                    salt = connectionSalt;
                }
                // Reset so the first ping check does not see the previous connection's time and
                // close the new socket at once.
                lastReceived = System.currentTimeMillis();
                // Ping period in seconds, 30 when xmppPingTime is not positive.
                schedulePing(config.xmppPingTime > 0 ? config.xmppPingTime : 30, s);
                JSONObject auth = new JSONObject().put("userId", userId).put("password", password)
                        .put("nickName", nickName).put("resource", RESOURCE)
                        .put("deviceId", DeviceInfoUtil.getDeviceId(this));
                // AUTH goes through the writer queue. authenticated stays false until onFrame
                // accepts AUTH_RESULT, so sends before then are refused.
                send(ImFrame.AUTH, auth.toString());
                while (true) {
                    // Blocks for one frame. The inner loop ends only by an exception: a closed
                    // socket, end of stream, a bad length or bad JSON.
                    ImFrame frame = ImFrame.read(in, connectionSalt);
                    lastReceived = System.currentTimeMillis();
                    // logged in elsewhere or refused: no reconnect, whenever the main thread gets to it
                    if (frame.command == ImFrame.CONFLICT || frame.command == ImFrame.AUTH_RESULT
                            && new JSONObject(frame.body).optInt("code") != 1) {
                        // Set on the reader thread, so that when the server then closes the socket
                        // the loop does not reconnect, even before onFrame has run.
                        running = false;
                    }
                    // The frame is paired with its socket so onFrame can drop it if a newer
                    // connection has replaced this one.
                    mainHandler.post(() -> onFrame(s, frame));
                }
            } catch (Exception e) {
                // the connection failed or dropped
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
            // Cleared only if this socket is still current, so a newer connection's flag is left
            // as it is.
            if (socket == s) authenticated = false;
            // The remaining cleanup runs on the main thread and fails the pending items if no
            // other connection is current.
            mainHandler.post(() -> onDisconnected(s));
            // Without mKeepConnected the thread ends. A later connect or reconnectNow starts a new
            // one.
            if (!running || !CoreManager.getInstance(this).mKeepConnected) break;
            try {
                // reconnectNow's interrupt lands here and starts the next attempt at once.
                Thread.sleep(reconnectDelayMs);
            } catch (InterruptedException ignored) {
                // reconnect now
            }
        }
    }

    private void schedulePing(int seconds, Socket s) {
        writer.schedule(new Runnable() {
            @Override
            public void run() {
                // A task that belongs to a replaced or closed socket stops without rescheduling
                // itself.
                if (socket != s) return;
                // nothing heard for two ping periods: the connection is dead
                if (System.currentTimeMillis() - lastReceived > seconds * 2000L) {
                    closeSocket();
                    return;
                }
                // Before auth is accepted the task only checks for silence and sends no ping.
                if (authenticated) write(ImFrame.PING, "{}");
                // Rescheduled at the end of each run, so the period counts from the end of the
                // previous check.
                writer.schedule(this, seconds, TimeUnit.SECONDS);
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /**
     * Closing makes the reader thread's blocked read throw, which drives all the disconnect
     * handling. Closing an already closed socket does nothing.
     */
    private synchronized void closeSocket() {
        Socket s = socket;
        socket = null;
        out = null;
        authenticated = false;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void send(short command, String json) {
        // Only queued here. If out is null by the time the task runs, the frame is dropped without
        // notice.
        writer.execute(() -> write(command, json));
    }

    private void write(short command, String json) {
        // A local copy, because closeSocket can null the field at any time. Locking on the stream
        // keeps a frame's header and body together.
        OutputStream o = out;
        if (o == null) return;
        try {
            synchronized (o) {
                ImFrame.write(o, salt, command, json);
            }
        } catch (IOException e) {
            // A failed write closes the socket, so the reader sees the drop and the loop
            // reconnects.
            closeSocket();
        }
    }

    private void onDisconnected(Socket s) {
        synchronized (this) {
            // A posted disconnect can arrive after a newer socket is installed. It clears only its
            // own socket, and a newer current connection keeps its auth state and pending items.
            if (socket == s) {
                socket = null;
                out = null;
            }
            if (socket != null) return;
        }
        setAuthState(AUTH_STATE_NOT);
        failPending();
    }

    private void setAuthState(int state) {
        ListenerManager.getInstance().notifyAuthStateChange(state);
    }

    // ---- sending ----

    void sendMessage(String toUserId, ChatMessage message, boolean isGroup) {
        message.setToUserId(toUserId);
        // Not signed in: the message is stored as failed at once and is never queued.
        if (!authenticated) {
            failMessage(userId, toUserId, message);
            return;
        }
        // The entry is added before the write is queued, so an ACK can never arrive before its
        // entry exists.
        pending.put(message.getPacketId(), new Pending(toUserId, message, null));
        send(isGroup ? ImFrame.MUC_CHAT : ImFrame.CHAT, message.toJsonString());
    }

    void sendNewFriendMessage(String toUserId, NewFriendMessage message) {
        message.setToUserId(toUserId);
        if (!authenticated) {
            // State 2, the same failed state that failMessage uses for chat messages.
            ListenerManager.getInstance().notifyNewFriendSendStateChange(toUserId, message, 2);
            return;
        }
        pending.put(message.getPacketId(), new Pending(toUserId, null, message));
        send(ImFrame.NEW_FRIEND, message.toJsonString());
    }

    void joinRoom(String roomJid) {
        // quote turns the jid into an escaped JSON string. Before auth the request is dropped, and
        // joinRooms joins the stored rooms after auth when mJoinRooms is set.
        if (authenticated) send(ImFrame.JOIN_ROOM, "{\"roomJid\":" + JSONObject.quote(roomJid) + "}");
    }

    void leaveRoom(String roomJid) {
        if (authenticated) send(ImFrame.LEAVE_ROOM, "{\"roomJid\":" + JSONObject.quote(roomJid) + "}");
    }

    /**
     * A read receipt to the sender of a single-chat message this user has seen.
     */
    public void sendReadReceipt(String toUserId, String packetId) {
        // The local read mark is stored even when offline; only the receipt itself is skipped.
        ChatMessageDao.getInstance().updateMessageRead(userId, toUserId, packetId);
        if (!authenticated) return;
        try {
            send(ImFrame.READ, new JSONObject().put("packetId", packetId).put("toUserId", toUserId).toString());
        } catch (JSONException ignored) {
        }
    }

    /** The message could not be sent: it is stored as failed and the listeners are told. */
    static void failMessage(String loginUserId, String toUserId, ChatMessage message) {
        setSendState(loginUserId, toUserId, message, 2);
    }

    private static void setSendState(String loginUserId, String toUserId, ChatMessage message, int state) {
        message.setMessageState(state);
        ChatMessageDao.getInstance().updateMessageState(loginUserId, toUserId, message.getPacketId(), state);
        ListenerManager.getInstance().notifyMessageSendStateChange(message.getPacketId(), state);
    }

    private void failPending() {
        // The keys are copied because onAck removes entries. Each one goes through onAck with
        // state 2.
        List<String> ids = new ArrayList<>(pending.keySet());
        for (String id : ids) onAck(id, 2);
    }

    private void onAck(String packetId, int state) {
        // remove makes a repeated or unknown ACK a no-op. For example, an ACK that arrives after
        // failPending finds nothing.
        Pending p = pending.remove(packetId);
        if (p == null) return;
        if (p.chat != null) {
            setSendState(userId, p.toUserId, p.chat, state);
        } else {
            ListenerManager.getInstance().notifyNewFriendSendStateChange(p.toUserId, p.newFriend, state);
        }
    }

    // ---- receiving (main thread) ----

    private void onFrame(Socket s, ImFrame frame) {
        // Frames from a socket that is no longer current are ignored.
        if (s != socket) return;
        try {
            switch (frame.command) {
                case ImFrame.AUTH_RESULT: {
                    JSONObject body = new JSONObject(frame.body);
                    if (body.optInt("code") == 1) {
                        authenticated = true;
                        setAuthState(AUTH_STATE_SUCCESS);
                        CoreManager manager = CoreManager.getInstance(this);
                        // Stored rooms are joined before onCoreReady runs.
                        if (manager.mJoinRooms) joinRooms();
                        manager.onCoreReady();
                    } else {
                        running = false;
                        closeSocket();
                    }
                    break;
                }
                case ImFrame.CHAT:
                    onChatMessage(new ChatMessage(frame.body), false);
                    break;
                case ImFrame.MUC_CHAT:
                    onChatMessage(new ChatMessage(frame.body), true);
                    break;
                case ImFrame.ACK: {
                    JSONObject body = new JSONObject(frame.body);
                    // Any state other than 1 counts as 2. For example, a missing state reads as 0
                    // and the message becomes failed.
                    onAck(body.optString("packetId"), body.optInt("state") == 1 ? 1 : 2);
                    break;
                }
                case ImFrame.NEW_FRIEND:
                    onNewFriend(new NewFriendMessage(frame.body));
                    break;
                case ImFrame.READ: {
                    JSONObject body = new JSONObject(frame.body);
                    String packetId = body.optString("packetId");
                    // fromUserId is the reader, so it serves as the conversation key of the sent
                    // message.
                    ChatMessageDao.getInstance().updateMessageRead(userId, body.optString("fromUserId"), packetId);
                    LiveDataBus.getInstance().with("messageReadStatue").setValue(new MessageReadStatue(packetId, true));
                    break;
                }
                case ImFrame.CONFLICT:
                    running = false;
                    closeSocket();
                    // Listeners of "outLoginByOther" hear of the conflict. running is already
                    // false, so no reconnect follows.
                    LiveDataBus.getInstance().with("outLoginByOther").setValue(1);
                    break;
                case ImFrame.ROOM_EVENT:
                    onRoomEvent(new JSONObject(frame.body));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void joinRooms() {
        // A room Friend's userId is the room jid that joinRoom sends.
        List<Friend> rooms = FriendDao.getInstance().getAllRooms(userId);
        if (rooms == null) return;
        for (Friend room : rooms) joinRoom(room.getUserId());
    }

    /**
     * Stores a received message and tells the listeners; call signalling, company applications
     * (320) and service transfers (705) go through their handlers first.
     */
    private void onChatMessage(ChatMessage message, boolean isGroup) {
        // A message whose sender is this user is stored as my own send and raises no notification
        // or unread update.
        boolean mine = TextUtils.equals(userId, message.getFromUserId());
        message.setGroup(isGroup);
        message.setMySend(mine);
        // Every received message is given state 1 before it is handled or stored.
        message.setMessageState(1);
        int type = message.getType();
        // Single-chat types 100 to 155 go only to HandleAudioMessage and are not stored here.
        if (!isGroup && type >= 100 && type <= 155) {
            HandleAudioMessage.handleMessage(userId, message, this);
            return;
        }
        if (type == 320) {
            HandleCompanyMessage.handleMessage(userId, message);
            return;
        }
        HandleCustomerMessage.process(userId, message);
        // Example: "b" sends to me and the conversation is "b"; a message from me to "b" is filed
        // under "b"; a group message is filed under the room jid.
        String conversation = isGroup || mine ? message.getToUserId() : message.getFromUserId();
        if (type == 202) {
            // a withdraw: the message its content names leaves the store and the open chat
            ChatMessageDao.getInstance().deleteMessage(userId, conversation, message.getContent());
            LiveDataBus.getInstance().with("messageBack")
                    .setValue(new MessageBack(message.getContent(), type, message.getFromUserName()));
            MsgBroadcast.broadcastMsgUiUpdate(this);
            LiveDataBus.getInstance().with("updateUnread").setValue(true);
            return;
        }
        if (type == 916) {
            // a join request has no content: its row shows it as the chat's tip does
            message.setContent(ChatSystemHolder.joinRequestTip(this, message));
        }
        // If the DAO does not store the message, no listener, notification or broadcast follows.
        if (!ChatMessageDao.getInstance().saveNewSingleChatMessage(userId, conversation, message)) return;
        String from = isGroup ? message.getToUserId() : message.getFromUserId();
        // true when an open chat took the message. That decides between a notification and marking
        // the conversation read.
        boolean shown = ListenerManager.getInstance().notifyNewMesssage(userId, from, message, isGroup);
        if (!mine && !shown) showNotification(conversation, message);
        // one the open chat shows is read there
        if (shown) FriendDao.getInstance().markUserMessageRead(userId, conversation);
        MsgBroadcast.broadcastMsgUiUpdate(this);
        if (!mine) LiveDataBus.getInstance().with("updateUnread").setValue(true);
    }

    /**
     * A message outside the open chat: a notification (notification_view), unless Settings'
     * 消息通知 switch is off or the conversation is muted (offlineNoPushMsg 1).
     */
    private void showNotification(String conversation, ChatMessage message) {
        Friend friend = FriendDao.getInstance().getFriend(userId, conversation);
        // The switch defaults to on when never set.
        if (!PreferenceUtils.getBoolean(this, "sivNotification", true)
                || friend != null && friend.getOfflineNoPushMsg() == 1) {
            return;
        }
        String title = friend != null && friend.getShowName() != null ? friend.getShowName() : message.getFromUserName();
        String text = StringUtils.getMessageContent(message, message.isGroup());
        RemoteViews view = new RemoteViews(getPackageName(), R.layout.notification_view);
        view.setTextViewText(R.id.notification_title, title);
        view.setTextViewText(R.id.notification_text, text);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel("msg", "消息", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(this, "msg");
        } else {
            builder = new Notification.Builder(this);
        }
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (open != null) {
            // Tapping opens the app's launch activity.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        // The id comes from the conversation, so a newer message replaces the older notification
        // of the same conversation.
        nm.notify(conversation.hashCode(), builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(text).setCustomContentView(view).setAutoCancel(true).build());
    }

    /**
     * Hands a call-signalling message that HandleAudioMessage did not consume on to the app: it is
     * stored in the conversation with its sender (once) and the listeners are told.
     */
    public void sendChatMessage(String loginUserId, ChatMessage message) {
        // Stored under the sender's conversation. When the DAO does not store it, the listeners
        // are not told.
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(loginUserId, message.getFromUserId(), message)) {
            ListenerManager.getInstance().notifyNewMesssage(loginUserId, message.getFromUserId(), message, false);
            MsgBroadcast.broadcastMsgUiUpdate(this);
        }
    }

    /**
     * A friend request or relation change from another user: kept for the new-friends list with
     * the state it shows, the friend row follows it, and the listeners are told.
     */
    private void onNewFriend(NewFriendMessage message) {
        String from = message.getFromUserId();
        // The row belongs to this user and is keyed by the sender, so it lands in this user's list
        // under who sent it.
        message.setOwnerId(userId);
        message.setUserId(from);
        message.setNickName(message.getFromUserName());
        message.setMySend(false);
        switch (message.getType()) {
            case 500:
                message.setState(11);
                // one more unread request: the contacts badge and the new-friends entry show it
                FriendDao.getInstance().markUserMessageUnRead(userId, "10001");
                break;
            case 501:
            case 508: {
                // 501: my request was agreed to; 508: added without verification
                message.setState(message.getType() == 501 ? 12 : 21);
                FriendHelper.INSTANCE.saveFriend(userId, from, message.getFromUserName());
                break;
            }
            case 505:
                message.setState(17);
                FriendDao.getInstance().deleteFriend(userId, from);
                break;
            case 507:
                message.setState(19);
                FriendDao.getInstance().updateFriendStatus(userId, from, 19);
                break;
            case 509:
                message.setState(24);
                FriendDao.getInstance().updateFriendStatus(userId, from, 2);
                break;
            default:
                break;
        }
        // Types outside the switch are still stored, with the state they arrived with.
        NewFriendDao.getInstance().createOrUpdateNewFriend(message);
        ListenerManager.getInstance().notifyNewFriend(userId, message, false);
        LiveDataBus.getInstance().with("updateUnreadNew").setValue(0);
    }

    /**
     * Room events the server sends: banned (time = muted until, seconds), allBanned (the whole
     * room, while time > 0), notice (name = its text), nickname, deleted, kicked, joined (I was added: roomId, name). The
     * open chat hears of mutes on "chatBanned", notices on "roomNotice" and removals on "roomMemberDelete".
     */
    private void onRoomEvent(JSONObject event) {
        String jid = event.optString("roomJid");
        ListenerManager listeners = ListenerManager.getInstance();
        switch (event.optString("event")) {
            case "banned":
                // time is in seconds since the epoch, or -1; postBanned turns it into the banned
                // flag.
                FriendDao.getInstance().updateRoomTalkTime(userId, jid, event.optLong("time"));
                // The time is narrowed to int for the listener.
                listeners.notifyMyVoiceBanned(jid, (int) event.optLong("time"));
                postBanned(1, jid, event.optLong("time"));
                break;
            case "allBanned":
                postBanned(2, jid, event.optLong("time"));
                break;
            case "notice":
                LiveDataBus.getInstance().with("roomNotice").setValue(event.optString("name"));
                break;
            case "nickname":
                // the name chat rows show for a member of this room
                PreferenceUtils.putString(this, jid + event.optString("userId"), event.optString("name"));
                listeners.notifyNickNameChanged(jid, event.optString("userId"), event.optString("name"));
                break;
            case "deleted":
                // The group status becomes 2 here and 1 when this user is kicked.
                FriendDao.getInstance().updateFriendGroupStatus(userId, jid, 2);
                listeners.notifyDeleteMucRoom(jid);
                break;
            case "kicked":
                // The removal event names this user as the member removed from the room.
                LiveDataBus.getInstance().with("roomMemberDelete").setValue(new EventRoomMemberDel(jid, userId, false));
                FriendDao.getInstance().updateFriendGroupStatus(userId, jid, 1);
                listeners.notifyMyBeDelete(jid);
                break;
            case "joined":
                onJoinedRoom(jid, event);
                break;
            default:
                break;
        }
    }

    /** Type 1 mutes this user until time (seconds, -1 for ever), type 2 the whole room while time > 0. */
    private static void postBanned(int type, String jid, long time) {
        // Example: type 1 with -1 is banned; type 1 with a time already past is not; type 2 with 0
        // is not.
        boolean banned = type == 1 ? time == -1 || time > System.currentTimeMillis() / 1000 : time > 0;
        LiveDataBus.getInstance().with("chatBanned").setValue(new EventBanned(type, jid, time, banned));
    }

    /** Added to a room (invited, approved or joined): stored as a member's room and joined. */
    private void onJoinedRoom(String jid, JSONObject event) {
        MucRoom room = new MucRoom();
        room.setJid(jid);
        room.setId(event.optString("roomId"));
        room.setName(event.optString("name"));
        MucRoomMember me = new MucRoomMember();
        me.setUserId(userId);
        // Role 3 is the role this user's membership gets in the stored room.
        me.setRole(3);
        room.setMember(me);
        FriendDao.getInstance().saveRoom(userId, room);
        // Joins at once. joinRoom drops the request if not authenticated.
        joinRoom(jid);
        MucgroupUpdateUtil.broadcastUpdateUi(this);
        MsgBroadcast.broadcastMsgUiUpdate(this);
    }
}

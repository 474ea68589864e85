package com.weltario.sxchatapp.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltario.sxchatapp.AppConfig;
import com.weltario.sxchatapp.bean.BaseData;
import com.weltario.sxchatapp.bean.ConfigBean;
import com.weltario.sxchatapp.db.bean.User;
import com.weltario.sxchatapp.db.dao.UserDao;
import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.im.entity.NewFriendMessage;
import com.weltario.sxchatapp.net.NetRoute;
import com.weltario.sxchatapp.sp.UserSp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's IM facade: holds the server config (from GET /config) and the signed-in user, and
 * passes sends, room joins and logout on to the running CoreService.
 */
public class CoreManager {
    private static CoreManager sInstance;
    private static User sSelf;
    private static AppConfig sConfig;
    private static Future<AppConfig> sConfigLoad;
    private static final ExecutorService CONFIG_LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-config");
        thread.setDaemon(true);
        return thread;
    });
    static CoreService sService;

    private final Context mContext;
    private final CoreStatusListener mStatusListener;
    boolean mKeepConnected = true;
    boolean mJoinRooms = true;

    public CoreManager(Context context, CoreStatusListener listener) {
        mContext = context.getApplicationContext();
        mStatusListener = listener;
        sInstance = this;
    }

    public static synchronized CoreManager getInstance(Context context) {
        if (sInstance == null) new CoreManager(context, null);
        return sInstance;
    }

    /**
     * The signed-in user; throws when nobody is signed in.
     */
    public static User requireSelf(Context context) {
        CoreManager manager = getInstance(context);
        User self = manager.getSelf() != null ? manager.getSelf() : manager.queryUserInfo(context);
        if (self == null) throw new IllegalStateException("no signed-in user");
        return self;
    }

    public User getSelf() {
        return sSelf;
    }

    public void setSelf(User self) {
        sSelf = self;
    }

    /**
     * The stored login's user, or null when there is none.
     */
    public User queryUserInfo(Context context) {
        String userId = UserSp.getInstance(context).getUserId("");
        if (TextUtils.isEmpty(userId)) return null;
        User user = UserDao.getInstance().getUserByUserId(userId);
        if (user != null && sSelf == null) sSelf = user;
        return user;
    }

    public void setConfig(AppConfig config) {
        synchronized (CoreManager.class) {
            sConfig = config;
            sConfigLoad = null;
        }
    }

    /**
     * Loads GET /config once (off the main thread, waiting for it); an empty config while the
     * server cannot be reached, and the next call tries again.
     */
    public AppConfig getConfig() {
        if (sConfig != null) return sConfig;
        Future<AppConfig> load;
        synchronized (CoreManager.class) {
            if (sConfigLoad == null) sConfigLoad = CONFIG_LOADER.submit(CoreManager::loadConfig);
            load = sConfigLoad;
        }
        try {
            sConfig = load.get(15, TimeUnit.SECONDS);
            return sConfig;
        } catch (Exception e) {
            synchronized (CoreManager.class) {
                if (sConfigLoad == load) sConfigLoad = null;
            }
            return new AppConfig();
        }
    }

    private static AppConfig loadConfig() throws Exception {
        Request request = new Request.Builder().url(NetRoute.INSTANCE.getBase_url() + "/config").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            BaseData<ConfigBean> data = new Gson().fromJson(response.body().string(),
                    new TypeToken<BaseData<ConfigBean>>() { }.getType());
            if (!data.getDataSuc()) throw new IllegalStateException(data.getResultMsg());
            SPUtils.getInstance().put("avatarThumbHead", data.getData().getDownloadAvatarUrl());
            return AppConfig.initConfig(data.getData());
        }
    }

    /**
     * keepConnected: reconnect whenever the connection drops; joinRooms: join the user's rooms
     * after each sign-in on the channel.
     */
    public void init(boolean keepConnected, boolean joinRooms) {
        mKeepConnected = keepConnected;
        mJoinRooms = joinRooms;
        if (isLogin()) onCoreReady();
    }

    void onCoreReady() {
        if (mStatusListener != null) mStatusListener.onCoreReady();
    }

    public boolean isLogin() {
        return sService != null && sService.isAuthenticated();
    }

    public boolean isServiceReady() {
        return sService != null;
    }

    /**
     * Connects again now: the running service retries at once, else the service is started for
     * the signed-in user.
     */
    public void autoReconnect(Context context) {
        if (sService != null) {
            sService.reconnectNow();
        } else if (sSelf != null) {
            Intent intent = CoreService.getIntent(context, sSelf.getUserId(), sSelf.getPassword(), sSelf.getNickName());
            ContextCompat.startForegroundService(context, intent);
        }
    }

    public void logout() {
        if (sService != null) sService.logout();
        sSelf = null;
    }

    public void sendChatMessage(String toUserId, ChatMessage message) {
        send(toUserId, message, false);
    }

    public void sendMucChatMessage(String roomJid, ChatMessage message) {
        send(roomJid, message, true);
    }

    private void send(String toUserId, ChatMessage message, boolean isGroup) {
        if (sService != null) {
            sService.sendMessage(toUserId, message, isGroup);
        } else {
            CoreService.failMessage(currentUserId(), toUserId, message);
        }
    }

    public void sendNewFriendMessage(String toUserId, NewFriendMessage message) {
        if (sService != null) {
            sService.sendNewFriendMessage(toUserId, message);
        } else {
            ListenerManager.getInstance().notifyNewFriendSendStateChange(toUserId, message, 2);
        }
    }

    public void joinMucChat(String roomJid) {
        if (sService != null) sService.joinRoom(roomJid);
    }

    public void exitMucChat(String roomJid) {
        if (sService != null) sService.leaveRoom(roomJid);
    }

    private String currentUserId() {
        return sSelf != null ? sSelf.getUserId() : UserSp.getInstance(mContext).getUserId("");
    }
}

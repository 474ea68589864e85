/*
 * Routes one-to-one voice and video call signalling messages by their numeric type. Depending on
 * the type, a message is saved into the chat history, announced on EventBus for the call screens,
 * or both. Messages whose sender equals the local user id take one short switch and stop there.
 * Messages from the other party are checked in turn against several independent if-chains, and
 * every one not returned early is passed to CoreService.sendChatMessage. Delayed EventBus posts
 * run on the main looper through Handler.postDelayed, after the synchronous saves and
 * notifications have already happened.
 */
package com.weltario.sxchatapp.im.handle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.broadcast.MsgBroadcast;
import com.weltario.sxchatapp.db.bean.Friend;
import com.weltario.sxchatapp.db.dao.ChatMessageDao;
import com.weltario.sxchatapp.db.dao.FriendDao;
import com.weltario.sxchatapp.event.MessageCallTypeChange;
import com.weltario.sxchatapp.event.MessageCallingEvent;
import com.weltario.sxchatapp.event.MessageEventSipEVent;
import com.weltario.sxchatapp.event.MessageHangUpPhone;
import com.weltario.sxchatapp.im.CoreService;
import com.weltario.sxchatapp.im.ListenerManager;
import com.weltario.sxchatapp.im.entity.ChatMessage;
import com.weltario.sxchatapp.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HandleAudioMessage {

    private static final String TAG = "HandleAudioMessage";

    /**
     * 实时语音电话 音视频消息（个人）
     */
    public static void handleMessage(String fromUserId, ChatMessage message,
                                     CoreService coreService) {
        // fromUserId is the local account id: it is compared with the sender to tell own echoes
        // from incoming signals, and it is the owner id passed to every save and notify call
        // below. getFromUserId must not return null, since equals is called on it.
        String userId = message.getFromUserId(); // 消息发送者ID
        // Captured once and used by the later chains; nothing below changes the type, so it always
        // equals message.getType() there.
        final int type = message.getType();
        if (userId.equals(fromUserId)) {// 自己发送的消息
            // Types not listed here are ignored, and unlike the incoming path nothing on this path
            // reaches sendChatMessage.
            switch (message.getType()) {
                case 102:
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                    break;
                // Own 103/113/143 are stored with the recipient (getToUserId) as the conversation
                // peer, listeners are told, then the hang-up event is posted at once, with no
                // delay.
                case 103:
                    ChatMessageDao.getInstance()
                            .saveNewSingleChatMessage(fromUserId, message.getToUserId(), message);
                    ListenerManager.getInstance().notifyNewMesssage(fromUserId,
                            userId, message, false);
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                    break;
                // 104/114/144 are stored and announced to listeners but post no hang-up event.
                case 104:
                    ChatMessageDao.getInstance()
                            .saveNewSingleChatMessage(fromUserId, message.getToUserId(), message);
                    ListenerManager.getInstance().notifyNewMesssage(fromUserId,
                            userId, message, false);
                    break;
                // The 112-114 and 142-144 cases repeat the 102-104 pattern exactly.
                case 112:
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                    break;
                case 113:
                    ChatMessageDao.getInstance()
                            .saveNewSingleChatMessage(fromUserId, message.getToUserId(), message);
                    ListenerManager.getInstance().notifyNewMesssage(fromUserId,
                            userId, message, false);
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                    break;
                case 114:
                    ChatMessageDao.getInstance()
                            .saveNewSingleChatMessage(fromUserId, message.getToUserId(), message);
                    ListenerManager.getInstance().notifyNewMesssage(fromUserId,
                            userId, message, false);
                    break;
                case 142:
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                    break;
                case 143:
                    ChatMessageDao.getInstance()
                            .saveNewSingleChatMessage(fromUserId, message.getToUserId(), message);
                    ListenerManager.getInstance().notifyNewMesssage(fromUserId,
                            userId, message, false);
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                    break;
                case 144:
                    ChatMessageDao.getInstance()
                            .saveNewSingleChatMessage(fromUserId, message.getToUserId(), message);
                    ListenerManager.getInstance().notifyNewMesssage(fromUserId,
                            userId, message, false);
                    break;
            }
        } else { // 别人发过来的消息
            // 123 and 124 are fully handled inside this block and return, so they never reach the
            // later chains or sendChatMessage.
            if (message.getType() == 123 || message.getType() == 124) {
                // 如果在忙
                if (message.getType() == 124) {
                    Log.e(TAG, "\u6536\u5230" + message.getFromUserName() + "\u7684busy\u6d88\u606f");
                    // The event fires 2000 ms later on the main looper. By then setContent below
                    // has already run on the same object, so subscribers receive the message
                    // carrying the busy_me text rather than its original content.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Log.e(TAG, "\u53d1\u9001busy\u901a\u77e5\u7ed9" + message.getFromUserName());
                        EventBus.getDefault().post(new MessageCallingEvent(message));
                    }, 2000);
                    message.setContent(BaseApplication.Companion.getInstance().getString(R.string.busy_me));
                    // Stored with the sender as peer; listeners are told only if the save reports
                    // true.
                    if (ChatMessageDao.getInstance()
                            .saveNewSingleChatMessage(fromUserId, message.getFromUserId(), message)) {
                        ListenerManager.getInstance()
                                .notifyNewMesssage(fromUserId, userId, message, false);
                    }
                } else
                    EventBus.getDefault().post(new MessageCallingEvent(message));
                return;
            }
            // 125 posts its event and then falls through every later check, ending in
            // sendChatMessage.
            if (message.getType() == 125) {
                //视频/语音类型变换
                EventBus.getDefault().post(new MessageCallTypeChange(message));
            }
            if (message.getType() == 100) { // 请求语音
                LogUtils.d("\u6536\u5230\u901a\u8bdd\uff1a===>-2");
                // An invitation from a friend whose stored status is -1 is dropped before
                // sendChatMessage; when no Friend record exists (null) the invitation goes
                // through.
                Friend friend = FriendDao.getInstance()
                        .getFriend(fromUserId, message.getFromUserId());
                if (friend != null && friend.getStatus() == -1) {// 被已删除好友请求
                    return;
                }
            } else if (message.getType() == 102) {
                LogUtils.d("\u5bf9\u65b9\u63a5\u542c==\u300b0");
                EventBus.getDefault()
                        .post(new MessageEventSipEVent(message.getFromUserId(), message));
            } else if (message.getType() == 103) {
                EventBus.getDefault()
                        .post(new MessageEventSipEVent(message.getFromUserId(), message));
                // Incoming messages get mySend false before saving so they are stored as received,
                // with the sender as peer.
                message.setMySend(false);
                ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, userId, message);
                ListenerManager.getInstance()
                        .notifyNewMesssage(fromUserId, userId, message, false);
                // After the save and notify, a UI-update broadcast goes out; the 113/143 cases
                // below skip this broadcast.
                MsgBroadcast.broadcastMsgUiUpdate(BaseApplication.Companion.getInstance());
                // The hang-up is posted 1200 ms later on the main looper, after the SIP event,
                // save, notify and broadcast above have all run synchronously.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                }, 1200);
            } else if (message.getType() == 104) {
                // 104 saves, notifies and broadcasts like 103, but it sends no SIP event and posts
                // the hang-up immediately.
                message.setMySend(false);
                ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, userId, message);
                ListenerManager.getInstance()
                        .notifyNewMesssage(fromUserId, userId, message, false);
                MsgBroadcast.broadcastMsgUiUpdate(BaseApplication.Companion.getInstance());
                EventBus.getDefault().post(new MessageHangUpPhone(message));
            }
            if (type == 110) {
            } else if (type == 112) {
                EventBus.getDefault()
                        .post(new MessageEventSipEVent(message.getFromUserId(), message));
            } else if (type == 113) {
                // 113 and 114 repeat 103 and 104 without the MsgBroadcast UI update; 143 and 144
                // below follow the same pattern.
                EventBus.getDefault()
                        .post(new MessageEventSipEVent(message.getFromUserId(), message));
                message.setMySend(false);
                ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, userId, message);
                ListenerManager.getInstance()
                        .notifyNewMesssage(fromUserId, userId, message, false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                }, 1200);
            } else if (type == 114) {
                message.setMySend(false);
                ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, userId, message);
                ListenerManager.getInstance()
                        .notifyNewMesssage(fromUserId, userId, message, false);
                EventBus.getDefault().post(new MessageHangUpPhone(message));
            }
            // Same deleted-friend check as for 100, followed by an age check on the invitation.
            if (type == 140) { // 请求语音
                //如果是离线的语音邀请信令  则需要判断离线消息是否过期
                Friend friend = FriendDao.getInstance()
                        .getFriend(fromUserId, message.getFromUserId());
                if (friend != null && friend.getStatus() == -1) {// 被已删除好友请求
                    return;
                }
                Log.e(TAG, "" + (TimeUtils.sk_time_current_time() - message.getTimeSend()));
                // The gap between the current time and getTimeSend must be at most 30 * 1000 for
                // the SIP event to fire: a gap of 12,000 posts it, while a gap of 45,000 only logs
                // and goes on to sendChatMessage.
                if (TimeUtils.sk_time_current_time() - message.getTimeSend() <= 30 * 1000) {
                    EventBus.getDefault().post(new MessageEventSipEVent(fromUserId, message));
                } else {
                    Log.e(TAG, "\u79bb\u7ebf\u6d88\u606f");
                }
            } else if (type == 142) {
                EventBus.getDefault()
                        .post(new MessageEventSipEVent(message.getFromUserId(), message));
            } else if (type == 143) {
                EventBus.getDefault()
                        .post(new MessageEventSipEVent(message.getFromUserId(), message));
                message.setMySend(false);
                ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, userId, message);
                ListenerManager.getInstance()
                        .notifyNewMesssage(fromUserId, userId, message, false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    EventBus.getDefault().post(new MessageHangUpPhone(message));
                }, 1200);
            } else if (type == 144) {
                message.setMySend(false);
                ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, userId, message);
                ListenerManager.getInstance()
                        .notifyNewMesssage(fromUserId, userId, message, false);
                EventBus.getDefault().post(new MessageHangUpPhone(message));
            }
            // 115 and 155 are saved with the sender as peer, and listeners are notified only if
            // the save returns true.
            if (type == 115) {
                message.setMySend(false);
                if (ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, message.getFromUserId(),
                                message)) {
                    ListenerManager.getInstance()
                            .notifyNewMesssage(fromUserId, message.getFromUserId(), message,
                                    false);
                }
            } else if (type == 155) {
                message.setMySend(false);
                if (ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(fromUserId, message.getFromUserId(),
                                message)) {
                    ListenerManager.getInstance()
                            .notifyNewMesssage(fromUserId, message.getFromUserId(), message,
                                    false);
                }
            }
            // Reached by every incoming message not returned early above, including types that
            // matched no branch.
            coreService.sendChatMessage(fromUserId, message);
        }
    }

    public static void endMeetingStep1(String roomJid) {
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("roomJid", roomJid);
    }

    public static void handleMeetingTalkingMessage(String fromUserId, String toUserId,
                                                   ChatMessage message) {
    }
}

/*
 * Builds the short preview text for chat messages and supplies a few string and duration helpers.
 * getMessageContent switches on the numeric message type and picks a localized label from the
 * BaseApplication context. It hands share payloads to getShareContent and every type from 100 to
 * 144 to getAudioMessageContent, which builds call status text and formats durations with
 * getTimeLengthString. All label lookups read the static application context, so it has to be set
 * before any of these methods run. strEquals is a separate comparison that treats null and blank
 * strings as equal.
 */
package com.weltario.sxchatapp.utils;

import android.text.TextUtils;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.bean.Share;
import com.weltario.sxchatapp.im.CoreManager;
import com.weltario.sxchatapp.im.entity.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class StringUtils {
    /**
     * *判断字符串是否相等
     */
    public static boolean strEquals(String str1, String str2) {
        // 都为null或同一对象的时候相等
        if (str1 == str2) {
            return true;
        }

        // 都为空字符串时相等
        boolean emptyStr1 = (str1 == null || str1.trim().length() == 0);
        // Blank means null or only whitespace, so null, "" and "  " all compare equal to each
        // other.
        boolean emptyStr2 = (str2 == null || str2.trim().length() == 0);
        if (emptyStr1 && emptyStr2) {
            return true;
        }

        // Here at least one side is not blank and the comparison is exact, so " a" and "a" differ.
        if (str1 != null) {
            return str1.equals(str2);
        } else if (str2 != null) {
            // str1 is null and str2 is not blank here, so this equals(null) returns false.
            return str2.equals(str1);
        }
        return false;
    }

    /**
     * *获取聊天消息里包含的内容
     */
    public static String getMessageContent(ChatMessage msg, boolean needSenderName) {
        // Stays empty for any type that has no case and lies outside 100 to 144, so the preview is
        // blank or only the sender prefix.
        String content = "";
        int msgType = msg.getType();
        switch (msgType) {
            case 1:
            case 94:
                content = msg.getContent();
                // Read-and-delete text received from someone else is masked with a label instead
                // of its body; text this user sent still shows.
                if (msg.getIsReadDel() && !msg.isMySend()) {
                    content = "[" + BaseApplication.Companion.getContext().getString(R.string.delete_after_read) + BaseApplication.Companion.getContext().getString(R.string.tab_msg) + "]";
                }
                break;
            case 704:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.service_title_grade) + "]";
                break;
            case 705:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.service_forward) + "]";
                break;
            case 711:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.service_menu) + "]";
                break;
            case 3:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.voice) + "]";
                break;
            case 5:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.animation) + "]";
                break;
            case 2:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.image) + "]";
                break;
            case 6:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.s_video) + "]";
                break;
            case 9:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.s_file) + "]";
                break;
            case 4:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.my_location) + "]";
                break;
            case 8:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.chat_card) + "]";
                break;
            case 28:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.chat_red) + "]";
                break;
            case 84:
                content = BaseApplication.Companion.getContext().getString(R.string.msg_shake);
                break;
            case 40:
                content = BaseApplication.Companion.getContext().getString(R.string.type_dice);
                break;
            case 41:
                content = BaseApplication.Companion.getContext().getString(R.string.type_rps);
                break;
            case 42:
                content = BaseApplication.Companion.getContext().getString(R.string.type_meeting_invite);
                break;
            case 43:
                content = BaseApplication.Companion.getContext().getString(R.string.type_live_invite);
                break;
            case 45:
                content = BaseApplication.Companion.getContext().getString(R.string.type_invite_join_room);
                break;
            case 321:
                content = BaseApplication.Companion.getContext().getString(R.string.type_invite_join_company);
                break;
            case 47:
                content = BaseApplication.Companion.getContext().getString(R.string.type_applet);
                break;
            case 76:
                content = BaseApplication.Companion.getContext().getString(R.string.mall_shop);
                break;
            case 77:
                content = BaseApplication.Companion.getContext().getString(R.string.mall_goods);
                break;
            case 46:
                // Type 46 carries a share payload in its content, which getShareContent reduces to
                // the sharer's name.
                content = getShareContent(msg.getContent());
                break;
            case 82:
            case 87:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.link) + "]";
                break;
            case 80:
            case 75:
            case 81:
                // Types 75, 80 and 81 share one preview built from two labels inside one pair of
                // brackets.
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.graphic) + BaseApplication.Companion.getContext().getString(R.string.tab_msg) + "]";
                break;
            case 85:
                content = BaseApplication.Companion.getContext().getString(R.string.msg_chat_history);
                break;
            case 29:
                content = BaseApplication.Companion.getContext().getString(R.string.tip_transfer_money);
                break;
            case 88:
                // Type 88 appends a second label to the same transfer text used for type 29.
                content = BaseApplication.Companion.getContext().getString(R.string.tip_transfer_money)
                        + BaseApplication.Companion.getContext().getString(R.string.transfer_friend_sure_save);
                break;
            case 89:
                content = BaseApplication.Companion.getContext().getString(R.string.transfer_back);
                break;
            case 90:
            case 92:
                content = BaseApplication.Companion.getContext().getString(R.string.payment_get_notify);
                break;
            case 91:
            case 93:
                content = BaseApplication.Companion.getContext().getString(R.string.receipt_get_notify);
                break;
            case 804:
                content = BaseApplication.Companion.getContext().getString(R.string.request_chat_key_group_thumb);
                break;
            case 905:
                content = "[" + BaseApplication.Companion.getContext().getString(R.string.group_bulletin) + "]";
                break;
            case 10:
                content = BaseApplication.Companion.getContext().getString(R.string.system_message);
                break;
            case 610:
                content = BaseApplication.Companion.getContext().getString(R.string.mall_goods);
                break;
            default:
                // 音视频通话相关消息
                if (msgType >= 100 && msgType <= 144) {
                    // None of 100 to 144 has its own case above, so all of them reach the
                    // call-text builder, which returns "" for types it does not handle.
                    content = getAudioMessageContent(msg);
                }
                break;
        }
        if (needSenderName) {
            // A full-width colon joins sender name and preview, so a sender named X with an image
            // gives "X：[" plus the image label plus "]"; a null name prints as "null".
            content = msg.getFromUserName() + "：" + content;
        }
        return content;
    }

    /*
     * *获取聊天消息里包含的分享内容
     */
    public static String getShareContent(String msg) {
        // The raw message is the fallback, returned unchanged whenever the parsing below throws.
        String result = msg;
        try {
            // Splitting on '{' separates any leading text from the JSON: for abc{"k":1} r is
            // ["abc", "k":1}] and the brace is put back before parsing, while a message that
            // starts with '{' gives an empty r[0] and is parsed whole. Only the segment before any
            // second '{' is rebuilt.
            String[] r = msg.split("\\{");
            Share share;
            if (!TextUtils.isEmpty(r[0])) {
                share = Share.json2Share("{" + r[1]);
            } else {
                share = Share.json2Share(msg);
            }
            // The publisher name fills the share_from_people format string.
            result = BaseApplication.Companion.getContext().getString(R.string.share_from_people, share.getPublisherName());
        } catch (Exception e) {

        }
        // A null message, a missing JSON segment or a parse failure all end here with the original
        // text.
        return result;
    }

    public static String getAudioMessageContent(ChatMessage msg) {
        String content = "";
        int msgType = msg.getType();
        // The current user's id is read on each call and is only used to tell who refused a call.
        String mUserId = CoreManager.requireSelf(BaseApplication.Companion.getContext()).getUserId();
        if (msgType == 103
                || msgType == 113
                || msgType == 143) {
            if (msg.getTimeLen() == 0) {//说明取消拨打
                if (msgType == 103) {
                    // 我发起的语音通话被挂断
                    content = BaseApplication.Companion.getContext().getString(R.string.sip_canceled)
                            + BaseApplication.Companion.getContext().getString(R.string.voice_chat);
                } else if (msgType == 113) {
                    // 我发起的视频通话被挂断
                    content = BaseApplication.Companion.getContext().getString(R.string.sip_canceled)
                            + BaseApplication.Companion.getContext().getString(R.string.video_call);
                } else {
                    content = BaseApplication.Companion.getContext().getString(R.string.sip_canceled)
                            + BaseApplication.Companion.getContext().getString(R.string.screen_call);
                }
            } else {//发送方收到了对方通话拒绝信令。
                // Refusal wording depends on whether this user sent the message that carries the
                // refusal.
                if (TextUtils.equals(mUserId, msg.getFromUserId())) {
                    content = BaseApplication.Companion.getContext().getString(R.string.sip_refused);//"我发起的通话被拒绝";
                } else {
                    content = BaseApplication.Companion.getContext().getString(R.string.sip_remote_refused);//"对方拒绝了与您通话";
                }
            }
        } else if (msgType == 104
                || msgType == 114
                || msgType == 144) {
            if (msgType == 104) {
                // timeLen is taken as seconds and narrowed to int; e.g. 75 is shown as 01:15 after
                // the finished and time labels.
                int time = (int) msg.getTimeLen();
                content = BaseApplication.Companion.getContext().getString(R.string.finished)
                        + BaseApplication.Companion.getContext().getString(R.string.voice_chat) + ","
                        + (BaseApplication.Companion.getContext().getString(R.string.time_len) + StringUtils.getTimeLengthString(time));
            } else if (msgType == 114) {
                int time = (int) msg.getTimeLen();
                content = BaseApplication.Companion.getContext().getString(R.string.finished)
                        + BaseApplication.Companion.getContext().getString(R.string.video_call) + ","
                        + (BaseApplication.Companion.getContext().getString(R.string.time_len) + StringUtils.getTimeLengthString(time));
            } else {
                int time = (int) msg.getTimeLen();
                content = BaseApplication.Companion.getContext().getString(R.string.finished)
                        + BaseApplication.Companion.getContext().getString(R.string.screen_call) + ","
                        + (BaseApplication.Companion.getContext().getString(R.string.time_len) + StringUtils.getTimeLengthString(time));
            }
        } else if (msgType == 124) {
            if (msg.isMySend()) {
                content = BaseApplication.Companion.getContext().getString(R.string.busy_he);//"对方正在通话中";
            } else {
                content = BaseApplication.Companion.getContext().getString(R.string.busy_me);//"我正在通话中";
            }
        } else if (msgType == 120) {
            // Types 120, 115, 145, 155 and 130 map to invitation tips and read neither timeLen nor
            // the sender.
            content = BaseApplication.Companion.getContext().getString(R.string.tip_invite_voice_meeting);
        } else if (msgType == 115) {
            content = BaseApplication.Companion.getContext().getString(R.string.tip_invite_video_meeting);
        } else if (msgType == 145) {
            content = BaseApplication.Companion.getContext().getString(R.string.tip_invite_screen_meeting);
        } else if (msgType == 155) {
            content = BaseApplication.Companion.getContext().getString(R.string.tip_invite_live_meeting);
        } else if (msgType == 130) {
            content = BaseApplication.Companion.getContext().getString(R.string.tip_invite_talk_meeting);
        }
        // Types matched by none of the branches return the empty string.
        return content;
    }

    public static String getTimeLengthString(long timeLength) {
        // Input is seconds; e.g. 75 becomes 75000 ms.
        long timeLengthMillis = TimeUnit.SECONDS.toMillis(timeLength);
        return getTimeLengthStringFromMillis(timeLengthMillis);
    }

    public static String getTimeLengthStringFromMillis(long timeLengthMillis) {
        SimpleDateFormat formatter;
        // Under one hour the hour field is left out, so 75 seconds prints 01:15 while 3725 seconds
        // prints 01:02:05.
        if (timeLengthMillis < TimeUnit.HOURS.toMillis(1)) {
            formatter = new SimpleDateFormat("mm:ss");
        } else {
            formatter = new SimpleDateFormat("HH:mm:ss");
        }
        // The duration is formatted as a Date that many milliseconds after the epoch; GMT keeps
        // the local offset from shifting the fields. HH is the hour of day, so 25 hours prints
        // 01:00:00.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        return formatter.format(new Date(timeLengthMillis));
    }

    public static String replaceSpecialChar(String str) {
        // Null and empty input both give "".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Every carriage return becomes a newline, so a \r\n line end turns into two newlines.
        return str.replace('\r', '\n');
    }
}

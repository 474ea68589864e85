/*
 * Decides whether the current user may send into a group chat by fetching the room from the server
 * and checking the room's state and the user's membership. The verdict arrives asynchronously
 * through goNext: false when the group is disbanded, the user is no longer a member, the group is
 * disabled, the user's role is 4, or a ban applies, and true otherwise. Along the way it writes
 * what it learned into FriendDao, RoomMemberDao and the application's stored group settings, so
 * those records change even when sending is refused. On a failed result with a code other than
 * 100411, only a toast is shown and goNext is not called.
 */
package com.weltario.sxchatapp.helper

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.hjq.http.EasyHttp
import com.hjq.http.config.impl.EasyRequestUrl
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.request.GetRequest
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.RoomMemberDao
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.showToast

object SupportSendHelper {

    fun isSupportSend(friend: Friend, lifecycleOwner: LifecycleOwner, context: Context, goNext: (Boolean)-> Unit){
        val map = HashMap<Any, Any>()
        val userId = UserSp.getInstance(context).getUserId("")
        EasyHttp.get(lifecycleOwner).api(
            EasyRequestUrl(
                NetRoute.base_url,
                "/room/getRoom?roomId=${friend.roomId}"
            )
        ).request(object : OnHttpListener<BaseData<MucRoom>> {
            override fun onHttpSuccess(result: BaseData<MucRoom>) {
                // A response with dataSuc false or no data counts as a failure.
                if (!result.dataSuc || result.data == null) {
                    // Code 100411 gives the friend entry group status 2 and refuses sending. Any
                    // other code only shows the server message, which must then be non-null
                    // because of the !!.
                    if (result.resultCode == 100411) {
                        //该群组已被解散
                        FriendDao.getInstance().updateFriendGroupStatus(
                            userId,
                            friend.userId,
                            2
                        )
                        showToast(context.getString(R.string.tip_forward_disbanded))
                        goNext(false)
                    } else {
                        showToast(result.resultMsg!!)
                    }
                    return
                }
                val room = result.data!!
                // A missing member object gives status 1; this update and the next use room.jid
                // rather than friend.userId as the key.
                if (room.member == null) {
                    //你已不在该群组内
                    FriendDao.getInstance().updateFriendGroupStatus(
                        userId,
                        room.jid,
                        1
                    )
                    showToast(context.getString(R.string.tip_forward_kick))
                    goNext(false)
                    return
                }
                // An s value of -1 gives status 3 and refuses sending.
                if (room.s == -1) {
                    //该群被后台禁用
                    FriendDao.getInstance().updateFriendGroupStatus(
                        userId,
                        room.jid,
                        3
                    )
                    showToast(context.getString(R.string.tip_group_disable_by_service))
                    goNext(false)
                    return
                }
                // From here member is non-null. The member's talkTime, the group settings and the
                // role are stored before the role checks, so they are refreshed even when sending
                // is then refused.
                val role = room.member.role
                //刷新群组成员禁言时间
                FriendDao.getInstance().updateRoomTalkTime(
                    userId,
                    room.jid,
                    room.member.talkTime
                )
                //保存群组部分设置
                BaseApplication.instance!!
                    .saveGroupPartStatus(
                        room.jid,
                        room.showRead,
                        room.allowSendCard,
                        room.allowConference,
                        room.allowSpeakCourse,
                        room.talkTime,
                        room.allowOpenLive
                    )
                //单独修改群用户角色
                RoomMemberDao.getInstance().updateRoomMemberRole(
                    room.id,
                    userId,
                    role
                )
                if (role == 4) {//如果是隐身人
                    showToast(context.getString(R.string.hint_invisible))
                    goNext(false)
                    return
                }
                if (role != 1 && role != 2) {//如果是普通成员
                    // Roles 1 and 2 skip both ban checks. For every other role, a positive room
                    // talkTime refuses sending for the whole group.
                    if (room.talkTime > 0) {
                        showToast(room.name + context.getString(R.string.tip_now_ban_all))
                        goNext(false)
                    } else {
                        // The member's talkTime is compared with the current time in seconds, and
                        // -1 also counts as banned. With talkTime 1000, sending is refused at
                        // second 999 and allowed at second 1000, since the test is strictly
                        // greater.
                        if (room.member.talkTime > System.currentTimeMillis() / 1000
                            || room.member.talkTime == -1L) {
                            showToast(room.name + context.getString(R.string.tip_forward_ban))
                            goNext(false)
                            return
                        }
                        goNext(true)
                    }
                    return
                }
                goNext(true)
            }

            override fun onHttpFail(throwable: Throwable) {
                // A null exception message falls back to the exception's text, so goNext(false)
                // still runs.
                showToast(throwable.message ?: throwable.toString())
                // Any network or parsing failure refuses sending after the toast.
                goNext(false)
            }
        })
    }
}

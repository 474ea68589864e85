package com.weltario.sxchatapp.repository

import com.blankj.utilcode.util.LogUtils
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.requestBaseByFlow
import com.weltario.sxchatapp.net.service.ChatService

/**
 * 聊天相关
 */
class ChatRepository {

    /***删除信息***/

    fun deleteMsg(messageId: String, deleteType: Int, type: Int) = requestBaseByFlow({ api: ChatService ->
        deleteMsgCall(api, messageId, deleteType, type)
    }, DeleteMsgConfig)



    /**添加收藏**/
    fun addCollect(emoji: String) = requestBaseByFlow({ api: ChatService ->
            var map = HashMap<String, Any>()
                LogUtils.d("数据:" + emoji)
            // The request body is this map, holding only the emoji value.
            map.put("emoji", emoji)
            // The result of this build call is discarded; only the map is passed to addCollect.
            BodyBuilder.build(Pair("emoji", emoji))
            api.addCollect(map)
    }, {
        // Loading is shown automatically, and the dismissal is delayed by 200 ms.
        this.autoShowLoading = true
        this.loadingDismissDelay = 200
    })


    /***获取房间列表***/
    fun getRoomList(
        type: Int = 0, //全部= 0 创建= 1 收藏= 2 加入= 3
        pageIndex: Int = 0,
        pageSize: Int = 30
    ) = requestBaseByFlow(ChatRepositoryGetRoomList1(type, pageIndex, pageSize), RoomListRequest)

    /***创建房间***/

    fun createRoom(params: HashMap<String, Any>) = requestBaseByFlow({ api: ChatService ->
        return@requestBaseByFlow createRoomCall(api, params)
    }, CreateRoomConfig)

    /**加入聊天室***/
    fun roomJoin(params: HashMap<String, Any>) = requestBaseByFlow({ api: ChatService ->
        return@requestBaseByFlow api.roomJoinCall(params)
    }, {
        loading = true
    })

    /***好友置顶***/

    fun friendTop(params: HashMap<String, Any>) = requestBaseByFlow({ api: ChatService ->
        return@requestBaseByFlow api.friendTop(params
        )
    }, {
    })


    /***群组置顶***/

    fun roomTop(params: HashMap<String, Any>) = requestBaseByFlow({ api: ChatService ->
        return@requestBaseByFlow api.roomTopCall(params)
    }, {
    })

    /**
     * 邀请群成员
     * @param roomId 房间ID
     * @param text 邀请内容
     * @param version 版本 v1版传 1，否则传 2
     * @param inviteUserId v2中用于管理员邀请
     * @param operationType  invite - 邀请（需h5审批）  col - 收藏  loadHistory - 加载历史  notice - 通知（需h5审批）  pay - 修改费用  post - 加入  quit - 退出  setting - 修改群设置
     */

    fun addMemberToRoom(
        roomId: String,
        text: String,
        version: Int = 1,
        inviteUserId: String = "",
        operationType: String = "",
    ) = requestBaseByFlow(
        { it: ChatService ->
            var reqbody = HashMap<String, Any>().apply {
                put("roomId", roomId)
                put("text", text)
                put("version", version)
                // inviteUserId and operationType are added only when non-empty, so their empty
                // defaults leave the keys out of the body entirely rather than sending blank
                // strings.
                if (inviteUserId.isNotEmpty()) {
                    put("inviteUserId", inviteUserId)
                }
                if (operationType.isNotEmpty()) {
                    put("operationType", operationType)
                }
            }
            it.addRoomMember(reqbody)
        },
        {
            // Loading is shown automatically, with a 600 ms dismissal delay, longer than the one
            // used by addCollect.
            autoShowLoading = true
            loadingDismissDelay = 600
        }
    )


    /**
     * 删除群成员
     * @param roomId 房间ID
     * @param userId 用户id
     */
    fun deleteRoomMember(roomId: String, userId: String) = requestBaseByFlow({ api: ChatService ->
        deleteRoomMemberCall(api, roomId, userId)
    }, DeleteRoomMemberConfig)

    /**获取群组详细信息***/

    // pageSize defaults to 200 when the caller gives none. Loading is shown only when the caller
    // passes autoShow as true; by default this call runs without it.
    fun getRoomInfo(roomId: String, pageSize: Int = 200,autoShow:Boolean = false) =
        requestBaseByFlow(ChatRepositoryGetRoomInfo1(roomId, pageSize), ChatRepositoryGetRoomInfo2(autoShow))


    /***获取某个房间的文件列表***/

    fun getRoomFile(roomId: String, pageIndex: Int = 0, pageSize: Int = 50) =
        requestBaseByFlow(ChatRepositoryGetRoomFile1(roomId, pageIndex, pageSize), null)

    /**上传文件***/

    fun addRoomFile(roomId: String, userId: String, size: String, url: String, type: String, name: String) =
        requestBaseByFlow({ api: ChatService ->
            addRoomFileCall(api, roomId, userId, size, url, type, name)
        }, AddRoomFileConfig)


    /***置顶/免打扰操作***
     * type 1、More + 2、Details + 3、Chat
     */
    fun updateTopOrNotification(isOpen: Int, toUserId: String, type: Int, fromUserId: String) =
        requestBaseByFlow({ api: ChatService ->
            api.updateTopOrNotificationRequest(toUserId, fromUserId, type, isOpen)
        }, { updateTopOrNotificationRequestBuilder() })


    /***获取群组管理员列表***/

    fun getRoomManagerList(roomJid: String) = requestBaseByFlow({ api: ChatService ->
        api.getRoomManagerListCall(roomJid)
    }, RoomManagerListRequest)

    /**邀请不在群内的好友***/

    fun inviteToRoom(roomId: String, userId: String) = requestBaseByFlow({ api: ChatService ->
        api.inviteToRoomCall(roomId, userId)
    }, InviteToRoomRequest)

    /***获取群内被禁言列表***/
    fun getRoomBeBanedList(roomId: String, pageIndex: Int = 1, pageSize: Int = 200) =
        requestBaseByFlow(ChatRepositoryGetRoomBeBanedList1(roomId, pageIndex, pageSize), ChatRepositoryGetRoomBeBanedList2)


    /***获取最后一次聊天记录***/
    fun getLastChatList() = requestBaseByFlow(ChatRepositoryGetLastChatList1(), ChatRepositoryGetLastChatList2)

    /**角色管理（设置管理员等)***
     *
     * @param  roomId	String	是	房间ID（非jid）
     * @param  toUserId	String	是	被设置人id
     * @param  type	Number	是	动作，2 为设置管理员 3 为设置 取消管理员口令：RoomModifiedAction
     */
    fun addRoomManager(roomId: String, toUserId: String, type: Int = 2) = requestBaseByFlow({ api: ChatService ->
        // type defaults to 2, which sets a manager.
        addRoomManagerCall(api, roomId, toUserId, type)
    }, AddRoomManagerConfig)

    /**
     * 修改房间组设置
     * @param key 对应 RoomModifiedAction 值
     */
    fun updateRoomSetting(roomId: String, key: String, value: Any) = requestBaseByFlow({ api: ChatService ->
        api.updateRoomSettingCall(roomId, key, value)
    }, UpdateRoomSettingRequest)

    /**
     * 修改房间单个成员设置
     * @return : muted: 0代表可说话,1代表禁言 blocked : 0代表可进群,1代表禁止进群
     * @param key 对应 RoomModifiedNameAction 值 muted/blocked
     */
    fun updateRoomSettingMember(roomId: String, userId: String, key: String, value: Any) = requestBaseByFlow({ api: ChatService ->
        api.updateRoomSettingMemberRequest(roomId, userId, key, value)
    }, { updateRoomSettingMemberRequestBuilder() })


    /**
     * 群主解散房间
     */
    fun deleteRoom(roomId: String) = requestBaseByFlow({ api: ChatService ->
        deleteRoomCall(api, roomId)
    }, DeleteRoomConfig)

    /**
     * 清空聊天记录
     */
    fun clearRoomHistory(roomId: String) = requestBaseByFlow({ api: ChatService ->
        clearRoomHistoryCall(api, roomId)
    }, ClearRoomHistoryConfig)

    /**
     * 获取群聊消息记录
     */
    fun getRoomNetMessage(roomId: String, startTime: String) = requestBaseByFlow({ api: ChatService ->
        api.getRoomNetMessageCall(roomId, startTime)
    }, RoomNetMessageRequest)


    /***获取离线消息记录***/
    fun getNetMessage(receiver: String, startTime: String) =
        requestBaseByFlow(ChatRepositoryGetNetMessage1(receiver, startTime), null)

    /**获取全体公告**/
    fun getAllNotice() = requestBaseByFlow(ChatRepositoryGetAllNotice1(), null)

    /***获取版本更新**/
    fun getVersion(clientType: String) = requestBaseByFlow({ api: ChatService ->
        api.getVersionCall(clientType)
    }, null)
}

package com.weltario.sxchatapp.repository

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.requestBaseByFlow
import com.weltario.sxchatapp.net.service.ChatService

/**
 * 聊天相关
 */
class ChatRepository {

    /***删除信息***/

    fun deleteMsg(messageId: String, deleteType: Int, type: Int) = requestBaseByFlow({ api: ChatService ->
        api.deleteMsg(JsonObject().apply {
            addProperty("messageId", messageId)
            addProperty("deleteType", deleteType)
            addProperty("type", type)
        })
    }, {

    })



    /**添加收藏**/
    fun addCollect(emoji: String) = requestBaseByFlow({ api: ChatService ->
            var map = HashMap<String, Any?>()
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
    ) = requestBaseByFlow({ api: ChatService ->
        api.getRoomList(JsonObject().apply {
            addProperty("type", type)
            // Paging uses "index" and "pagesize"; type selects the list as all 0, created 1,
            // collected 2 or joined 3.
            addProperty("index", pageIndex)
            addProperty("pagesize", pageSize)
        })
    }, {

    })

    /***创建房间***/

    fun createRoom(params: HashMap<String, Any>) = requestBaseByFlow({ api: ChatService ->
        return@requestBaseByFlow api.createGroup(
            params
        )
    }, {
    })

    /**加入聊天室***/
    fun roomJoin(params: HashMap<String, Any>) = requestBaseByFlow({ api: ChatService ->
        return@requestBaseByFlow api.joinRoom(params)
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
        return@requestBaseByFlow api.groupTop(params)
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
        {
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
    fun deleteRoomMember(roomId: String, userId: String) = requestBaseByFlow({
        it.deleteRoomMember(JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("userId", userId)
        })
    }, {
    })

    /**获取群组详细信息***/

    fun getRoomInfo(roomId: String, pageSize: Int = 200,autoShow:Boolean = false) = requestBaseByFlow({ api: ChatService ->
        api.getRoomInfo(JsonObject().apply {
            addProperty("roomId", roomId)
            // pageSize defaults to 200 when the caller gives none.
            addProperty("pagesize", pageSize)
        })
    }, {
       // Loading is shown only when the caller passes autoShow as true; by default this call runs
       // without it.
       autoShowLoading =  autoShow
    })


    /***获取某个房间的文件列表***/

    fun getRoomFile(roomId: String, pageIndex: Int = 0, pageSize: Int = 50) = requestBaseByFlow({ api: ChatService ->
        api.getRoomFile(JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("index", pageIndex)
            addProperty("pagesize", pageSize)
        })
    }, null)

    /**上传文件***/

    fun addRoomFile(roomId: String, userId: String, size: String, url: String, type: String, name: String) =
        requestBaseByFlow({ api: ChatService ->
            api.addRoomFile(JsonObject().apply {
                addProperty("roomId", roomId)
                addProperty("userId", userId)
                addProperty("size", size)
                addProperty("url", url)
                addProperty("type", type)
                addProperty("name", name)
            })
        }, {

        })


    /***置顶/免打扰操作***
     * type 1、More + 2、Details + 3、Chat
     */
    fun updateTopOrNotification(isOpen: Int, toUserId: String, type: Int, fromUserId: String) =
        requestBaseByFlow({ api: ChatService ->
            api.updateTopOrNot(JsonObject().apply {
                // isOpen is sent under the key "status".
                addProperty("toUserId", toUserId)
                addProperty("fromUserId", fromUserId)
                addProperty("type", type)
                addProperty("status", isOpen)
            })
        }, {
        })


    /***获取群组管理员列表***/

    fun getRoomManagerList(roomJid: String) = requestBaseByFlow({ api: ChatService ->
        api.getRoomManagerList(JsonObject().apply {
            // The roomJid parameter is sent under the key "roomId".
            addProperty("roomId", roomJid)
        })
    }, {

    })

    /**邀请不在群内的好友***/

    fun inviteToRoom(roomId: String, userId: String) = requestBaseByFlow({ api: ChatService ->
        api.inviteToRoom(JsonObject().apply {
            // A single user id is sent under the plural key "userIds"; the value is the caller's
            // string as given.
            addProperty("userIds", userId)
            addProperty("roomId", roomId)
        })
    }, {

    })

    /***获取群内被禁言列表***/
    fun getRoomBeBanedList(roomId: String, pageIndex: Int = 1, pageSize: Int = 200) =
        requestBaseByFlow({ api: ChatService ->
            api.getRoomBeBanedList(JsonObject().apply {
                addProperty("roomId", roomId)
                // The page index goes under the key "pagest", not "index" as in getRoomList and
                // getRoomFile, and this call's page index defaults to 1 rather than 0.
                addProperty("pagest", pageIndex)
                addProperty("pagesize", pageSize)
            })
        }, {

        })


    /***获取最后一次聊天记录***/
    fun getLastChatList() = requestBaseByFlow({ api: ChatService ->
        api.getLastChatList()
    }, {

    })

    /**角色管理（设置管理员等)***
     *
     * @param  roomId	String	是	房间ID（非jid）
     * @param  toUserId	String	是	被设置人id
     * @param  type	Number	是	动作，2 为设置管理员 3 为设置 取消管理员口令：RoomModifiedAction
     */
    fun addRoomManager(roomId: String, toUserId: String, type: Int = 2) = requestBaseByFlow({ api: ChatService ->
        api.addRoomManager(JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("toUserId", toUserId)
            // type defaults to 2, which sets a manager.
            addProperty("type", type)
        })
    }, {
    })

    /**
     * 修改房间组设置
     * @param key 对应 RoomModifiedAction 值
     */
    fun updateRoomSetting(roomId: String, key: String, value: Any) = requestBaseByFlow({ api: ChatService ->
        api.updateRoomSetting(JsonObject().apply {
            addProperty("roomId", roomId)
            // The field name comes from the caller's key, and the value is always sent as its
            // string form, so a number such as 1 goes out as "1".
            addProperty(key, value.toString())
        })
    }, {
    })

    /**
     * 修改房间单个成员设置
     * @return : muted: 0代表可说话,1代表禁言 blocked : 0代表可进群,1代表禁止进群
     * @param key 对应 RoomModifiedNameAction 值 muted/blocked
     */
    fun updateRoomSettingMember(roomId: String, userId: String, key: String, value: Any) = requestBaseByFlow({ api: ChatService ->
        api.updateRoomSettingMember(JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("userId", userId)
            // As in updateRoomSetting, key becomes the field name and the value is sent as a
            // string, e.g. muted with value 1 is sent as "1".
            addProperty(key, value.toString())
        })
    }, {
    })


    /**
     * 群主解散房间
     */
    fun deleteRoom(roomId: String) = requestBaseByFlow({ api: ChatService ->
        api.deleteRoom(JsonObject().apply {
            addProperty("roomId", roomId)
        })
    }, {
    })

    /**
     * 清空聊天记录
     */
    fun clearRoomHistory(roomId: String) = requestBaseByFlow({ api: ChatService ->
        api.clearNetRoomAllMsg(JsonObject().apply {
            addProperty("roomId", roomId)
        })
    }, {
    })

    /**
     * 获取群聊消息记录
     */
    fun getRoomNetMessage(roomId: String, startTime: String) = requestBaseByFlow({ api: ChatService ->
        api.getRoomMsg(JsonObject().apply {
            addProperty("roomId", roomId)
            // Index and page size are fixed here at 1 and 500, unlike the other list calls, which
            // take them as parameters; callers cannot page past the first 500 messages through
            // this method.
            addProperty("index", 1)
            addProperty("pagesize", 500)
            // The start_time key is sent only when startTime is non-empty, so an empty string asks
            // for the page without a time bound instead of sending a blank filter.
            if (!"".equals(startTime)) {
                addProperty("start_time", startTime)
            }
        })
    }, {

    })


    /***获取离线消息记录***/
    fun getNetMessage(receiver: String, startTime: String) = requestBaseByFlow({ api: ChatService ->
        api.getNetMessage(JsonObject().apply {
            addProperty("receiver", receiver)
            addProperty("startTime", startTime)
            // type is always sent as 0 here.
            addProperty("type", 0)
        })
    }, null)

    /**获取全体公告**/
    fun getAllNotice() = requestBaseByFlow({ api: ChatService ->
        api.getAllNotice(JsonObject().apply {
        })
    }, null)

    /***获取版本更新**/
    fun getVersion(clientType: String) = requestBaseByFlow({ api: ChatService ->
        api.getVersion(JsonObject().apply {
            addProperty("clientType", clientType)
        })
    }, null)
}

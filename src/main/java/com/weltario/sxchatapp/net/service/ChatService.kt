/*
 * Declares the Retrofit endpoints for chat messages, rooms, room members, room files, version
 * checks and site notices. Retrofit builds the implementation at runtime. Every method sends its
 * arguments as a query map and returns an unexecuted Call whose body is a BaseData wrapper.
 * Nothing is sent until the caller executes or enqueues the Call, and each Call runs once. roomTop
 * and updateTopOrNotification reach the same setOfflineNoPushMsg endpoint but declare different
 * body types.
 */
package com.weltario.sxchatapp.net.service

import com.weltario.sxchatapp.bean.AllStationsNotice
import com.weltario.sxchatapp.bean.AppUpgradeBean
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.ChatRecord
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.bean.InviteResult
import com.weltario.sxchatapp.bean.LastChatHistoryList
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.im.entity.MucRoomMember
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Keeps the Map<String, Any> parameters free of Java wildcard types, because Retrofit refuses
 * wildcards when it parses these signatures.
 */
@JvmSuppressWildcards
interface ChatService {
    /**
     * 删除或撤回消息
     */
    @GET("/message/deleteMsg")
    fun deleteOrBackMsg(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>


    /**
     * 加载聊天记录
     */
    @GET("message/chat_msgs")
    fun getNetMessage(@QueryMap params: Map<String, Any>): Call<BaseData<List<ChatRecord>>>

    /**
     * 加载聊天记录
     */
    @GET("message/chat_muc_msgs")
    fun getRoomNetMessage(@QueryMap params: Map<String, Any>): Call<BaseData<List<ChatRecord>>>

    // 单聊 置顶
    @GET("friends/update/OfflineNoPushMsg")
    fun friendTop(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    // 群聊 置顶
    @GET("room/member/setOfflineNoPushMsg")
    fun roomTop(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    // 更新群聊
    @GET("/room/update")
    fun updateRoomSetting(@QueryMap params: Map<String, Any>): Call<BaseData<Any>>

    // 解散群聊
    @GET("/room/delete")
    fun deleteRoom(@QueryMap params: Map<String, Any>): Call<BaseData<Any>>

    // 获取群聊
    @GET("/room/get")
    fun getRoomInfo(@QueryMap requestBody: Map<String, Any>): Call<BaseData<MucRoom>>

    // 禁言名单
    @GET("/room/member/forbidden")
    fun getRoomBanedList(@QueryMap params: Map<String, Any>): Call<BaseData<List<MucRoomMember>>>

    // 置顶，免打扰
    @GET("/room/member/setOfflineNoPushMsg")
    fun updateTopOrNotification(@QueryMap params: Map<String, Any>): Call<BaseData<Any>>

    // 移除群成员
    @GET("/room/member/delete")
    fun deleteRoomMember(@QueryMap requestBody: Map<String, Any>): Call<BaseData<InviteResult>>

    /**
     * Each map entry becomes a URL query parameter, and Retrofit rejects a null key or value when
     * the request is built.
     */
    @GET("/room/join")
    fun roomJoin(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    /**
     * Returns InviteResult, the same payload type as deleteRoomMember, so adding and removing
     * members report their outcome in one shape.
     */
    @GET("/room/member/update")
    fun addRoomMember(@QueryMap requestBody: Map<String, Any>): Call<BaseData<InviteResult>>

    /**
     * Map values are sent as strings, by default through toString, so callers can put numbers or
     * booleans in the map directly.
     */
    @GET("/room/member/setBeginMsgTime")
    fun clearRoomHistory(@QueryMap params: Map<String, Any>): Call<BaseData<Any>>

    /**
     * Creation returns a MucRoom, the same type getRoomInfo yields, so the created room can be
     * handled like a fetched one.
     */
    @GET("/room/add")
    fun createRoom(@QueryMap requestBody: Map<String, Any>): Call<BaseData<MucRoom>>

    /**
     * Its counterpart cancelCollect and the collection list are declared in CommonService, not
     * here.
     */
    @GET("/user/emoji/add")
    fun addCollect(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>

    //群管理
    @GET("/room/set/admin")
    fun addRoomManager(@QueryMap params: Map<String, Any>): Call<BaseData<Any>>


    /**
     * With no leading slash, this path resolves relative to the base URL's path. The
     * slash-prefixed paths resolve from the host root, and the two forms only match when the base
     * URL has no path.
     */
    @GET("room/add/share")
    fun addRoomFile(@QueryMap params: Map<String, Any>): Call<BaseData<Any>>

    //权限管理
    @GET("/room/getRoomByJid")
    fun getRoomManagerList(@QueryMap params: Map<String, Any>): Call<BaseData<MucRoom>>

    //邀请入群
    @GET("/room/inviteJoinRoom")
    fun inviteToRoom(@QueryMap params: Map<String, Any>): Call<BaseData<Any>>

    // 获取群聊文件
    @GET("room/share/find")
    fun getRoomFile(@QueryMap requestBody: Map<String, Any>): Call<BaseData<List<FileBean>>>

    //获取最后一条聊天记录
    @GET("message/getLastChatList")
    fun getConRoamMessage(@QueryMap params: Map<String, Any>): Call<BaseData<List<LastChatHistoryList>>>

    //获取最新版本
    @GET("version/config/get/last")
    fun getVersion(@QueryMap params: Map<String, Any>): Call<BaseData<AppUpgradeBean>>

    //群列表
    @GET("/room/list/his")
    fun getMyRoomList(@QueryMap requestBody: Map<String, Any>): Call<BaseData<List<MucRoom>>>

    //全站公告
    @GET("notice/config")
    fun getAllNotice(@QueryMap params: Map<String, Any>): Call<BaseData<AllStationsNotice>>
}

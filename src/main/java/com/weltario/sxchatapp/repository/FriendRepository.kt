/*
 * Wraps friend, contact, blacklist, report and account calls on FriendService as Flow<Resource<T>>
 * streams, each built by passing requestBaseByFlow a request lambda and an optional config.
 * Requests take one of three shapes: a receiver lambda on FriendService, a plain lambda taking the
 * service, or an explicitly typed Call-returning lambda. Configs are named objects, objects built
 * from the call's arguments, or inline blocks that set loading behaviour and a bean processor.
 * clearHistory runs local cleanup inside that processor, and agreeFriend signs and encrypts its
 * parameters before sending.
 */
package com.weltario.sxchatapp.repository

import com.blankj.utilcode.util.GsonUtils
import com.weltario.sxchatapp.bean.AddAttentionResult
import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.Report
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.net.requestBaseByFlow
import com.weltario.sxchatapp.net.service.FriendService
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.MAC
import com.weltario.sxchatapp.utils.secure.MD5
import com.weltario.sxchatapp.utils.secure.Parameter
import kotlinx.coroutines.flow.Flow
import retrofit2.Call

class FriendRepository {

    /**
     * 获取通讯录列表
     */
    fun loadContactList(token: String): Flow<Resource<List<AttentionUser>>> {
        // loadContactListCall builds the request with the service passed as this, and
        // ContactListRequest supplies the config.
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { loadContactListCall(this, token) },
            config = ContactListRequest
        )
    }


    //根据关键字查询用户
    fun queryUserById(keyword: String, toUserId: String): Flow<Resource<List<User>>> {
        // keyword goes to queryUserByIdRequest on the FriendService receiver, with no config
        // supplied.
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { queryUserByIdRequest(keyword) },
            config = null
        )
    }

    /**
     * 获取好友详情
     */
    fun queryUserInfoById(
        toUserId: String,
        fromUserId: String
    ): Flow<Resource<AttentionUser>> {
        // Both ids reach queryUserInfoByIdRequest in the order received, toUserId first, and
        // QueryUserInfoByIdConfig handles the AttentionUser reply.
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { queryUserInfoByIdRequest(toUserId, fromUserId) },
            config = QueryUserInfoByIdConfig
        )
    }

    //置顶 or 通知
    fun updateTopOrNotification(
        isOpen: Int,
        toUserId: String,
        type: Int,
        fromUserId: String
    ): Flow<Resource<AttentionUser>> {
        // isOpen is sent under the key offlineNoPushMsg whatever type is. For example, type=1 and
        // isOpen=0 give the map {toUserId, userId=fromUserId, type=1, offlineNoPushMsg=0}.
        val doRequest: suspend FriendService.() -> Call<BaseData<AttentionUser>> = {
            updateTopOrNotification(hashMapOf("toUserId" to toUserId, "userId" to fromUserId, "type" to type, "offlineNoPushMsg" to isOpen))
        }
        // The config is built from the same four values as the request map, before the flow is
        // returned.
        val config = updateTopOrNotificationConfig(fromUserId, toUserId, type, isOpen)

        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = doRequest,
            config = config
        )
    }

    //更新朋友信息
    fun updateFriendInfo(
        toUserId: String,
        overTime: String = "",
        markContent: String = "",
        showMarker: String = ""
    ): Flow<Resource<Any?>> {
        // The defaults are empty strings, so a caller can name only the fields it sets, but all
        // four values always go to updateFriendInfoRequest.
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { updateFriendInfoRequest(toUserId, overTime, markContent, showMarker) },
            config = UpdateFriendInfoConfig
        )
    }

    //清除聊天记录，isSync 时发送清除记录消息
    fun clearHistory(
        type: Int,
        fromUserId: String,
        toUserId: String,
        isSync: Boolean
    ): Flow<Resource<Any?>> {
        // This overload takes the service as a lambda parameter and the config as a builder block.
        // The body sends only toUserId and type, while fromUserId and isSync are used only by the
        // local cleanup.
        return requestBaseByFlow(
            doRequest = { service: FriendService ->
                val map = HashMap<String, Any>()
                map["toUserId"] = toUserId
                map["type"] = type
                service.clearHistorySingle(map)
            },
            config = {
                setProcessBean { bean, _ ->
                    clearHistoryCleanup(fromUserId, toUserId, isSync)
                    // The cleanup runs inside the bean processor, so the local wipe happens when
                    // the server's reply is processed, not before the request. The bean itself is
                    // returned unchanged.
                    bean
                }
            }
        )
    }


    fun operateBlackList(
        isAdd: Boolean,
        toUserId: String
    ): Flow<Resource<Any?>> {
        // The call is made as operateBlackListCall(service, toUserId, isAdd), and isAdd is passed
        // through as given.
        val doRequest = { s: FriendService -> operateBlackListCall(s, toUserId, isAdd) }
        val config = OperateBlackListConfig

        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = doRequest,
            config = config
        )
    }

    fun getBlackList(
        fromUserId: String,
        pageIndex: Int,
        pageSize: Int
    ): Flow<Resource<List<AttentionUser>>> {
        // pageIndex and pageSize go to the request, while fromUserId only parameterises the
        // config.
        val doRequest = { s: FriendService -> queryBlackListCall(s, pageIndex, pageSize) }
        val config = BlackListRequest(fromUserId)
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = doRequest,
            config = config
        )
    }

    /**
     * 获取举报类型列表
     */
    fun getReportList(
        reportType: Int
    ): Flow<Resource<List<Report>>> {
        val doRequest = { s: FriendService -> getReportListCall(s, reportType) }
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = doRequest,
            config = null
        )
    }

    /**
     * 举报
     */
    fun report(
        reportType: Int,
        toUserId: String,
        reason: Int,
        reportUrl: String,
        content: String,
        contentUrl: String
    ): Flow<Resource<Any?>> {
        // This is typed explicitly as a suspend receiver lambda returning Call<BaseData<Any>>, and
        // all six report fields pass through unchanged.
        val doRequest: suspend FriendService.() -> Call<BaseData<Any>> =
            { reportRequest(reportType, toUserId, reason, reportUrl, content, contentUrl) }
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = doRequest,
            config = null
        )
    }


    /**
     * 添加好友
     */
    fun addFriend(
        fromUserId: String,
        toUserId: String,
        addType: Int
    ): Flow<Resource<AddAttentionResult?>> {
        // The map sends addType under the key fromAddType. The inline config shows loading
        // automatically, dismisses it after a delay of 500, and passes the bean through untouched.
        return requestBaseByFlow(
            doRequest = { mService: FriendService ->
                val map = HashMap<String, Any>()
                map["toUserId"] = toUserId
                map["fromAddType"] = addType
                mService.addFriend(map)
            },
            config = {
                setAutoShowLoading(true)
                setLoadingDismissDelay(500)
                setProcessBean { bean, _ ->
                    bean
                }
            }
        )
    }


    /**
     * 更新备注
     */
    fun remark(toUserId: String, remarkName: String): Flow<Resource<Any?>> {
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { remarkRequest(toUserId, remarkName) },
            config = RemarkConfig
        )
    }

    /**
     * 删除好友
     */
    fun removeFriend(toUserId: String): Flow<Resource<Any?>> {
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { removeFriendRequest(toUserId) },
            config = RemoveFriendConfig
        )
    }


    /**
     * 用户注销
     */
    fun deleteAccount(password: String): Flow<Resource<Any?>> {
        // The password goes to deleteAccountCall as received, with the service passed as this.
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { deleteAccountCall(this, password) },
            config = DeleteAccountRequest
        )
    }

    /**
     * 获取当前在线状态
     */
    fun getUserOnline(userId: String): Flow<Resource<Int?>> {
        return requestBaseByFlow(
            FriendService::class.java,
            doRequest = { getUserOnlineCall(this, userId) },
            config = null
        )
    }

    fun agreeFriend(fromUserId: String, toUserId: String): Flow<Resource<Any?>> {
        // The salt is the current millisecond timestamp, and the key is the MD5 of a fixed string.
        // The mac is computed over that string, the joined map values and the salt, then added to
        // the map. The whole map is converted to JSON with Gson and AES-encrypted with the same
        // key. Only toUserId, data, salt and fromAddType "0" are sent in plain form.
        return requestBaseByFlow(
            doRequest = { mService: FriendService ->
                val map = HashMap<String, Any?>()
                map["userId"] = fromUserId
                map["toUserId"] = toUserId
                // 参数签名后整体加密，salt 为签名所用时间戳
                val salt = System.currentTimeMillis().toString()
                val key = MD5.encrypt("API_KEY_PLACEHOLDER")
                val mac = MAC.encodeBase64(
                    ("API_KEY_PLACEHOLDER" + Parameter.joinValues(map) + salt).toByteArray(),
                    key
                )
                map["mac"] = mac
                val data = AES.encryptBase64(GsonUtils.toJson(map), key)
                val paramMap = HashMap<String, Any>()
                paramMap["toUserId"] = toUserId
                paramMap["data"] = data
                paramMap["salt"] = salt
                paramMap["fromAddType"] = "0"
                mService.agreeFriend(paramMap)
            },
            config = {
                setAutoShowLoading(true)
                setLoadingDismissDelay(200)
            }
        )
    }

}

package com.weltario.sxchatapp.net.service

import com.weltario.sxchatapp.bean.AddAttentionResult
import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.Report
import com.weltario.sxchatapp.db.bean.User
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit endpoint set for friends, attention, blacklist, reports and account removal. Most
 * endpoints take their arguments as query parameters, even the ones that change server state.
 */
@JvmSuppressWildcards
interface FriendService {
    /**
     * Retrofit builds the request path by resolving it against the configured base URL, and a
     * leading slash replaces any path the base URL carries. The remark endpoint has no leading
     * slash, so it resolves relative to that base path instead.
     */
    @GET("/friends/get")
    fun queryFriendInfo(@QueryMap map: Map<String, Any>): Call<BaseData<AttentionUser>>

    @POST("/friends/page")
    fun queryFriend(@Body requestBody: RequestBody): Call<BaseData<Any>>

    @GET("/nearby/user")
    fun queryFriendAdd(@QueryMap map: Map<String, Any>): Call<BaseData<List<User>>>

    @GET("/friends/newFriend/list")
    fun queryRecentlyFriend(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/friends/attention/add")
    fun addFriend(@QueryMap map: Map<String, Any>): Call<BaseData<AddAttentionResult>>

    @GET("/friends/add")
    fun agreeFriend(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/friends/delete")
    fun deleteFriend(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @POST("/friends/attention/list")
    fun queryContactList(@Body requestBody: RequestBody): Call<BaseData<List<AttentionUser>>>

    @GET("/friends/update")
    fun updateFriendInfo(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/friends/update/OfflineNoPushMsg")
    fun updateTopOrNotification(@QueryMap map: Map<String, Any>): Call<BaseData<AttentionUser>>

    @GET("friends/remark")
    fun addRemark(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/friends/blacklist")
    fun queryBlackList(@QueryMap map: Map<String, Any>): Call<BaseData<List<AttentionUser>>>

    @GET("/friends/blacklist/add")
    fun addFriendToBlack(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/friends/blacklist/delete")
    fun removeFriendByBlack(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/message/emptyMyMsg")
    fun clearHistorySingle(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/account/cancellation")
    fun deleteAccount(@QueryMap map: MutableMap<String, Any>): Call<BaseData<Any>>

    @GET("/reportType")
    fun getReportList(@QueryMap map: Map<String, Any>): Call<BaseData<List<Report>>>

    @GET("/user/report")
    fun report(@QueryMap map: Map<String, Any>): Call<BaseData<Any>>

    @GET("/user/getOnLine")
    fun getUserOnline(@QueryMap map: Map<String, Any>): Call<BaseData<Int>>
}

/*
 * Declares the Retrofit endpoints for server configuration, login and registration, SMS codes,
 * profile and privacy settings, collections, push-token registration, login keys and paid
 * membership. Most methods send their arguments as a query map. The password login, user lookup,
 * login-key and order methods take a caller-built OkHttp RequestBody, so the caller sets that
 * body's content type and encoding. Each method returns an unexecuted Call of BaseData that runs
 * once, when the caller executes or enqueues it.
 */
package com.weltario.sxchatapp.net.service

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.ConfigBean
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.bean.LoginCodeBean
import com.weltario.sxchatapp.bean.MyCode
import com.weltario.sxchatapp.bean.PayPrivateKey
import com.weltario.sxchatapp.bean.PrivacySetting
import com.weltario.sxchatapp.bean.UploadSingleBean
import com.weltario.sxchatapp.bean.VipCodeRBean
import com.weltario.sxchatapp.bean.VipEquity
import com.weltario.sxchatapp.bean.VipGood
import com.weltario.sxchatapp.bean.VipPayInfo
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.im.entity.CollectionEvery
import com.weltario.sxchatapp.im.entity.MucRoom
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Suppresses the Java wildcards on the map parameters, which Retrofit would otherwise reject.
 */
@JvmSuppressWildcards
interface CommonService {

    /**
     * Takes no parameters, and the configuration arrives already converted into ConfigBean.
     */
    @GET("/config")
    fun loadServiceConfig(): Call<BaseData<ConfigBean>>

    /**
     * Returns the configuration as a raw String rather than ConfigBean, leaving any parsing to the
     * caller.
     */
    @GET("/configv1")
    fun loadServiceConfigV1(): Call<BaseData<String>>

    /**
     * The body is sent exactly as built, and the result is EncryptedData rather than a user
     * record.
     */
    @POST("/account/login")
    fun loginByPassword(@Body requestBody: RequestBody): Call<BaseData<EncryptedData>>

    /**
     * Unlike password login, auto-login carries its parameters in the URL query.
     */
    @GET("/account/autologin")
    fun autoLogin(@QueryMap requestBody: Map<String, Any>): Call<BaseData<EncryptedData>>

    @GET("/account/smsLogin")
    fun smsLogin(@QueryMap requestBody: Map<String, Any>): Call<BaseData<EncryptedData>>


    /**
     * Returns untyped BaseData<Any>, while the other login methods return EncryptedData.
     */
    @GET("/account/qrCodeLogin")
    fun scanLogin(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>

    /**
     * Registration yields the same EncryptedData type as the login calls.
     */
    @GET("/account/register")
    fun registerAccount(@QueryMap requestBody: Map<String, Any>): Call<BaseData<EncryptedData>>

    @GET("/verify/smsCode")
    fun verifyCode(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>

    /**
     * sendCode and getLoginCode hit different endpoints but both parse into LoginCodeBean.
     */
    @GET("/sendSms")
    fun sendCode(@QueryMap requestBody: Map<String, Any>): Call<BaseData<LoginCodeBean>>

    @GET("/authkeys/loginCode")
    fun getLoginCode(@QueryMap requestBody: Map<String, Any>): Call<BaseData<LoginCodeBean>>

    @GET("/account/appeal")
    fun accountAppeal(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>

    /**
     * The Any? type argument allows a null payload on success.
     */
    @GET("/user/password/reset/v1")
    fun forgetPassword(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any?>>

    @GET("/config/getUploadInfo")
    fun getUploadSingle(@QueryMap requestBody: Map<String, Any>): Call<BaseData<UploadSingleBean>>

    /**
     * The check result comes back as a plain String.
     */
    @GET("/file/v1/check/md5")
    fun getUploadSingleMD5(@QueryMap requestBody: Map<String, Any>): Call<BaseData<String>>

    @GET("/user/update")
    fun updateUserInfo(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>

    @GET("/user/settings")
    fun getUserPrivacySetting(@QueryMap requestBody: Map<String, Any>): Call<BaseData<PrivacySetting>>

    /**
     * User lookup is a POST with a caller-built body, whereas updateUserInfo passes its fields as
     * query parameters.
     */
    @POST("/user/get")
    fun getUserInfo(@Body requestBody: RequestBody): Call<BaseData<User>>

    /**
     * Returns a User, not the PrivacySetting type that getUserPrivacySetting reads.
     */
    @GET("/user/settings/update")
    fun updateUserPrivacySetting(@QueryMap requestBody: Map<String, Any>): Call<BaseData<User>>

    @GET("/user/emoji/delete")
    fun cancelCollect(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any?>>

    @GET("/user/collection/list")
    fun getCollectList(@QueryMap requestBody: Map<String, Any>): Call<BaseData<List<CollectionEvery>>>

    /**
     * Takes no parameters and returns its answer as a String.
     */
    @GET("/user/haveRegisterCode")
    fun checkCode(): Call<BaseData<String>>

    @GET("/user/setRegisterCode")
    fun setRegisterCode(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    @GET("/user/checkReportUrl")
    fun urlCheck(@QueryMap requestBody: Map<String, Any>): Call<BaseData<String>>

    /**
     * Uses the same path, parameter type and result type as ChatService.getMyRoomList.
     */
    @GET("/room/list/his")
    fun getUserRooms(@QueryMap requestBody: Map<String, Any>): Call<BaseData<List<MucRoom>>>

    @GET("/propose/submit")
    fun feedback(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any?>>

    @GET("/user/idcard/verification")
    fun authentication(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>


    /**
     * These push-registration calls are POSTs whose parameters still travel in the URL query.
     * Retrofit sends an empty request body for them.
     */
    @POST("/user/xmpush/setRegId")
    fun pushXiaoMi(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    @POST("/user/hwpush/setToken")
    fun pushHuaWei(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    @POST("/user/OPPOPush/setPushId")
    fun pushOPPO(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    @POST("/user/honorpush/setToken")
    fun pushHonor(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    @POST("/user/VIVOPush/setPushId")
    fun pushVIVO(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    @POST("/user/setPush")
    fun pushYM(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Void>>

    @POST("/authkeys/uploadLoginKey")
    fun uploadLoginKey(@Body requestBody: RequestBody?): Call<BaseData<Void>>

    /**
     * The key arrives parsed as PayPrivateKey.
     */
    @POST("/authkeys/getLoginPrivateKey")
    fun getPrivacyPassword(@Body requestBody: RequestBody): Call<BaseData<PayPrivateKey>>

    @GET("/vipGoods/list")
    fun getVipGoods(@QueryMap requestBody: Map<String, Any>): Call<BaseData<List<VipGood>>>


    /**
     * Ordering is a POST with a caller-built body and returns VipPayInfo. The goods it refers to
     * come from getVipGoods.
     */
    @POST("/order/addPlace")
    fun vipBuy(@Body requestBody: RequestBody): Call<BaseData<VipPayInfo>>

    @GET("/vipAccount/get")
    fun vipAccount(@QueryMap requestBody: Map<String, Any>): Call<BaseData<List<MyCode>>>

    /**
     * The records arrive as one VipCodeRBean, not as a list.
     */
    @GET("/vipAccount/vipRecords")
    fun vipCodeRecord(@QueryMap requestBody: Map<String, Any>): Call<BaseData<VipCodeRBean>>

    @GET("/vipAccount/recharge")
    fun vipActivation(@QueryMap requestBody: Map<String, Any>): Call<BaseData<Any>>

    @GET("/vipBenefits")
    fun getVipEquity(@QueryMap requestBody: Map<String, Any>): Call<BaseData<VipEquity>>

}

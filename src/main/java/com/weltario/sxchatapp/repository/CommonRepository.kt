/*
 * Wraps each call of the common backend service as a Flow by handing requestBaseByFlow the service
 * class, a request block or request object, and a request setting given as an object, a lambda, a
 * function reference or null. The repository keeps no state, so every call stands alone.
 * getCode2Login and getPrivacyPassword2 first build a signature. They hash the encoded password
 * into a key, take the current time in milliseconds, join a fixed prefix with the user's
 * identifiers and that time, and sign the text with the key. The request then carries both the
 * signature and that time.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.LoginCodeBean
import com.weltario.sxchatapp.bean.PayPrivateKey
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.net.requestBaseByFlow
import com.weltario.sxchatapp.net.service.CommonService
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.MAC
import kotlinx.coroutines.flow.Flow

/**
 * Has no fields, so an instance can be shared between callers or created anew without affecting
 * results.
 */
class CommonRepository {
    /*
    * 加载配置文件
    * */
    fun loadConfig() = requestBaseByFlow(CommonService::class.java, { configCall() }, ConfigRequestConfig)
    fun loadConfigV1() = requestBaseByFlow(CommonService::class.java, { configV1Call() }, ConfigV1RequestConfig)
    /**
     * A new CommonRepositoryCheckCode1 is built on every call. CommonRepositoryCheckCode2 is used
     * as is, without construction.
     */
    fun checkCode() = requestBaseByFlow(CommonService::class.java, CommonRepositoryCheckCode1(), CommonRepositoryCheckCode2)//是否需要注册码
    fun setRegisterCode(code: String) = requestBaseByFlow(CommonService::class.java, { setRegisterCodeServiceCall(code) }, { applySetRegisterCodeConfig() })
    fun getUserRoom() = requestBaseByFlow(CommonService::class.java, { userRoomsRequest() }, UserRoomsConfig)

    /**
     * The request carries the signature and the same time string that was signed, so the two
     * always match within one call.
     */
    fun getCode2Login(mobile: String, password: String, mobilePrefix: Int) :Flow<Resource<LoginCodeBean>> {
        val pwdPlain = password
        // The MAC key is the MD5 of LoginPassword.encode applied to the plain password, so the
        // password itself never goes into the request.
        val key = LoginPassword.md5(LoginPassword.encode(pwdPlain))
        val time = java.lang.System.currentTimeMillis().toString()
        // Parts are joined with no separators, and the Int prefix is written as its decimal
        // digits; for example, prefix 86, mobile "123" and time "1000" append "861231000" to the
        // fixed prefix.
        val app_secret = "API_KEY_PLACEHOLDER" + mobilePrefix + mobile + time
        // Kotlin's toByteArray defaults to UTF-8, and MAC.encodeBase64 combines those bytes with
        // the key to produce the secret that is sent.
        val secret =MAC.encodeBase64(app_secret.toByteArray(), key)
        return  requestBaseByFlow(CommonService::class.java,
            CommonRepositoryGetCode2Login1(mobile, mobilePrefix, secret, time), CommonRepositoryGetCode2Login2)
    }

    /*
     * 短信验证码
     * */
    fun sendCode(mobile: String, language: String, areaCode: String, type: Int = 0, inviteCode:String) =
        requestBaseByFlow(CommonService::class.java, {
            sendCodeServiceCall(mobile, language, areaCode, type, inviteCode)
        }, { applySendCodeConfig() })

    fun verifyCode(
        mobile: String,
        language: String,
        areaCode: String,
        isRegister: Int = 0,
        code: String
    ) = requestBaseByFlow(CommonService::class.java, {
        // This resolves to a different verifyCode that takes the service first, not back to this
        // method, because the argument count differs.
        verifyCode(this, mobile, language, areaCode, isRegister, code)
    }, ::verifyCodeRequest)

    fun loginByPassword(data: String, userId: String, password: String, salt: String, code: ByteArray) =
        requestBaseByFlow(CommonService::class.java, {
            loginByPasswordCall(data, userId, salt)
        }, LoginByPasswordRequestConfig)


    /*
   * VIP交易
   * */
    fun vipBuy(amount: Double, goodsNum: Int, roomId: String, timelyUse: Int, type: Int, vipGoodsId: String
               , paymentType: Int, quantity: Int)
    = requestBaseByFlow(CommonService::class.java,
        vipBuyRequest(amount, goodsNum, roomId, timelyUse, type, vipGoodsId, paymentType, quantity), VipBuyConfig)


    /*
    * 短信登录
    * */
    fun smsLogin(loginType: Int, mobile: String, areaCode: String, smsCode: String) =
        requestBaseByFlow(CommonService::class.java, {
            // Arguments follow the callee's order (smsCode before areaCode and mobile), which
            // differs from this method's own parameters. Keep the two in step if either changes.
            smsLoginServiceCall(loginType, smsCode, areaCode, mobile,)
        }, { applySmsLoginConfig() })

    /*
    * 注册
    * */
    fun register(params: HashMap<String, String>) = requestBaseByFlow(CommonService::class.java, {
        registerServiceCall(params)
    }, { applyRegisterConfig() })

    /*
    * 上传登录私钥
    * */
    fun uploadLoginKey(userId: String, loginPassword: String) = requestBaseByFlow(CommonService::class.java, {
        // The callee takes loginPassword before userId, the reverse of this method's parameter
        // order.
        uploadLoginKey(this, loginPassword, userId)
    }, ::uploadLoginKeyRequest)

    /**
     * 忘记密码
     */
    fun forgetPassword(password: String, areaCode: String, authCode: String, phoneNumber: String, serial: String) =
        requestBaseByFlow(CommonService::class.java,
            CommonRepositoryForgetPassword1(password, phoneNumber, authCode, areaCode, serial), CommonRepositoryForgetPassword2)


    //获取支付密码
    fun getPrivacyPassword2(
        userId: String,
        password: String,
        ) : Flow<Resource<PayPrivateKey>> {
        // Same key derivation as getCode2Login, so the same password yields the same key in both.
        val keyStr = LoginPassword.md5(LoginPassword.encode(password))
        val time = java.lang.System.currentTimeMillis().toString()
        // Here the signed text is the fixed prefix, the userId and the time; for example, userId
        // "7" and time "1000" append "71000".
        val app_secret_key = "API_KEY_PLACEHOLDER" + userId + time
        val secret =MAC.encodeBase64(app_secret_key.toByteArray(), keyStr)
        return  requestBaseByFlow(CommonService::class.java,{
            privacyPasswordRequest(userId, secret, time)
        }, PrivacyPasswordConfig)
    }

    //获取用户信息
    fun getUserInfo(token: String, userId: String) =
        requestBaseByFlow(CommonService::class.java, {
            userInfoRequest(token, userId)
        }, UserInfoConfig)

    //获取隐私设置
    fun getUserSetting(userId: String) =
        requestBaseByFlow(CommonService::class.java, {
            userSettingRequest(userId)
        }, UserSettingConfig)

    //修改隐私设置
    fun updateUserSetting(params: HashMap<String, Any>) =
        requestBaseByFlow(CommonService::class.java, {
            updateUserSetting(this, params)
        }, null)

    // 更新个人资料
    fun updateUserInfo(params: HashMap<String, Any>) =
        requestBaseByFlow(CommonService::class.java, {
            updateUserInfo(params)
        }, {})

    // 意见反馈
    fun feedback(params: HashMap<String, Any>) =
        requestBaseByFlow(CommonService::class.java, {
            feedback(params)
        }, {})

    // 扫码登录
    fun scanLogin(params: HashMap<String, Any>) =
        requestBaseByFlow(CommonService::class.java, {
            scanLogin(params)
        }, {})

    // 推送设置
    fun pushSet(token: String, packageName: String) =
        requestBaseByFlow(CommonService::class.java, {
            // The callee receives packageName first and token second, the reverse of this method's
            // parameters.
            pushSetCall(packageName, token)
        }, null)

    // 收藏列表
    fun getCollectList(userId: String, type: Int, pageIndex:Int = 1, pageSize:Int = 30) =
        requestBaseByFlow(CommonService::class.java, {
            // With the defaults, the first page of up to 30 entries is requested.
            collectListRequest(type, userId, pageIndex, pageSize)
        }, null)

    // 取消收藏
    fun cancelCollect(emojiId: String, recordId: String) =
        requestBaseByFlow(CommonService::class.java,
            CommonRepositoryCancelCollect1(emojiId, recordId), CommonRepositoryCancelCollect2)

    // 自动登录
    fun autoLogin(params: HashMap<String, String>) =
        requestBaseByFlow(CommonService::class.java, {
            autoLogin(params)
        }, {})

    // vip商品
    fun getVipGoods(type: Int) = requestBaseByFlow(CommonService::class.java, {
        vipGoodsCall(type)
    }, VipGoodsRequestConfig)

    //vip账户列表
    fun vipAccount() = requestBaseByFlow(CommonService::class.java,{
        vipAccount(this)
    }, ::vipAccountRequest)

    //获取vip信息
    fun getVipEquity() = requestBaseByFlow(CommonService::class.java,{
        vipEquityRequest()
    }, VipEquityConfig)

    //激活vip
    fun vipActivation(account:String, type:Int, vipNum:Int, data:String, salt:String,
                      chooseTimeType:Int) =
        requestBaseByFlow(CommonService::class.java,{
            // The values are reordered into the callee's order, with vipNum, data and salt ahead
            // of account, type and chooseTimeType.
            vipActivation(this, vipNum, data, salt, account, type, chooseTimeType)
        }, ::vipActivationRequest)

    //vip激活码列表
    fun vipCodeRecord()= requestBaseByFlow(CommonService::class.java, vipCodeRecordRequest, VipCodeRecordConfig)

    //url安全检查
    fun urlCheck(webUrl:String)= requestBaseByFlow(CommonService::class.java,{
        urlCheck(this, webUrl)
    }, ::urlCheckRequest)

    /**
     * Name and ID card number travel as a map under the keys "realname" and "idcard", which is the
     * form the authentication call receives.
     */
    fun authentication(name:String,idCard:String)= requestBaseByFlow(CommonService::class.java,{
        val map: HashMap<String, Any> = HashMap()
        map["idcard"] = idCard
        map["realname"] = name
        authentication(map)
    }, {
        // The setting block turns on the automatic loading indicator and sets its dismiss delay to
        // 500.
        this.setAutoShowLoading(true)
        this.setLoadingDismissDelay(500)
    })
    /**
     * Content, email and phone are sent as a map under keys of the same names, with the same
     * loading settings as authentication.
     */
    fun accountAppeal(content:String, email:String, phone:String)= requestBaseByFlow(CommonService::class.java,{
        val map: HashMap<String, Any> = HashMap()
        map["content"] = content
        map["email"] = email
        map["phone"] = phone
        accountAppeal(map)
    }, {
        this.setAutoShowLoading(true)
        this.setLoadingDismissDelay(500)
    })
}

/*
 * Exposes configuration, login and registration, account, VIP purchase, privacy and collection
 * operations as suspend functions. Each one hands a single CommonRepository call to
 * BaseViewModel's launchAwait and returns its result. The repository is created lazily and shared,
 * and the class holds no other state. Arguments, including caller-built HashMaps, go to the
 * repository unchanged, and in most calls in the same order. The last group of methods uses
 * expression bodies, so their return types are inferred from launchAwait instead of being
 * declared.
 */
package com.weltario.sxchatapp.viewmodel

import com.weltario.sxchatapp.base.BaseViewModel
import com.weltario.sxchatapp.bean.ConfigBean
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.bean.LoginCodeBean
import com.weltario.sxchatapp.bean.PayPrivateKey
import com.weltario.sxchatapp.bean.PrivacySetting
import com.weltario.sxchatapp.bean.VipEquity
import com.weltario.sxchatapp.bean.VipGood
import com.weltario.sxchatapp.bean.VipPayInfo
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.im.entity.CollectionEvery
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.repository.CommonRepository

class CommonViewModel : BaseViewModel() {

    /**
     * Kotlin's lazy delegate builds this on first use; every method below goes through this one
     * instance.
     */
    private val repo: CommonRepository by lazy {
        CommonRepository()
    }


    suspend fun loadServiceConfig(): Resource<ConfigBean> {
        return launchAwait { repo.loadConfig() }
    }

    /**
     * Returns the configuration as a raw String, unlike loadServiceConfig, which returns a parsed
     * ConfigBean.
     */
    suspend fun loadServiceConfigV1(): Resource<String> {
        return launchAwait { repo.loadConfigV1() }
    }


    suspend fun getUserRooms(): Resource<List<MucRoom>> {
        return launchAwait {
            repo.getUserRoom()
        }
    }

    /**
     * inviteCode has no default but comes after the defaulted type, so a caller that wants type's
     * default 0 must pass inviteCode as a named argument.
     */
    suspend fun sendCode(
        mobile: String, language: String, areaCode: String, type: Int = 0, inviteCode: String
    ): Resource<LoginCodeBean> {
        return launchAwait { repo.sendCode(mobile, language, areaCode, type, inviteCode) }
    }


    suspend fun checkCode(): Resource<String> {
        return launchAwait {
            repo.checkCode()
        }
    }

    //设置邀请码
    suspend fun setRegisterCode(code: String): Resource<Void> {
        return launchAwait {
            repo.setRegisterCode(code)
        }
    }


    suspend fun verifyCode(
        mobile: String, language: String, areaCode: String, isRegister: Int = 0, code: String
    ): Resource<Any> {
        return launchAwait { repo.verifyCode(mobile, language, areaCode, isRegister, code) }
    }


    suspend fun forgetPassword(
        password: String, areaCode: String, authCode: String, phoneNumber: String, serial: String
    ): Resource<Any> {
        return launchAwait { repo.forgetPassword(password, areaCode, authCode, phoneNumber, serial) }
    }

    suspend fun vipBuy(
        price: Double,
        goodsNum: Int,
        roomId: String,
        timelyUse: Int,
        type: Int,
        vipGoodsId: String,
        paymentType: Int,
        quantity: Int,
    ): Resource<VipPayInfo> {
        return launchAwait {
            // The eight purchase values are forwarded positionally in declaration order, so adding
            // or reordering a parameter on either side must be mirrored here.
            repo.vipBuy(
                price, goodsNum, roomId, timelyUse, type, vipGoodsId, paymentType, quantity
            )
        }
    }

    suspend fun getCode2Login(
        mobile: String, password: String, areCode: Int
    ): Resource<LoginCodeBean> {
        return launchAwait {
            repo.getCode2Login(mobile, password, areCode)
        }
    }

    suspend fun loginByPassword(
        data: String,
        userId: String,
        password: String,
        salt: String,
        code: ByteArray,
    ): Resource<EncryptedData> {
        // The ByteArray code is passed straight through; this method does not copy it, encode it
        // or check its length.
        return launchAwait { repo.loginByPassword(data, userId, password, salt, code) }
    }

    suspend fun getPrivacyPassword(userId: String, password: String): Resource<PayPrivateKey> {
        // Delegates to getPrivacyPassword2 on the repository, not to a method with the same name
        // as this one.
        return launchAwait { repo.getPrivacyPassword2(userId, password) }
    }

    suspend fun uploadKey(userId: String, password: String): Resource<Void> {
        // Maps to the repository's uploadLoginKey.
        return launchAwait { repo.uploadLoginKey(userId, password) }
    }

    suspend fun smsLogin(
        loginType: Int, mobile: String, areaCode: String, smsCode: String
    ): Resource<EncryptedData> {
        return launchAwait { repo.smsLogin(loginType, mobile, areaCode, smsCode) }
    }


    suspend fun register(
        params: HashMap<String, String>
    ): Resource<EncryptedData> {
        return launchAwait { repo.register(params) }
    }

    suspend fun getUserInfo(
        token: String, userId: String = ""
    ): Resource<User> {
        return launchAwait {
            repo.getUserInfo(token, userId)
        }
    }


    suspend fun getVipGoods(
        type: Int,
    ): Resource<List<VipGood>> {
        return launchAwait {
            repo.getVipGoods(type)
        }
    }


    suspend fun getVipEquity(): Resource<VipEquity> {
        return launchAwait {
            repo.getVipEquity()
        }
    }

    //推送
    suspend fun pushSet(token:String,packageName:String): Resource<Void> {
        return launchAwait {
            repo.pushSet(token,packageName)
        }
    }

    //隐私设置
    suspend fun getUserSetting(userId: String): Resource<PrivacySetting> {
        return launchAwait {
            repo.getUserSetting(userId)
        }
    }


    //隐私设置
    suspend fun updateUserSetting(params: HashMap<String, Any>): Resource<User> {
        return launchAwait {
            repo.updateUserSetting(params)
        }
    }


    suspend fun updateUserInfo(
        params: HashMap<String, Any>
    ): Resource<Any> {
        return launchAwait { repo.updateUserInfo(params) }
    }


    suspend fun feedback(params: HashMap<String, Any>): Resource<Any> {
        return launchAwait { repo.feedback(params) }
    }

    suspend fun getCollectList(
        userId: String,
        type: Int,
        pageIndex: Int = 1,
        pageSize: Int = 30
    ): Resource<List<CollectionEvery>> {
        return launchAwait { repo.getCollectList(userId, type, pageIndex, pageSize) }
    }


    /**
     * Both identifiers are forwarded together; this method does not check either one.
     */
    suspend fun cancelCollect(emojiId: String, recordId: String): Resource<Any> {
        return launchAwait { repo.cancelCollect(emojiId, recordId) }
    }

    suspend fun scanLogin(
        params: HashMap<String, Any>
    ): Resource<Any> {
        return launchAwait { repo.scanLogin(params) }
    }


    /**
     * No return type is declared, so the result type follows whatever launchAwait returns for
     * repo.autoLogin.
     */
    suspend fun autoLogin(params: HashMap<String, String>) = launchAwait {
        repo.autoLogin(params)
    }


    suspend fun vipAccount() = launchAwait {
        repo.vipAccount()
    }


    /**
     * All six activation values go to the repository in the same order; chooseTimeType is the last
     * one.
     */
    suspend fun vipActivation(
        account: String,
        type: Int,
        vipNum: Int,
        data: String,
        salt: String,
        chooseTimeType: Int
    ) = launchAwait {
        repo.vipActivation(account, type, vipNum, data, salt, chooseTimeType)
    }


    suspend fun vipCodeRecord() = launchAwait {
        repo.vipCodeRecord()
    }

    /**
     * The URL string is forwarded without any parsing or validation in this class.
     */
    suspend fun urlCheck(webUrl:String) = launchAwait {
        repo.urlCheck(webUrl)
    }

    suspend fun authentication( name: String,
                                idCard: String) = launchAwait {
        repo.authentication(name,idCard)
    }


    /**
     * Forwards content, email and phone in that order; none of them is checked here.
     */
    suspend fun accountAppeal( content: String,
                        email: String,                     phone: String
    ) = launchAwait {
        repo.accountAppeal(content,email,phone)
    }

}

/*
 * Builds the login verification-code request from the account, area code, mac and salt, and adds a
 * fixed deviceId of "android".
 */
package com.weltario.sxchatapp.repository

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.LoginCodeBean
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/** 获取登录验证码 */
class CommonRepositoryGetCode2Login1(
    private val mobile: String,
    private val mobilePrefix: Int,
    private val mac: String,
    private val salt: String
) : (CommonService) -> Call<BaseData<LoginCodeBean>> {

    override fun invoke(apiService: CommonService): Call<BaseData<LoginCodeBean>> {
        val params = HashMap<String, Any>().apply {
            put("account", mobile)
            put("areaCode", mobilePrefix)
            put("mac", mac)
            put("salt", salt)
            put("deviceId", "android")
        }.also { LogUtils.eTag("参数", GsonUtils.toJson(it - "mac" - "salt")) }
        return apiService.getLoginCode(params)
    }

}

/*
 * Builds the SMS login request by deriving a key from the verification code and MAC-signing the
 * login type. The login type and MAC are then AES-encrypted into data, and plain account, area
 * code, salt and device id are added to the same map.
 */
package com.weltario.sxchatapp.repository

import com.alibaba.fastjson.JSON
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.net.service.CommonService
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.MAC
import com.weltario.sxchatapp.utils.secure.Parameter
import retrofit2.Call
import kotlin.text.Charsets

suspend fun CommonService.smsLoginServiceCall(
    loginType: Int, validCode: String, areaCode: String, account: String
): Call<BaseData<EncryptedData>> {
    val params = HashMap<String, Any>()
    // loginType is stored as a String, so Parameter.joinValues sees text.
    params["loginType"] = loginType.toString()
    val pwd = LoginPassword.encode(validCode)
    val salt = System.currentTimeMillis().toString()
    // At this point params holds only loginType, so the MAC input is the fixed key, area code,
    // account, login type and salt, in that order.
    val jsString = "API_KEY_PLACEHOLDER" + areaCode + account + Parameter.joinValues(params) + salt
    val mac = MAC.encodeBase64(jsString.toByteArray(Charsets.UTF_8), pwd)
    // mac must go in before serialising, so that the encrypted data carries both loginType and
    // mac.
    params["mac"] = mac
    val data = AES.encryptBase64(JSON.toJSONString(params), pwd)
    // The map is reused after encryption, so the sent request still holds loginType and mac in
    // plain form beside data.
    params["data"] = data
    params["account"] = account
    params["areaCode"] = areaCode
    params["salt"] = salt
    params["deviceId"] = "android"
    return this.smsLogin(params)
}

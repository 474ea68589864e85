/*
 * Builds the register request by signing the caller's form map with a MAC, then AES-encrypting the
 * map and MAC with the same MD5-derived key. The result is sent as userInfo, together with the
 * plain salt and a device id.
 */
package com.weltario.sxchatapp.repository

import com.alibaba.fastjson.JSONObject
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.net.service.CommonService
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.MAC
import com.weltario.sxchatapp.utils.secure.MD5
import com.weltario.sxchatapp.utils.secure.Parameter
import retrofit2.Call
import kotlin.text.Charsets

suspend fun CommonService.registerServiceCall(map: HashMap<String, String>): Call<BaseData<EncryptedData>> {
    // The same salt goes into the MAC input and into the request, so one value must be used for
    // both.
    val salt = System.currentTimeMillis().toString()
    val pwd = MD5.encrypt("API_KEY_PLACEHOLDER")
    val jsString = StringBuilder()
        .append("API_KEY_PLACEHOLDER")
        .append(Parameter.joinValues(map))
        .append(salt)
        .toString()

    // The MAC covers the fixed key, then the map's joined values, then the salt, keyed by pwd.
    val mac = MAC.encodeBase64(jsString.toByteArray(Charsets.UTF_8), pwd)
    val jsonObj = JSONObject()
    jsonObj.putAll(map)
    // The mac is added before encryption so that it travels inside userInfo.
    jsonObj["mac"] = mac
    val userInfo = AES.encryptBase64(jsonObj.toJSONString(), pwd)
    val paramsMap = HashMap<String, Any>()
    paramsMap["salt"] = salt
    paramsMap["userInfo"] = userInfo
    paramsMap["deviceId"] = "android"
    return this.registerAccount(paramsMap)
}

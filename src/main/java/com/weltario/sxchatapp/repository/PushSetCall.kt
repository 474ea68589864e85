/*
 * Chooses which vendor push-registration endpoint receives the device token, first by channel code
 * and, for channel "1", by phone manufacturer. Each branch fills a fresh map with the package name
 * and the token, under the key that endpoint expects (pushId, token, pushToken or regId). It then
 * returns the Retrofit call without running it. Huawei registrations also carry a region read from
 * the saved "cluster_area" preference, which falls back to "CN". Any channel or brand that does
 * not match ends at the XiaoMi endpoint.
 */
package com.weltario.sxchatapp.repository

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.PreferenceUtils
import com.weltario.sxchatapp.utils.getJolnChannelCode
import retrofit2.Call

/**
 * Retrofit Call 构建器 pushSet
 *
 */
@Throws(Exception::class)
internal fun CommonService.pushSetCall(packageName: String, token: String): Call<BaseData<Void>> {
    val params = HashMap<String, Any>()
    val chanelCode: String = getJolnChannelCode()
    // Channel codes "3", "4", "5", "6" and "8" each map straight to one vendor; only "1" looks at
    // the manufacturer.
    when (chanelCode) {
        "1" -> {
            val brand = DeviceInfoUtil.getManufacturers()
            LogUtils.d("手机厂商===》$brand")
            // Brands are matched exactly against the lower-case and upper-case spellings listed,
            // so a mixed-case value such as "Huawei" falls through to XiaoMi.
            when (brand) {
                "vivo", "VIVO" ->{
                    params["packageName"] = packageName
                    params["pushId"] = token
                    return pushVIVO(params)
                }
                "oppo", "OPPO" -> {
                    params["packageName"] = packageName
                    params["pushId"] = token
                    return pushOPPO(params)
                }
                "huawei", "HUAWEI" -> {
                    var address = "CN"
                    val cluster = PreferenceUtils.getString(BaseApplication.getContext(), "cluster_area")
                    if (!TextUtils.isEmpty(cluster)) {
                        var re = cluster;
                        // A trailing comma is added when it is missing, so "DE,US" becomes
                        // "DE,US," before the split.
                        if(!cluster.endsWith(",")){
                            re = "$cluster,"
                        }
                        // dropLastWhile strips the empty trailing pieces, so "DE,US," gives [DE,
                        // US] and the region becomes "DE".
                        val arr = re.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray();
                        // An input made only of commas, such as ",", leaves no pieces, and the
                        // region stays "CN".
                        if(arr.isNotEmpty()) {
                            address = arr[0]
                        }
                    }
                    params["packageName"] = packageName
                    params["token"] = token
                    params["adress"] = address
                    return pushHuaWei(params)
                }
                "honor", "HONOR" -> {
                    params["packageName"] = packageName
                    params["pushToken"] = token
                    return pushHonor(params)
                }
                else -> {
                    params["packageName"] = packageName
                    params["regId"] = token
                    // Under channel "1", any other manufacturer registers through XiaoMi with the
                    // token under regId.
                    return pushXiaoMi(params)
                }
            }
        }
        "3" -> {
            var address = "CN"
            val cluster = PreferenceUtils.getString(BaseApplication.getContext(), "cluster_area")
            if (!TextUtils.isEmpty(cluster)) {
                // Uses the same region parsing as the Huawei branch of channel "1", written inline
                // on a List instead of an array.
                val re = (if(!cluster.endsWith(",")) "$cluster," else cluster).split(",".toRegex()).dropLastWhile { it.isEmpty() }
                if(re.isNotEmpty()) {
                    address = re.first();
                }
            }
            //地址
            params["packageName"] = packageName
            params["token"] = token
            params["adress"] = address
            return pushHuaWei(params)
        }
        "4" -> {
            params["packageName"] = packageName
            params["regId"] = token
            return pushXiaoMi(params)
        }
        "5" -> {
            params["packageName"] = packageName
            params["pushId"] = token
            return pushOPPO(params)
        }
        "6" -> {
            params["packageName"] = packageName
            params["pushId"] = token
            return pushVIVO(params)
        }
        "8" -> {
            params["packageName"] = packageName
            params["pushToken"] = token
            return pushHonor(params)
        }
        else -> {
            params["packageName"] = packageName
            params["regId"] = token
            // Unknown channel codes, including an empty one, default to the XiaoMi endpoint.
            return pushXiaoMi(params)
        }
    }
}

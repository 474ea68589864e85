/*
 * Copies each outgoing OkHttp request, adds four fixed headers identifying client type, version,
 * channel and device, then passes the rebuilt request down the chain.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.jolnChannelCode
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder works on a copy, and addHeader appends, so an existing header with the same
        // name is kept alongside.
        val request = chain.request().newBuilder()
        request.addHeader("clientType","0")
        request.addHeader("versionNo", DeviceInfoUtil.getVersionName(BaseApplication.context))
        request.addHeader("channel", jolnChannelCode)
        request.addHeader("deviceId", DeviceInfoUtil.getDeviceId(BaseApplication.context))
        return chain.proceed(request.build())
    }
}

/*
 * Builds the Retrofit call for the V1 service configuration, whose payload arrives inside BaseData
 * as a plain String.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * Retrofit Call 构建器 loadServiceConfigV1
 *
 */
@Throws(Exception::class)
internal fun CommonService.configV1Call(): Call<BaseData<String>> {
    BodyBuilder.build()
    // Returns the call without running it; sending it is left to the caller.
    return loadServiceConfigV1();
}

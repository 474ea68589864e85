/*
 * Builds the Retrofit call that loads the service configuration from CommonService, returned as
 * BaseData wrapping a ConfigBean.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.ConfigBean
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * Retrofit Call 构建器 loadServiceConfig
 *
 */
@Throws(Exception::class)
internal fun CommonService.configCall(): Call<BaseData<ConfigBean>> {
    BodyBuilder.build()
    // Creating a Retrofit Call does not send it; the caller decides when to execute or enqueue it.
    return loadServiceConfig();
}

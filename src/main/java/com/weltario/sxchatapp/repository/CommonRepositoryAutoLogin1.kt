/*
 * Wraps a prepared parameter map as a function that, given a CommonService, returns the unexecuted
 * autoLogin call; the map is passed through unchanged.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/** 自动登录 */
class CommonRepositoryAutoLogin1(
    private val params: HashMap<String, String>
) : (CommonService) -> Call<BaseData<EncryptedData>> {

    override fun invoke(apiService: CommonService): Call<BaseData<EncryptedData>> {
        return apiService.autoLogin(params)
    }

}

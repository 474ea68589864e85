/*
 * Produces the parameterless checkCode call, typed to yield a String payload; each invoke returns
 * a new, unexecuted Call.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

class CommonRepositoryCheckCode1 :
    (CommonService) -> Call<BaseData<String>> {
    override fun invoke(apiService: CommonService): Call<BaseData<String>> {
        return apiService.checkCode()
    }

}

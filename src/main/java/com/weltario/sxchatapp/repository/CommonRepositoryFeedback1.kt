/*
 * Passes a caller-built feedback map straight to the feedback endpoint. Because params is read
 * only when invoke runs, any changes made to the map before then are included.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/** 用户提交意见反馈 */
class CommonRepositoryFeedback1(
    private val params: HashMap<String, Any>
) :
    (CommonService) -> Call<BaseData<Any?>> {
    override fun invoke(apiService: CommonService): Call<BaseData<Any?>> {
        return apiService.feedback(params)
    }

}

/*
 * Builds the cancelCollect call from an emoji ID and a record ID. Each invoke packs both into a
 * fresh map, so one instance can create repeated calls.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/** 取消收藏表情包 */
class CommonRepositoryCancelCollect1(
    private val emojiId: String,
    private val recordId: String
) :
    (CommonService) -> Call<BaseData<Any?>> {
    /**
     * Returns the Call without executing it, so the caller decides when to run it.
     */
    override fun invoke(apiService: CommonService): Call<BaseData<Any?>> {
        val values: HashMap<String, Any> = HashMap()
        values["emojiId"] = emojiId
        values["recordId"] = recordId
        return apiService.cancelCollect(values)
    }

}

/*
 * Passes the caller-built parameter map straight to the privacy-setting endpoint and returns the
 * call without running it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * 修改用户设置
 */
fun updateUserSetting(service: CommonService, params:HashMap<String,Any>): Call<BaseData<User>> {
    return service.updateUserPrivacySetting(params)
}

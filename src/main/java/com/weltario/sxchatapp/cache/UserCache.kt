/*
 * Provides user session values from three stores: the access token and user id through UserSp, the
 * website string through SPUtils, and the last login account through the default MMKV instance,
 * each read with an empty-string default.
 */
package com.weltario.sxchatapp.cache

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.sp.UserSp
import com.tencent.mmkv.MMKV

object UserCache {
    fun getUserAccessToken(context: Context): String {
        return UserSp.getInstance(context).getAccessToken("")
    }

    fun getUserId(context: Context): String {
        return UserSp.getInstance(context).getUserId("")
    }

    fun getWebsite(): String {
        return SPUtils.getInstance().getString("website", "")
    }

    fun setLoginMobile(mobile: String) {
        MMKV.defaultMMKV().encode("last_login_account", mobile)
    }

    fun getLoginMobile(): String {
        // The elvis guard keeps the result non-null even though MMKV's decodeString can return
        // null.
        return MMKV.defaultMMKV().decodeString("last_login_account", "") ?: ""
    }

}

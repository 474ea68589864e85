/*
 * Builds a JSON string of session data for page script: UserSp supplies the user id, access token
 * and httpKey, and the CoreManager config supplies ossDownloadUrl and uploadType.
 */
package com.weltario.sxchatapp.ui.fragments.web

import android.content.Context
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.TokenUser
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp
import org.json.JSONException
import org.json.JSONObject

class AgentWebInteface(context: Context) {
    var context: Context

    init {
        this.context = context
    }

    /**
     * This method is the only one marked for JavaScript, so it is the only member page script can
     * call. Missing user id or token come back as empty strings, because "" is the default passed
     * to UserSp.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getUserInfo(): String {
        val userSp = UserSp.getInstance(context)
        val userId = userSp.getUserId("")
        val coreManager = CoreManager.getInstance(BaseApplication.context)
        val config = coreManager.config
        val accessToken = userSp.getAccessToken("")
        // The field named subjectCode is filled from the config's ossDownloadUrl.
        val subjectCode = config.ossDownloadUrl
        val httpKey = userSp.httpKey
        val tokenUser = TokenUser(
            accessToken,
            userId,
            subjectCode,
            httpKey,
            "zh",
            "",
            config.uploadType,
            "YOUR_APP_KEY"
        )
        val json = Gson().toJson(tokenUser)
        // Gson's output is parsed back into a JSONObject before it is returned. This is where
        // JSONException can be thrown if that output is not a JSON object.
        val jsonObject = JSONObject(json)
        return jsonObject.toString()
    }
}

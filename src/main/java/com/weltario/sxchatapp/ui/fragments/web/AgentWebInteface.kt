package com.weltario.sxchatapp.ui.fragments.web

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.TokenUser
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.FutureTask

/** The page's bridge; [webView] is the page it serves, whose address decides what it gets. */
class AgentWebInteface(context: Context, private val webView: WebView?) {
    var context: Context

    init {
        this.context = context
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getUserInfo(): String {
        // only a page of the app's own h5 site gets the login
        if (!isAppPage()) return "{}"
        val userSp = UserSp.getInstance(context)
        val userId = userSp.getUserId("")
        val coreManager = CoreManager.getInstance(BaseApplication.context)
        val config = coreManager.config
        val accessToken = userSp.getAccessToken("")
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
        val jsonObject = JSONObject(json)
        return jsonObject.toString()
    }

    /**
     * Whether the page shown has the scheme, host and port of config.h5Url. Scripts call the bridge
     * off the main thread, so the WebView is read on the main thread.
     */
    private fun isAppPage(): Boolean {
        val view = webView ?: return false
        val task = FutureTask { view.url }
        Handler(Looper.getMainLooper()).post(task)
        val page = Uri.parse(task.get() ?: "")
        val own = Uri.parse(CoreManager.getInstance(BaseApplication.context).config.h5Url ?: "")
        return own.authority != null && page.scheme == own.scheme && page.authority == own.authority
    }
}

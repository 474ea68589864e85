package com.weltario.sxchatapp.base

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.hjq.http.EasyConfig
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.weltario.sxchatapp.net.HeaderInterceptor
import com.weltario.sxchatapp.net.TokenInterceptor
import com.weltario.sxchatapp.utils.PreferenceUtils
import okhttp3.OkHttpClient

/**
 * The Application: holds the app context for code without one and starts the libraries that need
 * a global init.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        Utils.init(this)
        MMKV.initialize(this)
        Toaster.init(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        // EasyHttp requests (uploads, room checks) carry the same headers and token as Retrofit's.
        EasyConfig.with(
            OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(TokenInterceptor()).build()
        ).into()
    }

    /**
     * Keeps the settings of a room that the chat screens read, keyed by the room's jid.
     */
    fun saveGroupPartStatus(
        groupJid: String,
        showRead: Int,
        allowSendCard: Int,
        allowConference: Int,
        allowSpeakCourse: Int,
        talkTime: Long,
        allowOpenLive: Int
    ) {
        PreferenceUtils.putInt(this, "SHOW_READ_$groupJid", showRead)
        PreferenceUtils.putInt(this, "ALLOW_SEND_CARD_$groupJid", allowSendCard)
        PreferenceUtils.putInt(this, "ALLOW_CONFERENCE_$groupJid", allowConference)
        PreferenceUtils.putInt(this, "ALLOW_SPEAK_COURSE_$groupJid", allowSpeakCourse)
        PreferenceUtils.putLong(this, "GROUP_ALL_SHUP_UP_$groupJid", talkTime)
        PreferenceUtils.putInt(this, "ALLOW_OPEN_LIVE_$groupJid", allowOpenLive)
    }

    companion object {
        var instance: BaseApplication? = null
            private set

        @get:JvmName("contextOrNull")
        var context: Context? = null
            private set

        /** The app context, for callers that need one; set once the application is created. */
        @JvmStatic
        fun getContext(): Context = context!!

        /** 3 once the user has logged out. */
        var mUserStatus = 0

        /** Whether the login picks a server region (the "cluster_area" preference). */
        var IS_OPEN_CLUSTER = false

        /** Whether read receipts are sent; the server config sets it. */
        var IS_OPEN_RECEIPT = true
    }
}

package com.weltario.sxchatapp.utils

import android.app.Activity
import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.weltario.sxchatapp.bean.AppUpgradeBean
import java.io.File

object UpdateManger {
    /** Where the downloaded installer of an update is kept. */
    @JvmStatic
    val apkFile: File
        get() = File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: Utils.getApp().filesDir, "update.apk")

    /**
     * True when the server offers a download address and a version newer than the installed one,
     * compared number by number ("1.10.0" is newer than "1.9.2").
     */
    @JvmStatic
    fun checkUpdate(
        activity: Activity,
        address: String?,
        versionNo: String?,
        desc: String?,
        isForceUpdate: Int,
        bean: AppUpgradeBean,
        extra: String
    ): Boolean {
        if (address.isNullOrEmpty() || versionNo.isNullOrEmpty()) return false
        return compareVersion(versionNo, DeviceInfoUtil.getVersionName(activity)) > 0
    }

    private fun compareVersion(a: String, b: String): Int {
        val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }
}

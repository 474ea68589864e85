package com.weltario.sxchatapp.utils

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils

/**
 * Device identity for login signing and request headers.
 */
object DeviceInfoUtil {
    /** A stable id of this install: the Android id when there is one, else a stored random id. */
    @JvmStatic
    fun getDeviceId(context: Context?): String = DeviceUtils.getUniqueDeviceId()

    @JvmStatic
    fun getVersionName(context: Context?): String {
        val ctx = context ?: Utils.getApp()
        return ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getManufacturers(): String? = Build.MANUFACTURER
}

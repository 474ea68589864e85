/*
 * Wraps BarUtils to read the status bar height, pad views below it, and switch status and
 * navigation bar icons to light mode; no state is kept.
 */
package com.weltario.sxchatapp.utils

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.BarUtils

object StatusUtils {
    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()

    fun View.addStatusBarTopPadding() {
        // Adds the height to the existing top padding, so calling this twice on one view pads it
        // twice.
        setPadding(paddingLeft, paddingTop + getStatusBarHeight(), paddingRight, paddingBottom)
    }

    fun setStatusLightMode(activity: Activity, isLight: Boolean = true) {
        BarUtils.setStatusBarLightMode(activity, isLight)
        BarUtils.setNavBarLightMode(activity, isLight)
    }
}

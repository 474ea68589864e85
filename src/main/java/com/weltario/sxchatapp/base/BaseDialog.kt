/*
 * Base for dialog fragments that inflate a subclass layout on a transparent, title-less window. On
 * each onResume where forceSize() holds, the window is sized from widthScale and heightScale and
 * placed with the constructor's gravity. cancelAble is mirrored into isCancelable, and destruction
 * fires dismissListener.
 */
package com.weltario.sxchatapp.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.weltario.sxchatapp.R

abstract class BaseDialog(
    private val gravity: Int = Gravity.CENTER,
    var dismissListener: (() -> Unit)? = null,
) : DialogFragment() {

    val ctx: Context get() = requireContext()

    val aty: FragmentActivity get() = requireActivity()

    val owner: LifecycleOwner get() = viewLifecycleOwner

    var cancelAble: Boolean = true
        set(value) {
            isCancelable = value
            field = value
        }

    abstract val layoutRes: Int

    /**
     * Exactly 1f means MATCH_PARENT. Any other value is a fraction of the screen width: 0.8 on a
     * 1080 px screen gives 864 px.
     */
    open fun widthScale(): Float = 1f

    open fun heightScale(): Float = 1f

    open fun forceSize(): Boolean = true

    override fun getTheme(): Int = R.style.utils_custom_bottom_sheet_dialog_theme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 设置挡板样式
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 创建View
        return inflater.inflate(layoutRes, container,false)
    }

    /**
     * Screen height minus the status and navigation bars, e.g. 2400 - 80 - 130 = 2190 px. A
     * heightScale of 0.5 then gives 1095 px.
     */
    private fun getScreenContentHeight() = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - getNavBarHeight()

    private fun getNavBarHeight() = BarUtils.getNavBarHeight().let { height ->
        if (ActivityUtils.getTopActivity()?.let { BarUtils.isNavBarVisible(it) } == false) {
            0
        } else height
    }

    override fun onResume() {
        // Sizing runs before super.onResume(). With forceSize() false, neither size nor gravity is
        // applied.
        if (forceSize()) {
            val widthDiff = widthScale()
            val heightDiff = heightScale()
            val width = if (widthDiff == 1f) ViewGroup.LayoutParams.MATCH_PARENT else (ScreenUtils.getScreenWidth() * widthDiff).toInt()
            val height = if (heightDiff == 1f) ViewGroup.LayoutParams.MATCH_PARENT else (getScreenContentHeight() * heightDiff).toInt()
            dialog?.window?.setLayout(width, height)
            dialog?.window?.setGravity(gravity)
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissListener?.invoke()
    }

    /**
     * Schedules dismissAllowingStateLoss on the view after delay ms, but only while the fragment
     * is added.
     */
    fun dismissDelay(delay: Long = 200L) {
        if (fragmentManager != null && isAdded) {
            requireView().postDelayed({ dismissAllowingStateLoss() }, delay)
        }
    }

    /**
     * Both dismiss paths do nothing unless the fragment is added, so late or repeated calls are
     * ignored.
     */
    override fun dismissAllowingStateLoss() {
        if (fragmentManager != null && isAdded) super.dismissAllowingStateLoss()
    }

    override fun dismiss() {
        if (fragmentManager != null && isAdded) super.dismiss()
    }
}

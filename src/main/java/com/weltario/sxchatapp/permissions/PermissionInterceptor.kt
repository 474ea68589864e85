/*
 * Wraps a permission request with a popup that explains it. launchPermissionRequest starts the
 * request through the default implementation and then queues the popup; finishPermissionRequest
 * dismisses it.
 */
package com.weltario.sxchatapp.permissions

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.weltario.sxchatapp.databinding.PermissionDescriptionPopupBinding

/**
 * While the system asks for a permission, a popup at the top of the screen tells why (reason); it
 * goes when the request ends.
 */
class PermissionInterceptor(private val reason: String) : OnPermissionInterceptor {
    private var popup: PopupWindow? = null

    override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
        // The system dialog is launched first; the popup is only queued for display.
        super.launchPermissionRequest(activity, allPermissions, callback)
        val decorView = activity.window.decorView as ViewGroup
        // attachToRoot is false: decorView only supplies layout params, and the popup window hosts
        // the view.
        val binding = PermissionDescriptionPopupBinding.inflate(activity.layoutInflater, decorView, false)
        binding.tvPermissionDescriptionMessage.text = reason
        popup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isTouchable = true
            isOutsideTouchable = true
        }
        // Posted so the popup shows after the current frame; if finishPermissionRequest has
        // already cleared popup, the null check skips showing it.
        decorView.post {
            if (!activity.isFinishing && !activity.isDestroyed) popup?.showAtLocation(decorView, Gravity.TOP, 0, 0)
        }
    }

    override fun finishPermissionRequest(activity: Activity, allPermissions: List<String>, skipRequest: Boolean, callback: OnPermissionCallback?) {
        popup?.dismiss()
        popup = null
    }
}

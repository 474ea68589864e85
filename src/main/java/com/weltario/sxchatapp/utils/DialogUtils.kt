/*
 * Shows a DialogFragment at most once per type by using the class's simple name as its fragment
 * tag. Each helper finds any fragment with that tag and removes it with
 * commitNowAllowingStateLoss, so the removal finishes synchronously and is allowed even after
 * state is saved. Then, if the activity is not finishing, it calls closeInput and shows the new
 * dialog. The showDialogFragment variants pass the FragmentManager and tag to the caller's lambda
 * to do the showing, while showDialogSimple creates the dialog and calls show itself.
 */
package com.weltario.sxchatapp.utils

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// An existing dialog of the same type is removed before the new one is shown.
inline fun <reified T : DialogFragment> Context?.showDialogFragment(show: (FragmentManager, String) -> T): T? {
    var dialog: T? = null
    // A null receiver, or a Context that is not a FragmentActivity, returns null without showing
    // anything.
    if (null == this) {
        return dialog
    }

    if (this is FragmentActivity) {
        val tag = T::class.java.simpleName
        // Dialog classes that share a simple name also share this tag, so they replace each other.
        val fragment = this.supportFragmentManager.findFragmentByTag(tag) as T?
        if (null != fragment) {
            val ft = this.supportFragmentManager.beginTransaction()
            ft.remove(fragment)
            ft.commitNowAllowingStateLoss()
        }
        // The returned dialog stays null when the activity is finishing.
        if (!this.isFinishing && (null == fragment || !fragment.isAdded)) {
            closeInput(this)
            dialog = show(this.supportFragmentManager, tag)
        }
    }
    return dialog
}

/**
 * Runs the same steps as the Context version, for a receiver already typed as FragmentActivity.
 */
inline fun <reified T : DialogFragment> FragmentActivity?.showDialogFragment(show: (FragmentManager, String) -> T): T? {
    var dialog: T? = null
    if (null == this) {
        return dialog
    }
    val tag = T::class.java.simpleName
    val fragment = this.supportFragmentManager.findFragmentByTag(tag) as T?
    if (null != fragment) {
        val ft = this.supportFragmentManager.beginTransaction()
        ft.remove(fragment)
        ft.commitNowAllowingStateLoss()
    }
    if (!this.isFinishing && (null == fragment || !fragment.isAdded)) {
        closeInput(this)
        dialog = show(this.supportFragmentManager, tag)
    }

    return dialog
}

inline fun <reified T : DialogFragment> Context?.showDialogSimple(createDialog: () -> T): T? {
    var dialog: T? = null
    if (null != this) {
        if (this is FragmentActivity) {
            val tag = T::class.java.simpleName
            val fragment = this.supportFragmentManager.findFragmentByTag(tag) as T?
            if (null != fragment) {
                val ft = this.supportFragmentManager.beginTransaction()
                ft.remove(fragment)
                ft.commitNowAllowingStateLoss()
            }
            if (!this.isFinishing && (null == fragment || !fragment.isAdded)) {
                closeInput(this)
                // Inside apply, this is the dialog, so the labelled receiver is used to reach the
                // activity's manager.
                dialog = createDialog().apply {
                    this.show(this@showDialogSimple.supportFragmentManager, tag)
                }
            }
        }
    }
    return dialog
}

inline fun <reified T : DialogFragment> Fragment.showDialogSimple(createDialog: () -> T): T? {
    var dialog: T? = null
    // Uses the hosting activity's manager, not the fragment's child manager. requireContext throws
    // when the fragment is detached, and a host that is not a FragmentActivity returns null.
    requireContext().fragAty()?.let {
        val tag = T::class.java.simpleName
        val fragment = it.supportFragmentManager.findFragmentByTag(tag) as T?
        if (null != fragment) {
            val ft = it.supportFragmentManager.beginTransaction()
            ft.remove(fragment)
            ft.commitNowAllowingStateLoss()
        }
        if (!it.isFinishing && (null == fragment || !fragment.isAdded)) {
            closeInput(it)
            dialog = createDialog().apply {
                this.show(it.supportFragmentManager, tag)
            }
        }
    }
    return dialog
}

/*
 * Forwards a click to onLazyClick only for a non-null view whose clickEnable() returns true.
 */
package com.weltario.sxchatapp.utils

import android.view.View

interface OnLazyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v != null && v.clickEnable()) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View)
}

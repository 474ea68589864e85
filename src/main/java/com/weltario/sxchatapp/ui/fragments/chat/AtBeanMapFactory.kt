/*
 * Each call returns a new, empty mutable map from foreground-color spans to AtBean entries.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.text.style.ForegroundColorSpan
import cn.weldalia.inputview.entity.AtBean

object AtBeanMapFactory : () -> HashMap<ForegroundColorSpan, AtBean> {
    override fun invoke(): HashMap<ForegroundColorSpan, AtBean> {
        return hashMapOf()
    }
}

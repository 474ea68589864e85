/*
 * Each call returns the LiveDataBus wrapper under the key "isShowSelectMore", typed to carry
 * Boolean values.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object MoreSelectObserverFactory : () -> LiveDataWrapper<Boolean> {
    override fun invoke(): LiveDataWrapper<Boolean> {
        return LiveDataBus.instance.with("isShowSelectMore")
    }

}

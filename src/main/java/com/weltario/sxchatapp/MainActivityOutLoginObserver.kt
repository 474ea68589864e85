/*
 * Looks up the Int-typed LiveDataBus channel keyed "outLoginByOther" through the bus instance each
 * time it is invoked.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object MainActivityOutLoginObserver: ()-> LiveDataWrapper<Int> {
    override fun invoke(): LiveDataWrapper<Int> {
        return LiveDataBus.getInstance().with("outLoginByOther")
    }
}

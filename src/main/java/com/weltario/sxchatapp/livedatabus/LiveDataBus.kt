/*
 * Process-wide registry that hands out one LiveDataWrapper per event key and creates it on first
 * request. A wrapper removes itself from mLiveDataMap when it has no observers left, so a later
 * request builds a fresh one starting at the initial version.
 */
package com.weltario.sxchatapp.livedatabus

import java.util.concurrent.ConcurrentHashMap

class LiveDataBus private constructor() {
    companion object{

        private var mInstance: LiveDataBus? = null
        @JvmStatic
        fun getInstance(): LiveDataBus{
            if (mInstance == null) {
                mInstance = LiveDataBus()
            }
            return mInstance as LiveDataBus
        }

        /** The same singleton as getInstance(), for Kotlin callers. */
        @get:JvmName("instanceValue")
        val instance: LiveDataBus get() = getInstance()
    }

    fun <T> with(eventKey: String): LiveDataWrapper<T> {
        // The cast is unchecked: callers that ask for the same key with different type arguments
        // share one wrapper.
        var wrapper: LiveDataWrapper<T>? = this.mLiveDataMap.get(eventKey) as LiveDataWrapper<T>?
        if (wrapper == null) {
            wrapper = LiveDataWrapper<T>(eventKey)
            this.mLiveDataMap.put(eventKey, wrapper)
        }
        return wrapper
    }

    internal val mLiveDataMap: ConcurrentHashMap<String, LiveDataWrapper<*>> = ConcurrentHashMap<String, LiveDataWrapper<*>>(10)


}

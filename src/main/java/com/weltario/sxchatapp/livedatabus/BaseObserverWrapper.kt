/*
 * Wraps a LiveData observer so that it only receives values newer than the last version it saw. It
 * checks LiveDataWrapper.mVersion on each change and catches any exception the wrapped observer
 * throws.
 */
package com.weltario.sxchatapp.livedatabus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

open class BaseObserverWrapper<T>(private val mObserver: Observer<in T>, private val livedata: LiveDataWrapper<T>) :
    Observer<T> {


    // Only values set after this wrapper was created are delivered
    private var lastVersion = livedata.mVersion

    override fun onChanged(t: T) {
        // Example: a wrapper created after two setValue calls holds lastVersion 1, so the value
        // replayed on registration is skipped; the next setValue raises the version to 2, and that
        // value is delivered.
        if (lastVersion >= livedata.mVersion) {
            return
        }
        lastVersion = livedata.mVersion
        try {
            mObserver.onChanged(t)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun isAttachedTo(owner: LifecycleOwner): Boolean {
        return false
    }


}

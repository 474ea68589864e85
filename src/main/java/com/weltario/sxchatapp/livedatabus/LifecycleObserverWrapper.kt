/*
 * Version-filtering wrapper tied to one lifecycle owner. It registers as that owner's lifecycle
 * observer and removes both registrations when the owner is destroyed.
 */
package com.weltario.sxchatapp.livedatabus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class LifecycleObserverWrapper<T>(
    private val mObserver: Observer<in T>,
    private val livedata: LiveDataWrapper<T>,
    private val owner: LifecycleOwner
) : BaseObserverWrapper<T>(mObserver, livedata), DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Passing the original observer lets LiveDataWrapper.removeObserver drop the map entry as
        // well as the wrapper.
        livedata.removeObserver(mObserver)
        this.owner.lifecycle.removeObserver(this)
    }


    override fun isAttachedTo(owner: LifecycleOwner): Boolean {
        return owner == this.owner
    }

}

/*
 * Contract for a holder of the latest Resource<T>. Callbacks bind to a lifecycle owner, active
 * from STARTED by default, or run without one.
 */
package com.weltario.sxchatapp.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.weltario.sxchatapp.net.entity.Resource

interface ViewModelLaunchObserver<T> {
    val value: Resource<T>?
    fun observe(owner: LifecycleOwner, minActiveState: Lifecycle.State = Lifecycle.State.STARTED, r: (Resource<T>) -> Unit)
    fun observe(r: (Resource<T>) -> Unit)
    fun observeForever(r: (Resource<T>) -> Unit)
}

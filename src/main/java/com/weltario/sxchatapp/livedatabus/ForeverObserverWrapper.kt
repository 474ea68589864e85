/*
 * Wrapper for observeForever registrations; it keeps the version filtering and never reports being
 * attached to an owner.
 */
package com.weltario.sxchatapp.livedatabus

import androidx.lifecycle.Observer

class ForeverObserverWrapper<T>(mObserver: Observer<in T>, livedata: LiveDataWrapper<T>) :
    BaseObserverWrapper<T>(mObserver, livedata) {
}

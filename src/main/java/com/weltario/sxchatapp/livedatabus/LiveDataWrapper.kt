/*
 * LiveData that counts every setValue in mVersion and sends each observer through a wrapper stored
 * in mObserverMap, keyed by the caller's own observer. The wrappers use the version to drop the
 * value that LiveData replays on registration. The stored wrappers let removal by the original
 * observer still work. Once the last observer is gone, the instance deletes itself from
 * LiveDataBus's map.
 */
package com.weltario.sxchatapp.livedatabus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

class LiveDataWrapper<T>(private val key: String) : MutableLiveData<T>() {


    internal var mVersion = START_VERSION
        private set

    private val mObserverMap: ConcurrentHashMap<Observer<in T>, BaseObserverWrapper<T>> = ConcurrentHashMap()


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        // Observing again with the same observer reuses its wrapper, which keeps the version
        // baseline from the first registration.
        var wrapper = mObserverMap.get(observer)
        if (wrapper == null) {
            wrapper = LifecycleObserverWrapper<T>(observer, this, owner)
            mObserverMap.put(observer, wrapper)
            owner.lifecycle.addObserver(wrapper)
        }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val remove = mObserverMap.remove(observer)
        if (null != remove) {
            // LiveData knows an observer registered through this class only by its wrapper, so the
            // wrapper is what has to be removed.
            super.removeObserver(remove)
        } else {
            super.removeObserver(observer)
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        var wrapper = mObserverMap.get(observer)
        if (wrapper == null) {
            wrapper = ForeverObserverWrapper(observer, this)
            mObserverMap.put(observer, wrapper)
        }
        super.observeForever(wrapper)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        val iterator: Iterator<*> =
            mObserverMap.keys().iterator()
        while (iterator.hasNext()) {
            val observer: Observer<in T> = (iterator.next()) as Observer<in T>
            val wrapper = mObserverMap.get(observer)
            // Only a LifecycleObserverWrapper can match an owner; forever wrappers return false
            // and stay in the map.
            if (wrapper != null && wrapper.isAttachedTo(owner)) {
                mObserverMap.remove(observer)
            }
        }
        super.removeObservers(owner)
    }

    override fun onInactive() {
        super.onInactive()
        // onInactive also runs when observers only become inactive, so the entry is dropped only
        // when none are registered at all.
        if (!hasObservers()) {
            LiveDataBus.getInstance().mLiveDataMap.remove(key)
        }
    }

    override fun setValue(value: T?) {
        mVersion++
        super.setValue(value)
    }

    companion object {
        const val START_VERSION = -1
    }
}

/*
 * LiveData that delivers each value at most once across its observers. Every set clears the
 * pending flag, the first wrapped observer to claim the flag receives the value, and later calls
 * and replays are skipped.
 */
package com.weltario.sxchatapp.livedatabus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(false, true)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(false)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        // On the main thread the value is set directly, because setValue already clears the flag.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            setValue(value)
        } else {
            pending.set(false)
            super.postValue(value)
        }
    }

    fun clearData() {
        setValue(null)
    }
}

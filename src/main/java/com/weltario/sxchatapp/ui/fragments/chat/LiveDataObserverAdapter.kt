/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Two adapters that wrap the same
 * function compare equal, so removing an observer built from that same lambda can find the
 * registered one.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData 通告
 */
internal class LiveDataObserverAdapter(private val function: Function1<*, Unit?>) : Observer<Any?>,
    FunctionAdapter {
    /**
     * The wrapped function's parameter type is unknown here, so each emitted value is passed to it
     * through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit?>)(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped function, and hashCode uses the same delegate, so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> {
                if (other is FunctionAdapter) {
                    functionDelegate == other.functionDelegate
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

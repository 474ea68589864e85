/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value straight to it and
 * exposing it as the function delegate.
 */
package com.weltario.sxchatapp

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class MainActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}

/*
 * Wraps a lambda as a LiveData Observer that hands every onChanged value to it, and as a
 * FunctionAdapter exposing that lambda.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (t: Any?) -> Unit) : FunctionAdapter, Observer<Any?> {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is also a FunctionAdapter with the same delegate; hashCode below
     * follows the same delegate.
     */
    override fun equals(other: Any?)= other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode() }

    override fun onChanged(t: Any?) { function(t) }
}

/*
 * Wraps a Kotlin function as a LiveData Observer and passes each emitted value straight to it.
 * Equality and hashing come from the wrapped function, so two adapters built around the same
 * function instance compare equal.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ChatFragmentObserverAdapter(
  private val function : (value : Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(t : Any?) {
    function(t)
  }

  override fun getFunctionDelegate() : Function<*> {
    return function
  }

  /**
   * Any other Observer that is also a FunctionAdapter counts as equal when its delegate function
   * equals this one's.
   */
  override fun equals(other : Any?) : Boolean {
    return other is Observer<*> && other is FunctionAdapter
        && getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode() : Int {
    return getFunctionDelegate().hashCode()
  }

}

/*
 * Wraps a one-argument function as a LiveData Observer that calls it on each change; equality and
 * hashing go by the wrapped function.
 */
package com.jallenex.mobile.olss.mmb.seatMap.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function.
 */
class LiveDataObserverAdapter<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a FunctionAdapter and wraps an equal
        // function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}

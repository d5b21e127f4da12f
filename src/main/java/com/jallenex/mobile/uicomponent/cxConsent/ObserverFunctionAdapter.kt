/*
 * Wraps a function as a LiveData Observer that also exposes the function as its delegate. Equality
 * and hash code follow the wrapped function, so two adapters around the same lambda count as the
 * same observer, for example when removing it.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

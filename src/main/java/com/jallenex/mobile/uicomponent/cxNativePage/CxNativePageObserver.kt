/*
 * Adapts a plain (T) -> Unit lambda into a lifecycle Observer that passes every changed value
 * straight to the lambda. Equality and hash code follow the wrapped function, so two wrappers
 * around the same lambda compare equal.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class CxNativePageObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
    
    override fun equals(other: Any?): Boolean {
        return when {
            // Anything that is not both an Observer and a FunctionAdapter is unequal; otherwise
            // the wrapped functions are compared.
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }
    
    override fun getFunctionDelegate(): Function<*> = function
    
    override fun hashCode(): Int = function.hashCode()
}

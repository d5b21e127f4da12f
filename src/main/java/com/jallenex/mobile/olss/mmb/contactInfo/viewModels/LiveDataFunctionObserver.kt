package com.jallenex.mobile.olss.mmb.contactInfo.viewModels

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Forwards each change to [function]; two instances are equal when they wrap the same function.
 */
class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash both follow the wrapped function, so wrapping the same function twice
     * gives observers that match each other.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kept consistent with equals so hashed collections treat equal wrappers as one entry.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

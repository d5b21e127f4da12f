/*
 * Wraps a lambda as a LiveData observer of nullable strings, passing each value to it.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val function: (String?) -> Unit) :
    Observer<String?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: String?) = function(value)
    /**
     * Adapters wrapping the same function are equal, and hashCode follows that function, so
     * removing observers matches by wrapped lambda.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}

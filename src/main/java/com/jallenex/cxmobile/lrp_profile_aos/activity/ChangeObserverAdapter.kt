/*
 * Wraps a `(Any?) -> Unit` function as a lifecycle `Observer`, so that two adapters around the
 * same function instance compare equal and hash alike.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality holds for any `Observer` that is also a `FunctionAdapter` with an equal delegate,
     * not only for this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

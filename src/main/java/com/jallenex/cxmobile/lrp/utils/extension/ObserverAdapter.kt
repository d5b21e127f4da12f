/*
 * LiveData observer that wraps a lambda, so two adapters around the same lambda compare equal.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import androidx.lifecycle.Observer
import app.event.ConsumableEvent
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to [function] and is compared by that function.
 */
class ObserverAdapter(private val function: (ConsumableEvent<*>) -> Unit) :
    Observer<ConsumableEvent<*>>,
    FunctionAdapter {

    override fun onChanged(value: ConsumableEvent<*>) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality holds for any Observer that is also a FunctionAdapter with an equal delegate,
        // not only for other ObserverAdapter instances.
        if (other is Observer<*> && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        // Hashes the delegate so the hash agrees with equals.
        return getFunctionDelegate().hashCode()
    }
}

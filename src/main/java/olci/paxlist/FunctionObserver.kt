/*
 * Wraps a lambda as a LiveData Observer, with equals and hashCode delegated to the lambda, so two
 * wrappers around the same function instance compare as the same observer.
 */
package olci.paxlist

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionObserver<*>) {
                return function == other.function;
            }
        }
        return false;
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

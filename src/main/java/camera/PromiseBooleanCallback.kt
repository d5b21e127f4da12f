/*
 * Passes each Boolean result, along with the wrapped promise, to c_2.b.
 */
package camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.c_2

class PromiseBooleanCallback(
    private val promise: NativeWrappedPromise
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        c_2.b(promise, p1)
    }
}

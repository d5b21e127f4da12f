/*
 * Turns a Boolean result into a PromiseResolver for the promise and controller, and passes the
 * promise and that resolver to c_2.a.
 */
package camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.c_2

internal class FocusResultHandler(
    private val promise: NativeWrappedPromise,
    private val controller: CameraSession
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        c_2.a(promise, PromiseResolver(value, controller, promise))
    }
}

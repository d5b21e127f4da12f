/*
 * Settles a promise from a Boolean: true dispatches a DialogResult carrying the promise to the
 * session, and false calls setError on the promise.
 */
package camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise

internal class PromiseResolver(
    private val enabled: Boolean,
    private val controller: CameraSession,
    private val promise: NativeWrappedPromise
) : Function0<Unit> {

    override fun invoke() {
        if (enabled) controller.dispatch(DialogResult(promise)) else promise.setError()
    }
}

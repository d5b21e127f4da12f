package camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise

/**
 * Event handed to the camera session once a focus request has been applied (PromiseResolver):
 * the session settles the promise with the next completed capture.
 */
class DialogResult(val promise: NativeWrappedPromise)

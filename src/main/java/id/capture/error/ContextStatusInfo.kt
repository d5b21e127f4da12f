package id.capture.error

import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus

/**
 * Context status information.
 */
class ContextStatusInfo(status: NativeContextStatus) {

    /** Message describing details about the status. */
    val message: String = status.message

    /**
     * Code describing the error.
     */
    val code: Int = status.code
}

package datacapture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

/**
 * A capture mode that can be added to a [DataCaptureContext]: the context it is attached to (null
 * while it is not) and its native mode.
 */
interface IDataCaptureMode {
    var dataCaptureContext: DataCaptureContext?
    val nativeMode: NativeDataCaptureMode
}

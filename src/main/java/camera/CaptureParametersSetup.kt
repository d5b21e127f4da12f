/*
 * Fills native capture parameters as a callback. It first runs
 * CaptureParameterWriter.applyCaptureResult with the owner, listener and settings. It then adds
 * the lens position and focus calibration from the FrameRotation settings and the YUV-to-preview
 * delay.
 */
package camera

import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameterKey
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameters
import cameradevice.FrameRotation

internal class CaptureParametersSetup(
    private val owner: CaptureParameterWriter,
    private val listener: SessionHandle?,
    private val settings: FrameRotation,
    private val delayBetweenYuvAndPreview: Long?
) : Function1<NativeCameraCaptureParameters, Unit> {

    override fun invoke(params: NativeCameraCaptureParameters) {
        CaptureParameterWriter.applyCaptureResult(owner, params, listener, settings)
        // lensFacing 0 is written as 2, 1 is written as 1, and any other value is written as -1.
        params.insertInt64(
            NativeCameraCaptureParameterKey.POSITION,
            when (settings.lensFacing) {
                0 -> 2L
                1 -> 1L
                else -> -1L
            }
        )
        params.insertInt64(
            NativeCameraCaptureParameterKey.LENS_FOCUS_CALIBRATION,
            settings.focusCalibration.toLong()
        )
        // A null delay is written as 0.
        params.insertInt64(
            NativeCameraCaptureParameterKey.DELAY_BETWEEN_YUV_AND_PREVIEW,
            delayBetweenYuvAndPreview ?: 0L
        )
    }
}

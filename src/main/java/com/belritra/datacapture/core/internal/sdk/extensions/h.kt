package com.belritra.datacapture.core.internal.sdk.extensions

import android.media.Image
import com.belritra.datacapture.core.internal.module.source.f_2
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameterKey
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameters
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameDataPool
import datacapture.FrameReference

/**
 * Camera image to frame conversion (shrunk name kept as the code names it).
 */
object h {

    /**
     * Makes the frame of one camera image in a pooled native frame buffer: the image's luma plane
     * is copied row by row (the row stride may exceed the width), and setup fills the frame's
     * capture parameters. The image helper is only passed on by the camera side; nothing of it is
     * kept here. The image itself may be closed once this returns.
     */
    @JvmStatic
    fun d(
        image: Image,
        frameData: NativeCameraFrameData,
        helper: f_2,
        pool: NativeCameraFrameDataPool,
        rotation: Int,
        mirrored: Boolean,
        displayRotation: Int,
        setup: (NativeCameraCaptureParameters) -> Unit
    ): FrameReference {
        val width = image.width
        val height = image.height
        val plane = image.planes[0]
        val buffer = plane.buffer
        val stride = plane.rowStride
        val luma = ByteArray(width * height)
        for (row in 0 until height) {
            buffer.position(row * stride)
            buffer.get(luma, row * width, width)
        }
        val parameters = CaptureParameterMap()
        setup(parameters)
        return FrameReference(
            frameData, pool, width, height, image.timestamp, luma,
            rotation, mirrored, displayRotation, parameters.values
        )
    }

    /** Capture parameters collected on this side, by key. */
    private class CaptureParameterMap : NativeCameraCaptureParameters() {
        val values = HashMap<NativeCameraCaptureParameterKey, Any>()

        override fun insertFloat(key: NativeCameraCaptureParameterKey, value: Float) {
            values[key] = value
        }

        override fun insertBool(key: NativeCameraCaptureParameterKey, value: Boolean) {
            values[key] = value
        }

        override fun insertInt64(key: NativeCameraCaptureParameterKey, value: Long) {
            values[key] = value
        }
    }
}

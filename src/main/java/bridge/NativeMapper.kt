/*
 * Converts between native engine types and their public counterparts for colors, frame data,
 * camera settings, gesture listeners, brushes, contexts and statuses. Each method either wraps its
 * argument in a new object or hands it to a single helper call. FrameDataWrapper holds a
 * NativeFrameData and returns it from b().
 */
package bridge

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.ui.NativeGestureListener
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.extensions.j_2
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import datacapture.DataCaptureContext
import id.capture.error.ContextStatusInfo
import style.Brush

object NativeMapper {
    fun toColorInt(source: NativeColor): Int {
        return j_2.a(source)
    }

    /**
     * Each call builds a new wrapper, so callers must compare results with equals rather than by
     * identity.
     */
    fun toFrameData(source: NativeFrameData): com.belritra.datacapture.core.data.a_2 = FrameDataWrapper(source)

    fun toCameraSettings(source: com.belritra.datacapture.core.source.CameraSettings): NativeCameraSettings {
        return source.a()
    }

    fun toGestureListener(source: NativeGestureListener): com.belritra.datacapture.core.internal.module.ui.a_2 {
        return com.belritra.datacapture.core.internal.module.ui.a_2(source)
    }

    fun toNativeColor(source: Int): NativeColor {
        return j_2.b(source)
    }

    fun toBrushStyle(source: NativeBrush): Brush {
        // Both colors go through the same helper as toColorInt; the stroke width is passed through
        // unchanged.
        return Brush(j_2.a(source.fillColor), j_2.a(source.strokeColor), source.strokeWidth)
    }

    fun toDataCaptureContext(source: NativeDataCaptureContext): DataCaptureContext {
        return DataCaptureContext(source)
    }

    fun toContextStatus(source: NativeContextStatus): ContextStatusInfo {
        return ContextStatusInfo(source)
    }

    class FrameDataWrapper(private val frameData: NativeFrameData) : com.belritra.datacapture.core.data.a_2 {
        override fun b(): NativeFrameData {
            return frameData
        }

        /**
         * Equal to any a_2 whose b() returns an equal NativeFrameData, not only to another
         * FrameDataWrapper; hashCode uses that same frame data so equal objects hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is com.belritra.datacapture.core.data.a_2) {
                return false
            }
            return frameData == other.b()
        }

        override fun hashCode() = frameData.hashCode()
    }
}

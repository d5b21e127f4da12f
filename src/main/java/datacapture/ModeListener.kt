package datacapture

import com.belritra.datacapture.core.data.a_2

/**
 * Told about the capture modes of a context: a mode attached or detached, and each frame's data
 * when it is available to the modes and once they have processed it. Every callback does nothing
 * unless overridden.
 */
interface ModeListener {
    fun onAttached(context: DataCaptureContext) {}

    fun onDetached(context: DataCaptureContext) {}

    fun onDataAvailable(context: DataCaptureContext, frameData: a_2) {}

    fun onDataProcessed(context: DataCaptureContext, frameData: a_2) {}
}

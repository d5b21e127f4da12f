package datacapture

import com.belritra.datacapture.core.source.h
import framedata.FrameDataChange

/**
 * Told about a data capture context: it started or stopped, each frame begins and ends, its frame
 * source or frame data changed. Every callback does nothing unless overridden.
 */
interface ContextListener {
    fun onStart(context: DataCaptureContext) {}

    fun onStop(context: DataCaptureContext) {}

    fun onFrameBegin(context: DataCaptureContext, frameData: FrameData) {}

    fun onFrameEnd(context: DataCaptureContext, frameData: FrameData) {}

    fun onSourceChanged(context: DataCaptureContext, source: h) {}

    fun onFrameDataChanged(context: DataCaptureContext, frameData: FrameDataChange) {}
}

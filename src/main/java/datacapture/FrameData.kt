package datacapture

import com.belritra.datacapture.core.data.a_2

/**
 * A frame as the context's listeners see it while it is processed: its data and the context it
 * belongs to (set while the frame is processed, NoOpContextListener).
 */
class FrameData(val data: a_2) {
    var context: DataCaptureContext? = null
}

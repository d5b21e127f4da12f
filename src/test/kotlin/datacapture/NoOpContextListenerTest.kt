package datacapture

import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** ID capture: a frame carries its context while it is processed, and not after. */
class NoOpContextListenerTest {
    @Test
    fun frameHoldsItsContextFromBeginToEnd() {
        val context = DataCaptureContext(null)
        val frame = FrameData(object : a_2 {
            override fun b(): NativeFrameData = throw UnsupportedOperationException()
        })
        val listener = NoOpContextListener()
        listener.onFrameBegin(context, frame)
        assertSame(context, frame.context)
        listener.onFrameEnd(context, frame)
        assertNull(frame.context)
    }
}

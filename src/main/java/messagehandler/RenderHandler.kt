package messagehandler

import android.os.Handler
import android.os.Message

/**
 * Runs GlRenderThread's requests on its looper: 5 starts EGL, 3 asks for the next frame, 4 for a
 * frame after the delay in obj (ms), 2 releases the thread.
 */
class RenderHandler(private val thread: GlRenderThread) : Handler(thread.looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_START -> if (thread.eglHelper == null && !thread.released.get()) {
                thread.eglHelper = EglHelper()
            }
            MSG_FRAME -> thread.choreographer?.postFrameCallback(thread)
            MSG_FRAME_DELAYED -> thread.choreographer?.postFrameCallbackDelayed(thread, msg.obj as Long)
            MSG_RELEASE -> if (thread.released.compareAndSet(false, true)) {
                thread.currentTexture?.let { thread.detachTexture(it) }
                thread.eglHelper?.release()
                thread.eglHelper = null
                thread.quitSafely()
            }
        }
    }

    companion object {
        const val MSG_RELEASE = 2
        const val MSG_FRAME = 3
        const val MSG_FRAME_DELAYED = 4
        const val MSG_START = 5
    }
}

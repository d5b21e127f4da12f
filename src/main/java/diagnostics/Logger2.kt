package diagnostics

import android.util.Log

/**
 * Writes render-thread failures to the log; the thread keeps running after a failed frame.
 */
class Logger2 private constructor() {

    fun log(failure: RenderFailure) {
        Log.e(TAG, failure.describe(), failure.cause)
    }

    companion object {
        private const val TAG = "GlRenderThread"
        private val INSTANCE = Logger2()

        @JvmStatic
        fun instance(): Logger2 = INSTANCE
    }
}

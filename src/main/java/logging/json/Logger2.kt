package logging.json

import android.util.Log

/**
 * Error log for states a caller does not expect to reach.
 */
object Logger2 {
    private const val TAG = "Logger2"

    @JvmStatic
    fun logError() {
        Log.e(TAG, "Unexpected state", Throwable())
    }
}

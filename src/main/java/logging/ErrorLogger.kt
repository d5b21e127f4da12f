package logging

import android.util.Log

/**
 * Error log of the camera code: the message with the error's stack trace.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun logError(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}

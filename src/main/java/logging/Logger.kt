package logging

import android.util.Log

/**
 * Log of states the code does not expect to reach, and of plain messages.
 */
object Logger {
    private const val TAG = "Logger"

    /** Logs an unexpected state, with the caller's stack trace. */
    @JvmStatic
    fun e() {
        Log.e(TAG, "Unexpected state", Throwable())
    }

    @JvmStatic
    fun log(message: String) {
        Log.w(TAG, message)
    }
}

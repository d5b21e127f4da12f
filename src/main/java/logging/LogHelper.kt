package logging

import android.util.Log

/**
 * Message log of the message centre's data layer.
 */
object LogHelper {
    private const val TAG = "LogHelper"

    @JvmStatic
    fun logMessage(message: String) {
        Log.d(TAG, message)
    }
}

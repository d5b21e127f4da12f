package logging

import app.debug.DebugFlags
import com.orhanobut.logger.Logger

/**
 * Logs a debug message tagged with the class of [source]; dropped unless the debug flag is set.
 */
fun logDebug(source: Any?, message: String?) {
    if (DebugFlags.isDebug()) {
        Logger.t(source?.javaClass?.simpleName).d(message.toString())
    }
}

/*
 * Writes debug messages through Logger only while DebugFlags reports debug mode.
 */
package app.log2

import app.debug.DebugFlags
import com.orhanobut.logger.Logger

fun Any.logDebug(message: String) {
    if(DebugFlags.isDebug()){
        Logger.d(message)
    }
}

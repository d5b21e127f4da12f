/*
 * Gives a Handler on the calling thread's Looper, except on the main thread, which gets null; a
 * thread without a Looper gets null and a log line.
 */
package camera

import android.os.Handler
import android.os.Looper
import logging.Logger

object LooperHandlerProvider : () -> Handler? {

    override fun invoke(): Handler? {
        val looper = Looper.myLooper()
        if (looper != null) {
            return if (looper != Looper.getMainLooper()) {
                Handler(looper)
            } else {
                null
            }
        }
        Logger.log("Can only create the handler from a Looper thread")
        return null
    }
}

// Stand-in for the auth SDK's Logger (org.braledex.android.auth is not served by any registry): only
// the members this app calls. It writes to android.util.Log at or above the level that was set.
package org.braledex.android.auth

import android.util.Log

class Logger {

    /** Log levels, lowest first. */
    enum class Level { DEBUG, INFO }

    companion object {
        @Volatile
        private var level: Level = Level.INFO

        /** Sets the level below which debug messages are dropped. */
        @JvmStatic
        fun set(newLevel: Level) {
            level = newLevel
        }

        private fun format(message: String?, args: Array<out Any?>): String {
            val text = message ?: ""
            return if (args.isEmpty()) text else try {
                String.format(text, *args)
            } catch (e: java.util.IllegalFormatException) {
                text
            }
        }

        /** Debug message. */
        @JvmStatic
        fun debug(tag: String?, message: String?, vararg args: Any?) {
            if (level <= Level.DEBUG) Log.d(tag, format(message, args))
        }

        /** Warning; a Throwable among the arguments is logged with it. */
        @JvmStatic
        fun warn(tag: String?, message: String?, vararg args: Any?) {
            Log.w(tag, format(message, args), args.lastOrNull() as? Throwable)
        }

        /** Error with its Throwable. */
        @JvmStatic
        fun error(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
            Log.e(tag, format(message, args), t)
        }

        /** Error message. */
        @JvmStatic
        fun error(tag: String?, message: String?, vararg args: Any?) {
            Log.e(tag, format(message, args))
        }
    }
}

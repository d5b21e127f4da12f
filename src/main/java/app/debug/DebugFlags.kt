/*
 * Exposes a read-only debug flag that starts false and is never reassigned here.
 */
package app.debug

object DebugFlags {
    private var DEBUG = false

    fun isDebug(): Boolean = DEBUG
}

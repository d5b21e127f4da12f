package org.braledex.android.auth

/**
 * Provides a simple log utility.
 */
interface a1_2 {
    /**
     * Logs a formatted message together with a throwable.
     *
     * @param tag the tag
     * @param t a valid throwable
     * @param message the message
     * @param args the parameters used in the format
     */
    fun a(tag: String?, t: Throwable?, message: String?, vararg args: Any?)

    /**
     * Logs a formatted message.
     *
     * @param tag the tag
     * @param message the message
     * @param args the parameters used in the format
     */
    fun b(tag: String?, message: String?, vararg args: Any?)

    /**
     * Logs a formatted message.
     *
     * @param tag the tag
     * @param message the message
     * @param args the parameters used in the format
     */
    fun c(tag: String?, message: String?, vararg args: Any?)

    /**
     * Logs a formatted message together with a throwable.
     *
     * @param tag the tag
     * @param t a valid throwable
     * @param message the message
     * @param args the parameters used in the format
     */
    fun d(tag: String?, t: Throwable?, message: String?, vararg args: Any?)

    /**
     * Logs a formatted message.
     *
     * @param tag the tag
     * @param message the message
     * @param args the parameters used in the format
     */
    fun f(tag: String?, message: String?, vararg args: Any?)

    /**
     * Logs a formatted message.
     *
     * @param tag the tag
     * @param message the message
     * @param args the parameters used in the format
     */
    fun g(tag: String?, message: String?, vararg args: Any?)

    /**
     * Logs a formatted message.
     *
     * @param tag the tag
     * @param message the message
     * @param args the parameters used in the format
     */
    fun h(tag: String?, message: String?, vararg args: Any?)

    /**
     * The only method with a body; implementations that don't override it return false.
     */
    fun e(): Boolean {
        return false
    }
}

package async

// Every operation is a no-op: runnables pass through unchanged and lookups find nothing.
object AsyncHelper {
    @Volatile
    private var instance: Token? = null

    interface Token

    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun findByToken(token: Any?, tag: String?): Any? = null

    @JvmStatic
    fun findByTag(tag: String?): Any? = null

    @JvmStatic
    fun release(token: Any?) {}

    /**
     * Returns the same runnable object, so a null argument yields null and no tag is attached.
     */
    @JvmStatic
    fun withTag(runnable: Runnable?, tag: String?): Runnable? = runnable

    @JvmStatic
    fun logThrowable(token: Any?, th: Throwable) {}
}

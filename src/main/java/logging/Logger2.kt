package logging

interface Logger2 : org.slf4j.Logger {
    /**
     * Messages are passed as lambdas rather than values, so implementations can avoid building
     * them.
     */
    fun debugLazy(msg: () -> Any?)
    fun infoLazy(msg: () -> Any?)
    fun errorLazy(msg: () -> Any?)

    /** Writes a capture event (camera list failures and the like) at warning level. */
    fun log(event: LogEvent) {
        warn(event.describe())
    }

    companion object {
        private val shared: Logger2 by lazy { LoggerFactory2.loggerFor {} }

        /** The logger of the capture code's events. */
        @JvmStatic
        fun instance(): Logger2 = shared
    }
}

package logging

interface Logger2 : org.slf4j.Logger {
    /**
     * Messages are passed as lambdas rather than values, so implementations can avoid building
     * them.
     */
    fun debugLazy(msg: () -> Any?)
    fun infoLazy(msg: () -> Any?)
    fun errorLazy(msg: () -> Any?)
}

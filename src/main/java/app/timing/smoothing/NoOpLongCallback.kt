package app.timing.smoothing

/**
 * A no-op long callback.
 */
internal object NoOpLongCallback : (Long) -> Unit {
    /**
     * Discards every value, so one shared instance can stand in wherever no callback is wanted.
     */
    override fun invoke(value: Long): Unit = Unit
}

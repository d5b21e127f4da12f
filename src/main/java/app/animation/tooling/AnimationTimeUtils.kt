package app.animation.tooling

/**
 * List of transitions to ignore.
 */
private val IGNORE_TRANSITIONS = listOf("TransformOriginInterruptionHandling")

fun msToNanos(timeMs: Long): Long {
    return timeMs * 1000000L
}

// Rounds up to the next whole millisecond.
fun nanosToMs(timeNs: Long): Long {
    // For example, 1,000,001 ns gives 2 ms, and 0 ns gives 0 ms.
    return (timeNs + 999999) / 1000000
}

/*
 * Reports the count and sums of nanosecond durations kept in one list, reading the list under a
 * lock on that list.
 */
package com.belnevio.sse.serialization

object KotlinxGsonSerializerStats {
    private val durations = mutableListOf<Long>()

    inline fun <T> time(
        label: String,
        block: () -> T,
    ): T {
        return block()
    }

    fun totalCount() = synchronized(durations) { durations.count() }

    fun totalNs() = synchronized(durations) { durations.fold(0L) { acc, l -> acc + l } }

    @Suppress("MagicNumber")
    fun totalMs() = totalNs() / 1000000
}

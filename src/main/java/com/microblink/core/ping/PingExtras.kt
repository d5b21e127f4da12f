package com.microblink.core.ping

/**
 * Extra parameters sent with every ping of a session; cleared by [reset].
 */
class PingExtras {
    private val values = HashMap<String?, String?>()

    val extras: Map<String?, String?>
        get() = values

    val isEmpty: Boolean
        get() = values.isEmpty()

    fun reset() {
        values.clear()
    }
}

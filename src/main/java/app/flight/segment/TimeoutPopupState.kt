/*
 * Immutable popup description whose type holds one of the companion's integer codes. The default
 * is STOP with empty texts, which INIT also provides.
 */
package app.flight.segment

data class TimeoutPopupState(
    val type: Int = STOP,
    val title: String = "",
    val content: String = "",
    val primaryButton: String = "",
    val secondaryButton: String = "",
) {
    companion object {
        /**
         * STOP is the only negative code and the default type.
         */
        const val STOP = -1
        const val SEARCH_FLIGHT_REMINDER = 0
        const val SEARCH_FLIGHT_TIMEOUT = 1
        const val ANCILLARY_REMINDER = 2
        const val ANCILLARY_TIMEOUT = 3
        const val ANCILLARY_REMINDER_EXTENSION = 4
        const val REFUND_REMINDER = 5
        const val REFUND_TIMEOUT = 6
        /**
         * Being a data class, any state built with all defaults equals INIT.
         */
        val INIT = TimeoutPopupState()
    }
}

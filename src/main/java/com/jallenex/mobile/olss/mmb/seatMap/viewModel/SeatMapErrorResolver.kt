package com.jallenex.mobile.olss.mmb.seatMap.viewModel

/**
 * Pure resolver for seat-map error hint messages.
 *
 * No Android / Context / Repository dependencies. The caller is responsible
 * for supplying the strings.
 */
object SeatMapErrorResolver {

    /**
     * Hint text for a seat map.
     * Returns "" when no error / hint should be shown.
     *
     * Decision:
     *   1. A mapped ineligibleErrorCode wins.
     *   2. Seat map displayed but no seat selectable: a non-blank backendErrorMessage,
     *      otherwise the generic message.
     *   3. blocksEmpty with a non-blank ineligibleErrorCode: backendErrorMessage for a
     *      staff journey that cannot select seats; otherwise allSeatsBlocked.
     *   4. Otherwise "".
     */
    fun resolveSeatMapMessage(input: Input): String {
        // A mapped ineligible code takes priority over every other branch.
        resolveIneligibleMessage(input.ineligibleErrorCode, input.localizedMessages)
            .takeIf { it.isNotBlank() }
            ?.let { return it }

        if (input.displaySeatMap && !input.canSelectSeat) {
            val backend = input.backendErrorMessage
            // A blank backend message falls back to the ACMC generic text, then to
            // fallbackGeneric.
            return backend.ifBlank { input.localizedMessages.pickBackendMessage() }
        }

        // Reached only when the code is non-blank but unmapped, since mapped codes returned above.
        if (input.blocksEmpty &&
            !input.ineligibleErrorCode.isNullOrBlank()
        ) {
            if (!input.canSelectSeat && input.isStaffJourney) {
                // May return a blank string if the backend sent none; no generic fallback here.
                return input.backendErrorMessage
            }
            return input.localizedMessages.allSeatsBlocked
        }

        return ""
    }

    /**
     * Toast text for a seat map.
     *
     *   - Ineligible error code wins.
     *   - Otherwise ACMC generic > fallback.
     */
    fun resolveIneligibleMessageText(input: Input): String {
        resolveIneligibleMessage(input.ineligibleErrorCode, input.localizedMessages)
            .takeIf { it.isNotBlank() }
            ?.let { return it }

        // Unlike the hint, the toast never returns "" and always ends in a generic message.
        return input.localizedMessages.pickBackendMessage()
    }

    /**
     * ineligibleErrorCode -> localized message ("" if no ineligible).
     *   E23SM30007                 -> nonTicketedSegment
     *   E23SM40002 / E23SM99999    -> allSeatsBlocked
     *   anything else              -> ""
     */
    fun resolveIneligibleMessage(errorCode: String?, messages: LocalizedMessages): String =
        when (errorCode) {
            "E23SM30007" -> messages.nonTicketedSegment
            "E23SM40002", "E23SM99999" -> messages.allSeatsBlocked
            else -> ""
        }

    /**
     * Generic message resolution:
     *   acmcGenericUnavailable (unless blank or equal to acmcGenericKey) > fallbackGeneric
     */
    fun LocalizedMessages.pickBackendMessage(): String {
        // A value equal to the key means the lookup returned the key itself, so it is treated as
        // absent.
        val acmc = acmcGenericUnavailable
            ?.takeIf { it.isNotBlank() && it != acmcGenericKey }
        return acmc ?: fallbackGeneric
    }

    /**
     * Input bundle.
     */
    data class Input(
        val displaySeatMap: Boolean,
        val ineligibleErrorCode: String?,
        val blocksEmpty: Boolean,
        val canSelectSeat: Boolean,
        val backendErrorMessage: String,
        val isStaffJourney: Boolean,
        val localizedMessages: LocalizedMessages
    )

    /**
     * All strings required by the resolver.
     *
     * [acmcGenericUnavailable] that is blank or equal to [acmcGenericKey]
     * falls through to [fallbackGeneric].
     */
    data class LocalizedMessages(
        val nonTicketedSegment: String,
        val allSeatsBlocked: String,
        val acmcGenericUnavailable: String,
        val fallbackGeneric: String,
        val acmcGenericKey: String = "mmb.hub.seatmap.genericErrorMessage"
    )
}

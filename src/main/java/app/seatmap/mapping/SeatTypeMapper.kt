/*
 * Looks up a SeatType by its key, tests for infant seats and builds localized seat type labels,
 * and the object repeats these as plain calls.
 */
package app.seatmap.mapping

import app.seatmap4.SeatType
import localization.LocalizedStrings

fun findSeatTypeByKey(type: String?): SeatType? {
    // Returns the first entry whose key equals type, or null when none matches.
    return SeatType.entries.firstOrNull { it.key == type }
}

fun SeatType.isInfant(): Boolean {
    return when (this) {
        // Only INFANT counts here, so INFANT_PREFERRED returns false.
        SeatType.INFANT -> true
        else -> false
    }
}

/**
 * Extension to provide localized display names for seat types.
 */
fun SeatType.getSeatTypeName(): String {
    // Only PREFERRED, REGULAR, EXL and INFANT get labels; other types, such as EXL_SPECIAL, get an
    // empty string.
    return when (this) {
        SeatType.PREFERRED -> LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.seatType.preferred")
        SeatType.REGULAR -> LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.seatType.regular")
        SeatType.EXL -> LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.seatType.exl")
        SeatType.INFANT -> LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.seatType.infantFriendly")
        else -> ""
    }
}

/**
 * Call form used by the mappers: SeatTypeMapper.findSeatTypeByKey(key) and the like.
 */
object SeatTypeMapper {
    /**
     * The call is qualified so that it reaches the top-level function rather than this method.
     */
    fun findSeatTypeByKey(type: String?): SeatType? = app.seatmap.mapping.findSeatTypeByKey(type)
    fun isInfant(seatType: SeatType): Boolean = seatType.isInfant()
    fun getSeatTypeName(seatType: SeatType): String = seatType.getSeatTypeName()
}

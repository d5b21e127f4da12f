/*
 * Stateless helpers for fare breakdowns: mapping passenger type codes, choosing a plural or
 * singular localized string, and treating zero or negative raw values as zero prices.
 */
package app.fare.breakdown

import localization.LocalizedStrings
import app.booking.passenger.PassengerType

open class FareUtils {
    /**
     * Matching ignores case, so "chd" gives CHILDREN, and null or any unknown code, such as "xyz",
     * falls back to ADULT.
     */
    fun toPassengerType(paxType: String?): PassengerType =
        when (paxType?.uppercase()) {
            "ADT" -> PassengerType.ADULT
            "B15" -> PassengerType.YOUNG_ADULT
            "CHD" -> PassengerType.CHILDREN
            "INF" -> PassengerType.INFANT
            else -> PassengerType.ADULT
        }

    fun pickLocalizedString(pluralKey: String, singularKey: String, isPlural: Boolean): String =
        LocalizedStrings.getLocalizedString(if (isPlural) pluralKey else singularKey)

    fun isZeroPrice(price: BasicPrice): Boolean =
        price.rawValue <= 0.0
}

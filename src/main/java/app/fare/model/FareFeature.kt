/*
 * Lists the fare features with the string keys that identify them, and turns a key into a constant
 * or a constant into a localized label. fromKey parses incoming keys, while getFeeTitle and
 * getComparisonLabel each pick a LocalizedStrings key per feature and fall back to an empty string
 * for the rest.
 */
package app.fare.model

import localization.LocalizedStrings

enum class FareFeature(val key: String) {
    CABIN_BAGGAGE ("cabinBaggage"),
    BAGGAGE ("baggage"),
    PRE_SELECT_SEAT ("preSelectSeat"),
    REGULAR_SEAT ("regularSeat"),
    PREFERRED_SEAT ("preferredSeat"),
    EXTRA_LEGROOM_SEAT ("extraLegroomSeat"),
    UPGRADE ("upgrade"),
    CLUB_POINT ("clubPoint"),
    ASIA_MILES ("asiaMiles"),
    CHANGE_BOOKING_CHARGE ("changeBookingCharge"),
    PRE_CANCELLATION ("preCancellation"),
    NO_SHOW_CHARGE ("noShowCharge"),
    EARLY_STAND_BY ("earlyStandBy"),
    /**
     * The key spelling differs from the constant name, so fromKey("minimumStay") gives MIN_STAY,
     * and the same holds for MAX_STAY with "maximumStay".
     */
    MIN_STAY ("minimumStay"),
    MAX_STAY ("maximumStay"),;

    companion object {
        /**
         * Uses an exact, case-sensitive comparison against key and takes the first match, so
         * "Baggage" or any unknown key gives null.
         */
        fun fromKey(key: String): FareFeature? {
            return entries.firstOrNull { it.key == key }
        }

        /**
         * Only four features have a fee title, and every other feature, like null, yields an empty
         * string without any lookup.
         */
        fun getFeeTitle(type: FareFeature?): String {
            return when (type) {
                PRE_SELECT_SEAT -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.seatReservation.title")
                BAGGAGE -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.checkInBaggage.title")
                PRE_CANCELLATION -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.cancellationFee.title")
                CHANGE_BOOKING_CHARGE -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.flightChangeFee.title")
                else -> ""
            }
        }

        /**
         * Covers every feature except MIN_STAY and MAX_STAY. Those two, like null, fall through to
         * an empty string, so a caller listing comparison labels gets a blank for the stay limits.
         */
        fun getComparisonLabel(type: FareFeature?): String {
            return when (type) {
                PRE_SELECT_SEAT -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.freeSeatSelect")
                BAGGAGE -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.checkInBaggage")
                PRE_CANCELLATION -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.preCancellation")
                CHANGE_BOOKING_CHARGE -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.changeBookingCharge")
                CABIN_BAGGAGE -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.cabinBaggage")
                REGULAR_SEAT -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.regularSeat")
                PREFERRED_SEAT -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.preferredSeat")
                EXTRA_LEGROOM_SEAT -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.extraLegroomSeat")
                UPGRADE -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.upgrade")
                CLUB_POINT -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.clubPoint")
                ASIA_MILES -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.asiaMiles")
                NO_SHOW_CHARGE -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.noShowCharge")
                EARLY_STAND_BY -> LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.earlyStandBy")
                else -> ""
            }
        }
    }
}

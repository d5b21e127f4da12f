/*
 * Turns fare-condition lists from a TspFareConditionSection into the trip summary's fare-detail
 * states. mapTellaTro hands each subsection to its own mapper. Each mapper looks up conditions by
 * FareFeature key, taking the first match's content or an empty string. Flexibility alone adds
 * logic: an FTF-type change-booking charge swaps in localized text and a joined currency price.
 */
package app.tellatro.mapper

import app.fare.model.FareFeature
import app.pricing.TspFareConditionSection
import app.pricing.TspTellaTroV2
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.BaggageInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FareDetailsState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FlexibilityInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.RewardsInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.SeatInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TravelRestrictionInfo
import localization.LocalizedStrings

object TellaTroMapper {
    /**
     * Trims both parts and joins them with no separator, or gives null if either is null or blank
     * after trimming. Example: " HKD " and "500" give "HKD500"; "HKD" and "  " give null.
     */
    private fun joinCurrencyAndValue(currency: String?, value: String?): String? {
        val safeCurrency = currency?.trim().orEmpty()
        val safeValue = value?.trim().orEmpty()
        return if (safeCurrency.isNotEmpty() && safeValue.isNotEmpty()) {
            "$safeCurrency$safeValue"
        } else {
            null
        }
    }

    // First condition whose key matches the given feature.
    private fun List<TspTellaTroV2>.findConditionByKey(feature: FareFeature): TspTellaTroV2? =
        firstOrNull { it.key == feature.key }

    /**
     * A missing condition and null content both collapse to an empty string, so the mapped fields
     * are never null.
     */
    private fun List<TspTellaTroV2>.getContentByKey(feature: FareFeature): String =
        findConditionByKey(feature)?.content.orEmpty()

    fun mapBaggageConditions(baggageConditions: List<TspTellaTroV2>): BaggageInfo = BaggageInfo(
        cabin = baggageConditions.getContentByKey(FareFeature.CABIN_BAGGAGE),
        checkin = baggageConditions.getContentByKey(FareFeature.BAGGAGE),
    )

    fun mapFlexibilityConditions(flexibilityConditions: List<TspTellaTroV2>): FlexibilityInfo {
        val changeBookingCharge = flexibilityConditions.findConditionByKey(FareFeature.CHANGE_BOOKING_CHARGE)
        val flightChangeFee = changeBookingCharge?.content.orEmpty()
        // Compares case-insensitively; a missing charge or null type gives false, so such
        // conditions take the plain content path.
        val isAfterFlightTakeOff = changeBookingCharge?.type.equals(
            "FTF",
            ignoreCase = true,
        )
        // orEmpty turns an unjoinable price into an empty string, which the body-text check below
        // treats as no price.
        val flightChangePrice = joinCurrencyAndValue(changeBookingCharge?.currency, changeBookingCharge?.value).orEmpty()
        // With the FTF type, changeFee shows a bold localized label instead of the condition
        // content, and its body text fills the {{amount}} placeholder with the joined price. Example:
        // price "HKD500" replaces every {{amount}} in the body text.
        return FlexibilityInfo(
            changeFee = if (isAfterFlightTakeOff == true) {
                "<b>${LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.promotion.FTF.shortFareContent.flightChangeFee.value")}</b>"
            } else {
                // Non-FTF uses the change-booking content, or an empty string when that condition
                // is absent.
                flightChangeFee
            },
            changeFeeBodyText = if (isAfterFlightTakeOff == true && flightChangePrice.isNotEmpty()) {
                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.promotion.FTF.shortFareContent.flightChangeFee.body")
                    .replace("{{amount}}", flightChangePrice)
            } else {
                null
            },
            cancellationFee = flexibilityConditions.getContentByKey(FareFeature.PRE_CANCELLATION),
            noShowFee = flexibilityConditions.getContentByKey(FareFeature.NO_SHOW_CHARGE),
            standbyEligibility = flexibilityConditions.getContentByKey(FareFeature.EARLY_STAND_BY),
        )
    }

    /**
     * Each of the three rewards fields is looked up independently; a list holding only ASIA_MILES
     * leaves milaNex and upgradeWithMiles empty.
     */
    fun mapLoyaltyConditions(loyaltyConditions: List<TspTellaTroV2>): RewardsInfo = RewardsInfo(
        asiaMiles = loyaltyConditions.getContentByKey(FareFeature.ASIA_MILES),
        milaNex = loyaltyConditions.getContentByKey(FareFeature.CLUB_POINT),
        upgradeWithMiles = loyaltyConditions.getContentByKey(FareFeature.UPGRADE),
    )

    fun mapSeatConditions(seatConditions: List<TspTellaTroV2>): SeatInfo = SeatInfo(
        selection = seatConditions.getContentByKey(FareFeature.PRE_SELECT_SEAT),
    )

    /**
     * Stay limits come through as the condition content text, without parsing into numbers.
     */
    fun mapRestrictionConditions(restrictionConditions: List<TspTellaTroV2>): TravelRestrictionInfo = TravelRestrictionInfo(
        minimumStays = restrictionConditions.getContentByKey(FareFeature.MIN_STAY),
        maximumStays = restrictionConditions.getContentByKey(FareFeature.MAX_STAY),
    )

    /**
     * Each subsection maps on its own, so empty lists yield empty strings, with changeFeeBodyText
     * null, rather than a failure.
     */
    fun mapTellaTro(section: TspFareConditionSection): FareDetailsState = FareDetailsState(
        seatInfo = mapSeatConditions(section.seat),
        baggageInfo = mapBaggageConditions(section.baggage),
        flexibilityInfo = mapFlexibilityConditions(section.flexibility),
        rewardsInfo = mapLoyaltyConditions(section.loyalty),
        travelRestrictionInfo = mapRestrictionConditions(section.restriction),
    )
}

/*
 * Groups a fare's seat, baggage, flexibility, rewards and travel-restriction details into one
 * immutable value for Compose, plus a ready-made starting instance.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.runtime.Immutable

@Immutable
data class FareDetailsState(
    val seatInfo: SeatInfo,
    val baggageInfo: BaggageInfo,
    val flexibilityInfo: FlexibilityInfo,
    val rewardsInfo: RewardsInfo,
    val travelRestrictionInfo: TravelRestrictionInfo,
) {
    companion object {
        /**
         * Starting value with every text set to an empty string and changeFeeBodyText, the only
         * nullable field, set to null; callers can fill parts in with copy.
         */
        val init = FareDetailsState(
            seatInfo = SeatInfo(selection = ""),
            baggageInfo = BaggageInfo(cabin = "", checkin = ""),
            flexibilityInfo = FlexibilityInfo(
                changeFee = "",
                changeFeeBodyText = null,
                cancellationFee = "",
                noShowFee = "",
                standbyEligibility = "",
            ),
            rewardsInfo = RewardsInfo(asiaMiles = "", milaNex = "", upgradeWithMiles = ""),
            travelRestrictionInfo = TravelRestrictionInfo(minimumStays = "", maximumStays = ""),
        )
    }
}

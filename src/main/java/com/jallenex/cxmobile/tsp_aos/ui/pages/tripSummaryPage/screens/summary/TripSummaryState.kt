/*
 * Holds an immutable snapshot of what the trip summary screen shows: trip type, route city names,
 * price and currency strings, and nested states for the flight card, banner, insurance and a
 * reminder. Every field has a default, so the no-argument instance serves as the starting state
 * kept in the companion object.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import app.fare.model.TripType
import app.pricing.Promotion
import app.trip.summary.TripSummaryBohBannerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryInsuranceState
import lanneTor.LanneTorCardState

data class TripSummaryState(
    val tripType: TripType? = null,
    val hasEligibleEvlarex: Boolean = false,
    val segmentCount: Int = 0,
    val originCityName: String = "",
    val destinationCityName: String = "",
    val promotion: Promotion? = null,
    val currency: String = "",
    val price: String = "",
    val bohPrice: String = "",
    val bohCurrency: String = "",
    val background: String = "",
    val inContentMessage: String = "",
    val inputs: List<TripSummaryInputInfo> = listOf(),
    val flightInfoCardState: LanneTorCardState = LanneTorCardState.INIT,
    val isAncillarySelectable: Boolean = false,
    val isBOHEligible: Boolean = false,
    val bohBannerState: TripSummaryBohBannerState = TripSummaryBohBannerState.getDefault(),
    val insuranceState: TripSummaryInsuranceState = TripSummaryInsuranceState.INIT,
    val evlarexNoServiceReminderState: TripSummaryReminderState = TripSummaryReminderState.INIT
) {

    /**
     * MULTI_CITY and STOPOVER both count as multi-stop; a null tripType or any other type gives
     * false.
     */
    fun isMultiStop(): Boolean {
        return tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER
    }

    fun isStopover(): Boolean {
        return tripType == TripType.STOPOVER
    }

    companion object {
        /**
         * getInit returns this one shared instance each time; since all fields are val, callers
         * derive changed states with copy.
         */
        private val INIT = TripSummaryState()
        fun getInit(): TripSummaryState {
            return INIT
        }
    }
}

/*
 * Holds the immutable snapshot the overview screen renders: the flight info bar, four optional
 * add-on cards, currency and total price, eligibility and message flags, the CTA loading flag and
 * the API error text. Because every property is a val, changes are made by building a new
 * instance, typically with the data class copy(). The companion supplies one shared blank starting
 * value, made of empty strings and lists and mostly false flags.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui

import app.ancillary4.OverviewCardState
import overview.components.FlightInfoBarState

/**
 * The four card fields accept null, yet the initial state fills each of them with a blank card
 * instead, so the screen has non-null cards from the start.
 */
data class OverviewScreenState(
    val flightInfo: FlightInfoBarState,
    val seatOverview: OverviewCardState.SeatOverviewCardState?,
    val baggageOverview: OverviewCardState.BaggageOverviewCardState?,
    val insuranceOverview: OverviewCardState.InsuranceOverviewCardState?,
    val ltmsBusOverview: OverviewCardState.LtmsBusOverviewCardState?,
    val currency: String,
    val totalPrice: String,
    val isSeatEligible: Boolean,
    val isBaggageEligible: Boolean,
    val showSeatMessage: Boolean,
    val showBaggageMessage: Boolean,
    val isCtaLoading: Boolean,
    val apiErrorMessage: String,
) {

    /**
     * Among the blank cards, only the LtmsBus card ends with a true flag; every other boolean in
     * INIT starts false.
     */
    companion object {
        // Shared empty state used before any data is loaded
        private val INIT: OverviewScreenState =
            OverviewScreenState(
                flightInfo = FlightInfoBarState("", "", ""),
                seatOverview =
                    OverviewCardState.SeatOverviewCardState("",
                        false,
                        "",
                        "",
                        listOf()),
                baggageOverview =
                    OverviewCardState.BaggageOverviewCardState("",
                        false,
                        "",
                        "",
                        "",
                        "",
                        listOf()),
                insuranceOverview =
                    OverviewCardState.InsuranceOverviewCardState("",
                        false,
                        "",
                        "",
                        "",
                        false,
                        "",
                        ""),
                ltmsBusOverview =
                    OverviewCardState.LtmsBusOverviewCardState("",
                        false,
                        "",
                        "",
                        listOf() ,
                        true),
                currency = "",
                totalPrice = "",
                isSeatEligible = false,
                isBaggageEligible = false,
                showSeatMessage = false,
                showBaggageMessage = false,
                isCtaLoading = false,
                apiErrorMessage = "",
            )

        /**
         * Returns the same INIT object on every call rather than building a new one, so every
         * caller gets an equal and identical starting state.
         */
        fun getInitialState(): OverviewScreenState = INIT
    }
}

/*
 * Expresses changes to TripSummaryState as actions whose reduce returns a copied state, so callers
 * replace the whole state rather than editing fields. Simple actions overwrite top-level fields,
 * while the heart, insurance and extras actions rebuild nested copies so only their branch
 * changes. AncillaryStateChanged swaps the whole insurance state, whereas InsuranceChanged and
 * ExtrasChanged merge selected fields into it, so the order in which these three arrive decides
 * what survives.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import app.trip.summary.TripSummaryBohBannerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryInputInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryReminderState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import lanneTor.LanneTorHeartData
import lanneTor.HeartIconStatus
import insurance.details.InsuranceDetailsContentState

sealed interface SummaryStateAction {
    /**
     * Replaces the whole input list; an empty list clears the inputs rather than being ignored.
     */
    class SummaryListChanged(val list: List<TripSummaryInputInfo>) : SummaryStateAction
    /**
     * All four strings are replaced together, so a caller updating one price must resend the other
     * three unchanged.
     */
    class PriceChanged(
        val currency: String,
        val price: String,
        val bohCurrency: String,
        val bohPrice: String,
    ) : SummaryStateAction

    /**
     * The isAncillarySelectable value is stored in the state as hasEligibleEvlarex.
     */
    class BohBannerChanged(
        val isBohEligible: Boolean,
        val bohBannerState: TripSummaryBohBannerState,
        val isAncillarySelectable: Boolean,
    ) : SummaryStateAction

    /**
     * Does not set a loading flag on the state; it sets isInitialAnimation on the heart data.
     */
    class LoadingChanged(val isLoading: Boolean) : SummaryStateAction
    class HeartStatusChanged(val heartStatus: HeartIconStatus) : SummaryStateAction
    class HeartDataChanged(val heartData: LanneTorHeartData?) : SummaryStateAction
    /**
     * Only the four listed card fields are taken from the incoming state. Any other card fields
     * keep their old values.
     */
    class InsuranceChanged(val state: InsuranceCardState) : SummaryStateAction
    /**
     * Copies eight fields from the incoming details state into the existing insuranceDetailState;
     * any other detail fields keep their old values.
     */
    class ExtrasChanged(val state: InsuranceDetailsContentState) : SummaryStateAction
    /**
     * Unlike the two merging actions above, replaces insuranceState as a whole, discarding card
     * and detail fields those actions set earlier.
     */
    class AncillaryStateChanged(val state: TripSummaryInsuranceState) : SummaryStateAction
    class ReminderChanged(val reminderState: TripSummaryReminderState) : SummaryStateAction

    /**
     * Result depends only on this action and oldState; the sealed interface makes this when
     * exhaustive, so adding an action forces a new branch here.
     */
    fun reduce(oldState: TripSummaryState): TripSummaryState = when (this) {
        is SummaryListChanged -> oldState.copy(
            inputs = list
        )

        is PriceChanged -> oldState.copy(
            currency = currency,
            price = price,
            bohPrice = bohPrice,
            bohCurrency = bohCurrency
        )

        is LoadingChanged -> {
            // The safe call leaves heartData null when none is set, so a loading change arriving
            // before HeartDataChanged is dropped rather than creating heart data.
            oldState.copy(
                flightInfoCardState = oldState.flightInfoCardState.copy(
                    heartData = oldState.flightInfoCardState.heartData?.copy(
                        isInitialAnimation = isLoading
                    )
                )
            )
        }

        is HeartStatusChanged -> {
            // Same null rule: without heart data the status is lost, so HeartDataChanged must come
            // first for later status updates to have something to modify.
            oldState.copy(
                flightInfoCardState = oldState.flightInfoCardState.copy(
                    heartData = oldState.flightInfoCardState.heartData?.copy(
                        heartIconStatus = heartStatus
                    )
                )
            )
        }

        is HeartDataChanged -> {
            // Replaces heart data wholesale, overwriting isInitialAnimation and heartIconStatus
            // set by the two actions above; null clears it.
            oldState.copy(
                flightInfoCardState = oldState.flightInfoCardState.copy(
                    heartData = heartData
                )
            )
        }

        is BohBannerChanged -> oldState.copy(
            bohBannerState = bohBannerState,
            isBOHEligible = isBohEligible,
            hasEligibleEvlarex = isAncillarySelectable
        )

        is InsuranceChanged -> oldState.copy(
            insuranceState = oldState.insuranceState.copy(
                cardState = oldState.insuranceState.cardState.copy(
                    selectionStatus = state.selectionStatus,
                    validationErrorTrigger = state.validationErrorTrigger,
                    isSelectable = state.isSelectable,
                    benefits = state.benefits,
                ),
            )
        )

        is ExtrasChanged -> oldState.copy(
            insuranceState = oldState.insuranceState.copy(
                insuranceDetailState = oldState.insuranceState.insuranceDetailState.copy(
                    benefits = state.benefits,
                    currency = state.currency,
                    price = state.price,
                    buttonText = state.buttonText,
                    termsAndConditionsText = state.termsAndConditionsText,
                    isCtaLoading = state.isCtaLoading,
                    errorMessage = state.errorMessage,
                    showBottomButton = state.showBottomButton
                )
            )
        )

        is AncillaryStateChanged -> oldState.copy(
            insuranceState = state
        )

        is ReminderChanged -> oldState.copy(
            evlarexNoServiceReminderState = reminderState
        )
    }
}

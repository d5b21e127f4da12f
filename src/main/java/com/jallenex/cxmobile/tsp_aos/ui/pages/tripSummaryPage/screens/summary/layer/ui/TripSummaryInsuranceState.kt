/*
 * Holds the trip summary's insurance eligibility, detail content state and card state. The
 * defaults give an ineligible, all-INIT value, which is shared as INIT.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import insurance.details.InsuranceDetailsContentState

data class TripSummaryInsuranceState(
    val isEligible: Boolean = false,
    val insuranceDetailState: InsuranceDetailsContentState = InsuranceDetailsContentState.INIT,
    val cardState: InsuranceCardState = InsuranceCardState.INIT
) {
    /**
     * True only when the card's selection status is POSITIVE. Any other status yields false.
     */
    val isCardPositive: Boolean
        get() = cardState.selectionStatus == InsuranceSelectionStatus.POSITIVE

    companion object {
        val INIT = TripSummaryInsuranceState()
    }
}

/*
 * Holds the immutable data for the insurance card: the benefit list, the texts it shows, the
 * selection status, and flags for whether the option can be chosen and is already in the order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

import insurance.benefit.InsuranceBenefitState

data class InsuranceCardState(
    val benefits: List<InsuranceBenefitState>,
    val reminderText: String,
    val providerNameMessage: String,
    val positiveOptionMessage: String,
    val selectionStatus: InsuranceSelectionStatus,
    val isSelectable: Boolean,
    val isSelectedInOrder: Boolean,
    val validationErrorTrigger: Long = 0L
) {
    companion object {
        /**
         * Starting state: no benefits, empty texts, nothing chosen but still selectable, and a
         * zero error trigger.
         */
        val INIT = InsuranceCardState(
            benefits = listOf(),
            reminderText = "",
            providerNameMessage = "",
            positiveOptionMessage = "",
            selectionStatus = InsuranceSelectionStatus.UNSELECTED,
            isSelectable = true,
            isSelectedInOrder = false,
            validationErrorTrigger = 0L
        )
    }
}

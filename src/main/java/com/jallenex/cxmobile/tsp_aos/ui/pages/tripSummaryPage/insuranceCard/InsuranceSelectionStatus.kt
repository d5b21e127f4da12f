/*
 * Lists the five selection states that InsuranceCardState can carry.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

enum class InsuranceSelectionStatus {
    POSITIVE,
    NEGATIVE,
    UNSELECTED,
    ERROR,
    DISABLED
}

/*
 * Two-way outcome, used as the type of InsuranceSelectionResult.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

enum class SelectionStatus{
    SUCCESS,
    FAILURE,
}

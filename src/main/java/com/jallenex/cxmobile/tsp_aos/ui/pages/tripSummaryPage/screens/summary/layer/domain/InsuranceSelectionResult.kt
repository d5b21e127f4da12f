/*
 * Holds the outcome of an insurance selection change: a status that defaults to SUCCESS, an
 * optional error message and an optional updated cart detail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import app.cart.UpdatedCartDetail
import app.pricing.TspErrorMessage

data class InsuranceSelectionResult(
    val type: SelectionStatus = SelectionStatus.SUCCESS,
    val errorMessage: TspErrorMessage? = null,
    val cartDetail : UpdatedCartDetail? = null,
)

package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import app.pricing.TspErrorMessage

/**
 * Defaults to SUCCESS with no error message.
 */
internal data class BohSelectionResult(
    val type: BohSelectionResultType = BohSelectionResultType.SUCCESS,
    val errorMessage: TspErrorMessage? = null
)

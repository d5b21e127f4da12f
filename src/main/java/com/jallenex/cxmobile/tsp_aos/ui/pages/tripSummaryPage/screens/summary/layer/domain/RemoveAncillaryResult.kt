package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import tsp.ancillary.removal.TspAncillaryRemoveAllResponseModel

/**
 * Outcome of a remove-all-ancillaries request.
 */
data class RemoveAncillaryResult(
    val type: RemoveAncillaryResultType = RemoveAncillaryResultType.SUCCESS,
    val errorMessage: String? = null,
    val response: TspAncillaryRemoveAllResponseModel? = null,
)

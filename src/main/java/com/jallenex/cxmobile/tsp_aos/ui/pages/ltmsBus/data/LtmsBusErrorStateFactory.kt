/*
 * Provides helpers that inspect booking responses. One checks that the order's pnr is not blank.
 * The other turns a successful response that lacks an updated order detail into a full-page error
 * state, which is retriable or not.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import tsp.model.TspRetrieveOrderResponseModel
import app.operation.ModifyAction
import app.ancillary3.TspAncillaryEvlarexResponse

fun hasNonBlankName(response: TspRetrieveOrderResponseModel): Boolean =
    response.isNonBlank()

fun TspRetrieveOrderResponseModel.isNonBlank(): Boolean =
    pnr.isNotBlank()

/**
 * Creates a full-page error state when the response succeeded but carries no data;
 * returns null otherwise.
 */
fun TspAncillaryEvlarexResponse.createFullPageError(
    action: ModifyAction,
    boundType: BusDirection,
    isPageBack: Boolean = false
): FullPageErrorState? {
    return when {
        // A null retriable flag counts as not retriable, and a response that is not successful
        // yields null here rather than an error state.
        isSuccess && updatedOrderDetail == null -> FullPageErrorState(
            isFullPageError = true,
            isRetriable = retriable == true,
            retryContext = RetryContext(action, boundType, isPageBack)
        )
        else -> null
    }
}

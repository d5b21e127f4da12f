/*
 * Lists success and three kinds of failure for removing ancillaries.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

enum class RemoveAncillaryResultType {
    SUCCESS,
    ORDER_DETAILS_FAILURE_RETRIABLE,
    ORDER_DETAILS_FAILURE_NON_RETRIABLE,
    REMOVE_ANCILLARY_FAILURE
}

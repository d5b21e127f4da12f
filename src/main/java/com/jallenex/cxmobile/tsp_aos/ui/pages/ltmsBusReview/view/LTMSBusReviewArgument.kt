/*
 * Carries the bus review screen's inputs; variant defaults to AfterBusSelection and the outbound
 * toast flag to null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import app.raltevex.busreview.BusReviewVariant

data class LTMSBusReviewArgument(
    val variant: BusReviewVariant = BusReviewVariant.AfterBusSelection,
    val isPrimeFlow: Boolean,
    val isOutboundToast: Boolean? = null
)

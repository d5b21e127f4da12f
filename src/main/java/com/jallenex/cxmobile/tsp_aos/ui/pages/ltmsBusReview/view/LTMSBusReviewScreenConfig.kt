package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

/**
 * Title and call-to-action keys for the LTMS bus review screen.
 */
data class LTMSBusReviewScreenConfig(
    val titleKey: String,
    val ctaKey: String
)

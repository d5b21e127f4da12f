package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import app.inlinetext.InlineIconConfig

/**
 * Data class to hold passenger name text and its inline icon configurations.
 */
data class PassengerNameWithIcons(
    val text: String,
    val icons: List<InlineIconConfig>
)

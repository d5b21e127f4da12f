/*
 * Carries the image, title, body text and link of one cross-sell card.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

data class CrossSellBannerState(
    val imageUrl: String,
    val title: String,
    val content: String,
    val ctaLink: String
)

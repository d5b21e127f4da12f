/*
 * Groups cross-sell cards under one section title, keeping list order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

data class CrossSellSectionState(
    val title: String,
    val cards: List<CrossSellBannerState>
)

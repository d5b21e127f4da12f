/*
 * Groups upsell cards under one section title, in list order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

data class UpsellSectionState(
    val title: String,
    val cards: List<UpsellBannerState>
)

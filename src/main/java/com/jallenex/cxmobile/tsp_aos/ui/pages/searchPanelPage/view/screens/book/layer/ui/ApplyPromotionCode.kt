/*
 * Data class intent pairing a code with its FlightInputMode, so equal fields give equal instances.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

data class ApplyPromotionCode(
    val code: String,
    val source: SearchPanelIntent.FlightInputMode,
) : SearchPanelIntent

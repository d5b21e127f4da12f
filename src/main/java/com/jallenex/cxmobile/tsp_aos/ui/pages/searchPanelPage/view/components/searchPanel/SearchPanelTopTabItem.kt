/*
 * Pairs a top tab's type with its shown text and its position.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

data class SearchPanelTopTabItem(
    val type: SearchPanelTopTabType,
    val text: String,
    val position: SearchPanelTabPosition,
)

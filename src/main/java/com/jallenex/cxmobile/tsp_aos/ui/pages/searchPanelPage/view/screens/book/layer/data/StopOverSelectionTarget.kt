/*
 * Identifies the card and field being picked, with a separate display index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

data class StopOverSelectionTarget(
    val cardId: Int,
    val field: SearchField,
    val displayIndex: Int = cardId
)

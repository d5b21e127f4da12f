/*
 * Shared function object that maps an Int index to a CardSelected built from that index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CardSelected

object ItineraryIntentFactory : (Int) -> CardSelected {
    override operator fun invoke(index: Int) = CardSelected(index)
}

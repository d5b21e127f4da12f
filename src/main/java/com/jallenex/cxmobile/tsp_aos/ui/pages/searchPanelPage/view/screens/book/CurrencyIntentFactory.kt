/*
 * Shared function object that maps an Int index to an EditFlightCardAction built from that same
 * index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.EditFlightCardAction

object CurrencyIntentFactory : (Int) -> EditFlightCardAction {
    override operator fun invoke(index: Int) = EditFlightCardAction(index)
}

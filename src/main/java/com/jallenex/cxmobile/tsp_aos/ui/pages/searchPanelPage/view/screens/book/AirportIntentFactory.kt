/*
 * Shared function object that turns an Int index into a ResetFlightCardAction carrying that same
 * index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ResetFlightCardAction

object AirportIntentFactory : (Int) -> ResetFlightCardAction {
    override operator fun invoke(index: Int) = ResetFlightCardAction(index)
}

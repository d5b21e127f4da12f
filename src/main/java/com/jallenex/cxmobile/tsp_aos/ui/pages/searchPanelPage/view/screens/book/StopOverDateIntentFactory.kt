/*
 * Shared two-argument function object that passes cardType and position, in that order, to
 * createStopOverDateIntent and returns its SearchPanelIntent.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelIntent

object StopOverDateIntentFactory : (Int, Int) -> SearchPanelIntent {
    override operator fun invoke(cardType: Int, position: Int) = createStopOverDateIntent(cardType, position)
}

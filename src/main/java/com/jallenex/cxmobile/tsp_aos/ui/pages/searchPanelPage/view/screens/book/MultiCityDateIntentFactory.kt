/*
 * Shared two-argument function object that passes cardType and position, in that order, to
 * createMultiCityDateIntent and returns its SearchPanelIntent.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelIntent

object MultiCityDateIntentFactory : (Int, Int) -> SearchPanelIntent {
    override operator fun invoke(cardType: Int, position: Int) = createMultiCityDateIntent(cardType, position)


}

/*
 * Shared function object that maps an Int index to a CardExpanded built from that index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CardExpanded

object FareTypeIntentFactory : (Int) -> CardExpanded {
    override operator fun invoke(index: Int) = CardExpanded(index)
}

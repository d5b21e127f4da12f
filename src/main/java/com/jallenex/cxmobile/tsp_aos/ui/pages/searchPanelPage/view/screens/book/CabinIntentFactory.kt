/*
 * Shared function object that maps an Int index to a CardCollapsed built from that index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CardCollapsed

object CabinIntentFactory : (Int) -> CardCollapsed {
    override operator fun invoke(index: Int) = CardCollapsed(index)
}

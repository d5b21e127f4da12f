/*
 * Shared function object that maps an Int index to a CardDismissed built from that index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CardDismissed

object PromoCodeIntentFactory : (Int) -> CardDismissed {
    override operator fun invoke(index: Int) = CardDismissed(index)
}

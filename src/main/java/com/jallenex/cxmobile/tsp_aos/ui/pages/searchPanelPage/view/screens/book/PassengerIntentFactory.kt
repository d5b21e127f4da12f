/*
 * Shared function object that maps an Int index to a DeleteCard built from that index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.DeleteCard

object PassengerIntentFactory : (Int) -> DeleteCard {
    override operator fun invoke(index: Int) = DeleteCard(index)
}

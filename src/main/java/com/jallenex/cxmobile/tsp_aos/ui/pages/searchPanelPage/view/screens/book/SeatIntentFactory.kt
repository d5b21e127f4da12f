/*
 * Shared function object that maps an Int index to an EditCard built from it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.EditCard

object SeatIntentFactory : (Int) -> EditCard {
    override operator fun invoke(index: Int) = EditCard(index)
}

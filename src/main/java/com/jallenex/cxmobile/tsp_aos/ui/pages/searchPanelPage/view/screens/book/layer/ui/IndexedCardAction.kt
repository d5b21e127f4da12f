/*
 * Intent carrying a bare index rather than a card id; it compares by identity.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class IndexedCardAction(
    val index: Int,
) : SearchPanelIntent

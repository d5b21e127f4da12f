/*
 * Intent pairing a card id with a displayIndex; instances compare by identity.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class CardMoved(
    val cardId: Int,
    val displayIndex: Int
) : SearchPanelIntent

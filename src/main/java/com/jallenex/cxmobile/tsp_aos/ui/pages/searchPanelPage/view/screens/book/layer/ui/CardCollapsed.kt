/*
 * Intent carrying only a card id; instances compare by identity, not by id.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class CardCollapsed(
    val cardId: Int
) : SearchPanelIntent

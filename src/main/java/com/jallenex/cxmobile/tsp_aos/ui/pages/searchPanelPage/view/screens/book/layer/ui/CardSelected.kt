/*
 * Intent holding only a card id; as a plain class, it compares by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class CardSelected(
    val cardId: Int
) : SearchPanelIntent

/*
 * Intent holding one card id; as a plain class, it has reference equality only.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class CardDismissed(
    val cardId: Int
) : SearchPanelIntent

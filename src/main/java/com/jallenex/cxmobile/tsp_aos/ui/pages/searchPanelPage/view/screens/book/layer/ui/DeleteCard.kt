/*
 * Intent carrying a card id alone; equality is by reference, not by id.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class DeleteCard(
    val cardId: Int
) : SearchPanelIntent

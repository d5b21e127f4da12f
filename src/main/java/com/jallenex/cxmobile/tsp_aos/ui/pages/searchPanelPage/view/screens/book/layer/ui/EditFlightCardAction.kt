/*
 * Intent carrying only the integer id of the card to edit.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class EditFlightCardAction(val cardId: Int) : SearchPanelIntent

/*
 * Intent carrying only the integer id of the card to remove.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class RemoveFlightCardAction(val cardId: Int) : SearchPanelIntent

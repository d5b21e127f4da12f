/*
 * Intent carrying only the integer id of the card to reset.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class ResetFlightCardAction(val cardId: Int) : SearchPanelIntent

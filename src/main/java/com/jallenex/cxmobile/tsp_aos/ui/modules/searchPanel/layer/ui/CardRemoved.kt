/*
 * Intent naming by integer id the card to remove; compared by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class CardRemoved(val cardId: Int) : SearchPanelIntent

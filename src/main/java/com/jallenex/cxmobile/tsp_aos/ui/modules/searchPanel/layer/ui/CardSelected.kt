/*
 * Intent naming by integer id the card selected; compared by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class CardSelected(val cardId: Int) : SearchPanelIntent

/*
 * Intent carrying a single card id; two instances with the same id are not equal.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class CardExpanded(
    val cardId: Int
) : SearchPanelIntent

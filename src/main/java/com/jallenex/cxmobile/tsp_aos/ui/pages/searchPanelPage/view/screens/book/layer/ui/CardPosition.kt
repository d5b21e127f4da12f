/*
 * Same fields as CardMoved but a separate type, so a handler can tell the two apart.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class CardPosition(
    val cardId: Int,
    val displayIndex: Int
) : SearchPanelIntent

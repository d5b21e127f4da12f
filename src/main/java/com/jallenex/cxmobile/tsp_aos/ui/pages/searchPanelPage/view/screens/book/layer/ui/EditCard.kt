/*
 * Intent holding one card id; as a plain class, two instances never share equality by value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class EditCard(
    val cardId: Int
) : SearchPanelIntent

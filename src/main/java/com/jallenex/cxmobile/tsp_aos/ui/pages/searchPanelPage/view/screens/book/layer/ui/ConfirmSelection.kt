/*
 * Intent with no data; data object gives a single instance with a readable toString.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

data object ConfirmSelection : SearchPanelIntent

/*
 * Singleton intent with no payload; the data object supplies equality and a toString of its name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

data object ConfirmSelectDates : SearchPanelIntent

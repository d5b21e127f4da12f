/*
 * Singleton intent with no payload; as a data object it gets value equality and a toString of its
 * name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

data object AddFlight : SearchPanelIntent

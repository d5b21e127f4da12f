/*
 * Intent carrying one message string; as a plain class, it compares by identity.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class ShowMessage(
    val message: String,
) : SearchPanelIntent

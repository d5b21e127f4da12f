/*
 * Intent carrying only the isOrigin flag; as a plain class, it is compared by identity.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class OriginSelection(
    val isOrigin: Boolean
) : SearchPanelIntent

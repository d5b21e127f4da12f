/*
 * Intent pairing query text with the isOrigin flag; as a plain class, instances compare by
 * identity.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class AirportSearchQuery(
    val query: String,
    val isOrigin: Boolean,
) : SearchPanelIntent

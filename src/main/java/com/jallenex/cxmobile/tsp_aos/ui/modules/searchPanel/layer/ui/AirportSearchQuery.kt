/*
 * Intent pairing a query string with an isOrigin flag, compared by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class AirportSearchQuery(val query: String, val isOrigin: Boolean) : SearchPanelIntent

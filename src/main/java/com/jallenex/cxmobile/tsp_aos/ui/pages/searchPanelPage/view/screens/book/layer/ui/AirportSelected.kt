/*
 * Intent pairing an Airport with the isOrigin flag; as a plain class, two instances with equal
 * fields still compare unequal.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport

class AirportSelected(
    val airport: Airport,
    val isOrigin: Boolean,
) : SearchPanelIntent

/*
 * Intent wrapping one FlightBound; as a plain class, equality is by identity, not by the bound it
 * holds.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound

class BoundLayerAction(
    val bound: FlightBound,
) : SearchPanelIntent

/*
 * Intent carrying the FlightBound the user picked, compared by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound

class BoundSelected(val bound: FlightBound) : SearchPanelIntent

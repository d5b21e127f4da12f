/*
 * Carries a selected cabin and passenger state into the search panel as an intent.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState

class CabinPassengerStateIntent(
    val state: SelectCabinAndPassengerState
): SearchPanelIntent

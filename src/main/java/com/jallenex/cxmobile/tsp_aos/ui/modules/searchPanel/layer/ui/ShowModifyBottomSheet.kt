package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import booking.SearchPanelMultiCityModifyContext

/**
 * Opens the modify sheet on the given special trip (multi-city or stopover).
 */
data class ShowModifyBottomSheet(val context: SearchPanelMultiCityModifyContext) : SearchPanelIntent

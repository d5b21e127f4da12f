/*
 * Holds one localization key per top tab type, with four fixed instances in the companion.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

/**
 * This is not a data class, so equality is by identity; compare against the companion instances.
 */
class SearchPanelTopTabType(val textKey: String) {
    companion object {
        val RETURN = SearchPanelTopTabType("tsp.mobile.common.return")
        val ONE_WAY = SearchPanelTopTabType("tsp.mobile.common.oneWay")
        val MULTI_CITY = SearchPanelTopTabType("tsp.mobile.common.multiCity")
        val STOP_OVER_IN_HK = SearchPanelTopTabType("tsp.mobile.common.stopoverInHK")
    }
}

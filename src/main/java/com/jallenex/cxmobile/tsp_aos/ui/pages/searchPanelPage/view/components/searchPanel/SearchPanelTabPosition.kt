/*
 * Enumerates where a search panel top tab sits: start, center or end.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

enum class SearchPanelTabPosition {
    START,
    CENTER,
    END,
}

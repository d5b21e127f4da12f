/*
 * Two-value enum naming which leg of a trip a choice applies to.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

enum class FlightBound {
    DEPARTURE, // 出發
    RETURNING // 返回
}

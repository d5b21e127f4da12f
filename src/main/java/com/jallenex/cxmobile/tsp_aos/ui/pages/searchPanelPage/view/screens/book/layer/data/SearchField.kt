package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

/** Identifies one of the search field types: origin, destination, or date. */
enum class SearchField { ORIGIN, DESTINATION, DATE }

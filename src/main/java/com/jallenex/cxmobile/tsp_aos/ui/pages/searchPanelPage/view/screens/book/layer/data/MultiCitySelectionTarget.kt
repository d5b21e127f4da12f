/*
 * Points at one search field on one multi-city card; displayIndex falls back to cardId unless
 * given.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import androidx.compose.runtime.Stable

@Stable
data class MultiCitySelectionTarget(
    val cardId: Int,
    val field: SearchField,
    val displayIndex: Int = cardId,
)

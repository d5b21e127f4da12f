/*
 * Groups the handlers the search panel calls for user actions into one value. Only the
 * search-flight handler is required; every other one defaults to null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import app.fare.model.TripType

/**
 * Lambdas compare by reference, so two instances built with fresh lambdas are never equal.
 */
data class SearchPanelCallbacks(
    val onSearchFlightClicked: () -> Unit,
    val onOriginSelectionClicked: (() -> Unit)? = null,
    val onDestinationSelectionClicked: (() -> Unit)? = null,
    val onDateSelectionClicked: (() -> Unit)? = null,
    val onCabinPaxSelectionClicked: (() -> Unit)? = null,
    val onSelectedTabListener: ((TripType) -> Unit)? = null,
    val onODSwapListener: (() -> Unit)? = null,
    val onApplyPromotionClicked: (() -> Unit)? = null,
    val onRemovePromotionClicked: (() -> Unit)? = null,
    val onUpsellTagClicked: ((PromotionTag) -> Unit)? = null,
    val onMultiCityTabClicked: (() -> Unit)? = null,
)

/*
 * Groups every user action on the book-trip search panel into one value, so a single object can be
 * passed down to the components. Callers fill in handlers for origin, destination, date, cabin and
 * passenger selection, tab changes, the swap control, and the multi-city rows.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag

/**
 * Multi-city handlers take the row index as an Int. The three promotion and upsell handlers are
 * nullable, so a caller can pass null for them.
 */
data class BookTripCallbacks(
    val onOriginSelectionClicked: () -> Unit,
    val onDestinationSelectionClicked: () -> Unit,
    val onDateSelectionClicked: () -> Unit,
    val onCabinPaxSelectionClicked: () -> Unit,
    val onSearchFlightClicked: () -> Unit,
    val onSelectedTabListener: (TripType) -> Unit,
    val onODSwapListener: () -> Unit,
    val onAddFlightClick: () -> Unit,
    val onRemoveFlightClick: (index: Int) -> Unit,
    val onMultiCityOriginClick: (index: Int) -> Unit,
    val onMultiCityDestinationClick: (index: Int) -> Unit,
    val onSwapMultiCityFlightClick: (index: Int) -> Unit,
    val onMultiCityDateClick: (index: Int, legNumber: Int) -> Unit,
    val onStopOverDaysSelectionClick: (index: Int) -> Unit,
    val onBookmarkBarClick: () -> Unit,
    val onApplyPromotionClicked: (() -> Unit)?,
    val onRemovePromotionClicked: (() -> Unit)?,
    val onUpsellTagClicked: ((PromotionTag) -> Unit)?
)

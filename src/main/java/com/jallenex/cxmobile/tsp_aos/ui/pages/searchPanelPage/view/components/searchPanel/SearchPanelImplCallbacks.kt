/*
 * Bundles the search panel's optional event handlers into one value, so they can be handed over
 * together. Each handler defaults to null, so a caller sets only those it needs. Two of them take
 * an argument: the selected trip type or the clicked promotion tag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import app.fare.model.TripType

/**
 * Because this is a data class, copy() can swap one handler and keep all the others.
 */
data class SearchPanelImplCallbacks(
    val onOriginSelectionClicked: (() -> Unit)? = null,
    val onDestinationSelectionClicked: (() -> Unit)? = null,
    val onDateSelectionClicked: (() -> Unit)? = null,
    val onCabinPaxSelectionClicked: (() -> Unit)? = null,
    val onSearchFlightClicked: (() -> Unit)? = null,
    val onODSwapClicked: (() -> Unit)? = null,
    val onSelectedTabListener: ((TripType) -> Unit)? = null,
    val onRedeemFlightClicked: (() -> Unit)? = null,
    val onMultiCityTabClicked: (() -> Unit)? = null,
    val onApplyPromotionClicked: (() -> Unit)? = null,
    val onRemovePromotionClicked: (() -> Unit)? = null,
    val onUpsellTagClicked: ((PromotionTag) -> Unit)? = null
)

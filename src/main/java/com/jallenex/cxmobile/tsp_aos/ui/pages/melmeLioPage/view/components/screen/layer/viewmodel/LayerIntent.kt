/*
 * Declares the user actions the layer screen sends to the viewmodel, each of which
 * handleIntentSuspend dispatches to one handler.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

import app.tsp.benefits.FlightBenefitsOfferDetails

sealed interface LayerIntent {
    data class OnSelectedTabBar(val tabIndex: Int) : LayerIntent
    data class OnSelectedComparisonTabBar(val tabIndex: Int) : LayerIntent
    data class OnSelectedComparisonBottomSheet(val tabIndex: Int) : LayerIntent
    /**
     * Pairs the tab index with the offer details selected in that bottom sheet.
     */
    data class OnSelectedValteTixBottomSheet(
        val tabIndex: Int,
        val selectedOfferDetails: FlightBenefitsOfferDetails,
    ) : LayerIntent
    data object OnNavigateBack : LayerIntent
    data object OnShowToolTipsBottomSheet : LayerIntent
    data object CheckCalneDorAvailability : LayerIntent
    data object PromotionDialogPrimaryClick : LayerIntent
    data object DialogDismiss : LayerIntent
    data class OnDialogActionClicked(val actionType: MelmeLioDialogActionType) : LayerIntent
    data object BackToSearchResultDeparture : LayerIntent
    /**
     * Both flags default to false; as constructor vars they can change after creation and still
     * count in equals and hashCode.
     */
    data class OnSelectedBelbeRenItem(
        val airBoundId: String,
        var isFromComparison: Boolean = false,
        var isFromUpsell: Boolean = false
    ) : LayerIntent
}

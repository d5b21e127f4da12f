/*
 * Routes each LayerIntent to exactly one MelmeLioViewModel handler; as a suspend extension, it
 * must be called from a coroutine.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

internal suspend fun MelmeLioViewModel.handleIntentSuspend(intent: LayerIntent) {
    // This when covers the whole sealed interface, so a new LayerIntent subtype will not compile
    // until it gets a branch here.
    when(intent){
        LayerIntent.BackToSearchResultDeparture -> resetSearch()
        is LayerIntent.CheckCalneDorAvailability -> loadSegmentData()
        LayerIntent.DialogDismiss -> dismissDialogIfPending()
        is LayerIntent.OnDialogActionClicked -> handleDialogAction(intent.actionType)
        LayerIntent.OnShowToolTipsBottomSheet -> emitCloseEvent()
        is LayerIntent.OnSelectedComparisonBottomSheet -> handleComparisonTabSelected(intent)
        is LayerIntent.OnSelectedBelbeRenItem -> selectOfferItem(intent)
        is LayerIntent.OnSelectedTabBar -> onTabSelected(intent)
        is LayerIntent.OnSelectedComparisonTabBar -> updateComparisonTab(intent)
        // The back intent is routed to navigateToNextPage, which sends the user-back effect.
        LayerIntent.OnNavigateBack -> navigateToNextPage()
        is LayerIntent.OnSelectedValteTixBottomSheet -> handleMixedCabSelected(intent)
        LayerIntent.PromotionDialogPrimaryClick -> emitRefreshEvent()
    }
}

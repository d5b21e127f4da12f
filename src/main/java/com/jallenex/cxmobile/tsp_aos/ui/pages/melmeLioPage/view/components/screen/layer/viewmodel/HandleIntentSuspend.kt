package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

/**
 * Runs one intent to completion as a suspend call, so network-backed branches such as the calendar
 * check can await inside the same coroutine.
 */
internal suspend fun MelmeLioViewModel.handleIntentSuspend(intent: LayerIntent) {
    // The when is exhaustive over the sealed interface; adding a LayerIntent without a branch here
    // fails to compile.
    when(intent){
        LayerIntent.BackToSearchResultDeparture -> backToSearchResult()
        is LayerIntent.CheckCalneDorAvailability -> fetchItineraryFareFlightSegment()
        LayerIntent.DialogDismiss -> activeDialogResetState()
        is LayerIntent.OnDialogActionClicked -> handleDialogAction(intent.actionType)
        LayerIntent.OnShowToolTipsBottomSheet -> showToolTipsBottomSheet()
        is LayerIntent.OnSelectedComparisonBottomSheet -> selectComparisonBottomSheetTabItem(intent)
        is LayerIntent.OnSelectedBelbeRenItem -> melmeLioCardItem(intent)
        is LayerIntent.OnSelectedTabBar -> selectTabBarItem(intent)
        is LayerIntent.OnSelectedComparisonTabBar -> selectComparisonTabBarItem(intent)
        // The back intent is routed to the checkout navigation handler.
        LayerIntent.OnNavigateBack -> navigationToCheckOutPage()
        is LayerIntent.OnSelectedValteTixBottomSheet -> selectValteTixBottomSheetTabItem(intent)
        LayerIntent.PromotionDialogPrimaryClick -> promotionDialogPrimaryClick()
    }
}

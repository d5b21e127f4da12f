package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import androidx.lifecycle.b_2

class BookSearchPanelViewModel : b_2() {
    /**
     * Publishes the current state first, then sends two events from the same submission. The save
     * event goes before the jump event, so anything handling the events in order records the
     * recent search before the loading screen is opened.
     */
    suspend fun emitSearchEvents(intent: SearchPanelIntent.JumpToSearchLoadingScreen) {
        publishSearchState()
        // Only the submission's data is saved; the jump event below carries its model instead.
        sendEvent(SearchPanelEvent.SaveRecentSearchFlightData(intent.submission.data))
        sendEvent(SearchPanelEvent.JumpToSearchLoadingScreen(intent.submission.model))
    }

    // Routes each search panel intent to its handler.
    suspend fun handleIntent(intent: SearchPanelIntent) {
        // Every handler is a suspend call run in the caller's coroutine, so one intent is handled
        // fully before this function returns. A new intent type needs its own branch here.
        when (intent) {
            // Entries without "is" are singletons matched by equality; entries with "is" are
            // classes whose fields the handler reads.
            SearchPanelIntent.SubmitSelection -> submitSelection()
            SearchPanelIntent.LoadPromotionEnabled -> loadPromotionEnabled()
            is SearchPanelIntent.ModelUpdate -> handleSearchIntent(intent)
            is SearchPanelIntent.TripTypeChanged -> onRouteChanged(intent)
            is SearchPanelIntent.PanelModeChanged -> onFlightSelected(intent)
            is SearchPanelIntent.SelectedAirports -> applyRouteSelection(intent)
            is SearchPanelIntent.ShowMessage -> onPassengerCountChanged(intent)
            is SearchPanelIntent.TravelDatesSelected -> onDateChanged(intent)
            is SearchPanelIntent.ValidationErrors -> onValidationErrorsChanged(intent)
            is SearchPanelIntent.StartDateSelected -> onLocationChanged(intent)
            // This intent is routed to resetSearchPanel, not to a swap handler; keep the pairing
            // as it stands when editing.
            SearchPanelIntent.RequestSwapOriginAndDestination -> resetSearchPanel()
            // The cache intent only reaches clearSelection here.
            SearchPanelIntent.CacheRecentSearch -> clearSelection()
            is SearchPanelIntent.SearchCriteria -> requestPriceQuote(intent)
            is SearchPanelIntent.IntentWrapper -> onSearchRequested(intent)
            // The two search-click intents call the onStart and onResume handlers, not lifecycle
            // callbacks.
            SearchPanelIntent.ClickSearchFlight -> onStart()
            SearchPanelIntent.ClickMultiCitySearchFlight -> onResume()
            is SearchPanelIntent.JumpToSearchLoadingScreen -> emitSearchEvents(intent)
            is SearchPanelIntent.SearchError -> onSearchResultReceived(intent)
            is SearchPanelIntent.PreviousAirportState -> dispatchFormEvent(intent)
            is SearchPanelIntent.OpenOriginSelectionBottomSheet -> emitCloseAction()
            is SearchPanelIntent.OpenDestinationSelectionBottomSheet -> emitHeaderTap()
            is SearchPanelIntent.OpenAirportSelectionBottomSheet -> handleIntentEvent(intent)
            // The bottom-sheet open intents at this line and the next carry no data, so their
            // handlers take no arguments.
            SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet -> dispatchResetEvent()
            SearchPanelIntent.OpenSelectTravelDatesBottomSheet -> dispatchRefreshEvent()
            is SearchPanelIntent.SelectCard -> handleSearchSelection(intent)
            SearchPanelIntent.OpenStopOverDaysInfoBottomSheet -> dispatchUpdateEvent()
            is BottomSheetDismissed -> handleOptionIntent(intent)
            is BottomSheetShown -> handlePanelIntent(intent)
            is OriginSelection -> handleOriginSelection(intent)
            is AirportSearchQuery -> searchAirports(intent)
            is AirportSelected -> dispatchIntent(intent)
            is ChangeFlightCabinAction -> onFlightCabinChanged(intent)
            is CabinPassengerStateIntent -> onCabinSelected(intent)
            is ChangeTripTypeAction -> submitSearch(intent)
            is TripSearchRequest -> handleTripSearchRequest(intent)
            is DateSelection -> onDateRangeSelected(intent)
            is SelectedDates -> onDatesSelected(intent)
            // Date confirmation is a singleton with no payload; the chosen dates come from earlier
            // selection intents.
            ConfirmSelectDatesAction -> confirmSelectDates()
            is RouteSelection -> onTripTypeChanged(intent)
            is BottomSheetToggle -> handleBottomSheetToggle(intent)
            // Opening the bookmark sheet only resets the failed state; loading is driven by
            // ReloadSearch.
            SearchPanelIntent.OpenBookmarkFlightBottomSheet -> resetFailedState()
            is SearchPanelIntent.ReloadSearch -> loadBookmarkFlights(intent)
            is IndexedCardAction -> onBookmarkItemClicked(intent.index)
            is ShowMessage -> showMessage(intent.message)
            is SearchPanelIntent.SelectIndex -> removeBookmarkFlight(intent)
            // Expired-bookmark removal and banner cleanup both just refresh.
            SearchPanelIntent.RequestRemoveAllExpiredBookmarkFlight -> refreshBookmarkFlights()
            SearchPanelIntent.CleanBookmarkFlightListErrorBannerMsg -> refreshState()
            is SearchPanelIntent.UserInteractionBlocked -> onSeatSelectionChanged(intent)

            // The promotion intents from here on are imported directly, not through
            // SearchPanelIntent.
            OpenPromotionCardBottomSheet -> resetPromotionSection()
            is ApplyPromotionCode -> onLocationSelected(intent.code, intent.source)
            is RemoveAppliedPromoCode -> setPromotionCode(intent.promotionCodeSnapshot)
            is OpenPromotionDetails -> updatePromotionTag(intent.tag)
            BaggageRestriction -> handleBaggageRestriction()
            is CardSelected -> handleCardSelected(intent)
            is CardDismissed -> onSearchFieldFocused(intent)
            is EditCard -> onPromotionChanged(intent)
            is DeleteCard -> onCabinChanged(intent)
            is CardPosition -> onPassengerUpdated(intent)
            AddFlight -> addFlight()
            is EditFlightCardAction -> handleTaggingIntent(intent)
            is ResetFlightCardAction -> onOriginChanged(intent)
            is CardExpanded -> onPassengerChanged(intent)
            is CardCollapsed -> onCardCollapsed(intent)
            is CardMoved -> onPassengerSelected(intent)

            is RemoveFlightCardAction -> dispatchIntentAction(intent)

            is BoundLayerAction -> handleInputUpdate(intent)
            // Day steps and confirmation take no arguments, so bounds are kept inside the
            // handlers.
            IncreaseDays -> increaseDays()
            DecreaseDays -> decreaseDays()
            ConfirmSelectionAction -> confirmSelection()
        }
    }
}

/*
 * Runs the loading screen for a flight search as a view model. A booking model is classified by
 * its resolved class name. It then takes one of two paths: a booking-state check that may go on to
 * a flight search, or a deep-link hash lookup. Work runs in viewModelScope. Display data sits in a
 * PromotionLoadingState flow, and each outcome leaves as a one-shot LoadingEffect through a
 * channel. The normal path goes RequestMainBooking, then RequestCalneDor (fetchBookingState), then
 * RequestSearchFlight, each step starting the next by dispatching a new intent.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import booking.ContextUsageMode
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.toDateShift
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.DeepLinkBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.NormalBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.PromotionLoadingState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.BookingTypeResolver
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.FlightLoadingMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.FlightSearchLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.LoadingNavigationEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.SearchLoadingController
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.SearchLoadingDomain
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BoundPageTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import modifiers.getErrorMessage
import app.fare.model.SearchPanelErrorMapper
import app.flight.segment.DialogType
import app.flight.segment.SearchEntryType

/**
 * density is only used to build the loading display data in handleBookingModel.
 */
class LoadingViewModel(applicationContext: Application, private val density: Int) : AndroidViewModel(applicationContext) {
    private val _state = MutableStateFlow(PromotionLoadingState.default())
    val state = _state.asStateFlow()

    /**
     * Built once per view model instance, so every screen bound to it shares the same tracking
     * data.
     */
    val pageTaggingConfig = BoundPageTracker.createLoadingPageData()

    /**
     * A rendezvous channel, so send suspends until the screen collects. receiveAsFlow hands each
     * effect to a single collector, and unlike state nothing is replayed to a late collector.
     */
    private val _eventChannel = Channel<LoadingEffect>()
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * Each call launches its own coroutine, so intents are not queued behind one another. An
     * intent dispatched from inside a handler runs apart from the caller, which carries on.
     */
    fun dispatchIntent(intent: LoadingAction){
        viewModelScope.launch {
            handleIntent(intent)
        }
    }

    /**
     * The lambda ignores the previous value, so the whole state is replaced rather than merged.
     */
    fun updateState(state: PromotionLoadingState){
        _state.update { state }
    }

    suspend fun emitEvent(event: LoadingEffect){
        _eventChannel.send(event)
    }

    /**
     * The branch is chosen by comparing simple class name strings. A non-null name that matches
     * neither class does nothing here apart from the state update below.
     */
    fun handleBookingModel(model: MainBookingData){
        when(BookingTypeResolver().resolveBookingTypeName(model)){
            NormalBookingData::class.simpleName -> dispatchIntent(RequestCalneDor)
            DeepLinkBookingData::class.simpleName -> dispatchIntent(RequestWholeBookingFlow(model.deepLink))
            // emitEvent suspends, so this non-suspending method launches a coroutine to report the
            // generic technical error.
            null -> viewModelScope.launch {
                emitEvent(
                    LoadingEffect.SearchFlightFailure(
                        errorModel = SearchFlightErrorModel(
                            message = LocalizedStrings.getLocalizedString("tsp.mobile.common.techicalErrorMessage")
                        ))
                )
            }
        }
        // Runs on every branch, including the null one, so the loading data is always rebuilt from
        // density.
        updateState(FlightLoadingMapper().buildLoadingData(density))
    }

    /**
     * On a successful response with a value, checks run in this order: a date shift ends loading
     * without a countdown; missing data gives a technical error; no flights on any date gives a
     * no-availability error; otherwise a flight search is dispatched. A reported error is then
     * handled below.
     */
    suspend fun fetchBookingState(){
        val response = SearchLoadingDomain().searchFlights(
            context = getApplication<Application>(),
            isDuringBookingSession = false,
            traceIdPolicy = ContextUsageMode.FORCE_NULL_IN_REQUEST
        )

        if (response.isSuccess) {
            val result = response.rawValue

            if (result != null) {
                if(result.toDateShift() != null){
                    emitEvent(
                        LoadingEffect.FinishLoading(
                            startCountdown = false
                        )
                    )
                    return
                }
                val bookingStateBody = result.data

                if(bookingStateBody == null) {
                    emitEvent(
                        LoadingEffect.SearchFlightFailure(
                            errorModel = SearchFlightErrorModel(
                                message = LocalizedStrings.getLocalizedString("tsp.mobile.common.techicalErrorMessage")
                            ))
                    )
                    return
                }
                else if (bookingStateBody.noAvailableFlightForAllDates){
                    val errorModel = SearchFlightErrorModel(isNoAvailableFlight = true)
                    emitEvent(LoadingEffect.SearchFlightFailure(errorModel))
                    return
                }
                else{
                    // Dispatched rather than awaited, so the search runs in its own coroutine
                    // while this method goes on to the error check.
                    dispatchIntent(RequestSearchFlight)
                }
            }
        }

        // A reported error is handled even after a successful response
        val error = response.error ?: return
        // Only the first error's code is read. It is null if any link in the chain is missing, and
        // the mapper calls below receive that null.
        val errorCode = error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.code

        // Quota is tested before sign-in, so a code matching both is reported as quota exceeded.
        if(SearchPanelErrorMapper.isQuotaExceeded(errorCode)){
            val errorModel = SearchFlightErrorModel(isPromotionQuotaExceeded = true)
            emitEvent(LoadingEffect.SearchFlightFailure(errorModel, errorCode ?: ""))
        }
        else if (SearchPanelErrorMapper.isSignInRequired(errorCode)){
            emitEvent(
                LoadingEffect.FinishLoading(
                    startCountdown = true,
                    dialogType = DialogType.PROMOTION_NEED_MEMBER
                )
            )
        }
        else{
            // Fallback: the message comes from the error itself, and a null code is sent as an
            // empty string.
            val errorModel = SearchFlightErrorModel(
                message = error.getErrorMessage(this.getApplication<Application>())
            )
            emitEvent(LoadingEffect.SearchFlightFailure(errorModel, errorCode ?: ""))
        }
    }

    suspend fun handleDeepLinkBooking(data: DeepLinkBookingData?){
        // Null data returns without any effect, so the screen receives nothing for this intent.
        if (data == null) return

        val result = SearchLoadingController().loadHashValues(this.getApplication<Application>(), data.hashValues)
        when(result){
            is LoadingNavigationEvent.JumpToDestination -> {
                val screen = result.route
                if(screen != null) emitEvent(LoadingEffect.JumpToDestination(screen, result.argument))
                else{
                    // The argument's message is kept only for favourite-flight entries. For
                    // example, FAVORITE_FLIGHT with message "X" gives "X"; any other entry, or a
                    // null argument, gives "".
                    val errorState = if (data.from == SearchEntryType.FAVORITE_FLIGHT) result.argument?.errorMessage ?: "" else ""
                    val errorModel = SearchFlightErrorModel(favoriteFlightFlowErrorMessage = errorState)
                    emitEvent(LoadingEffect.SearchFlightFailure(errorModel))
                }
            }
            is LoadingNavigationEvent.BackToPanelWithErrorDialog -> {
                // Only the first error is used. Its title fills the popup title, even though the
                // local name says code.
                val error = result.errorModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                val errorCode = error?.title ?: ""
                val errorMessage = error?.message ?: ""
                emitEvent(
                    LoadingEffect.SearchFlightFailure(
                        errorModel = SearchFlightErrorModel(
                            isPaymentGatewayBlocked = true,
                            popupTitle = errorCode,
                            popupMessage = errorMessage
                        ))
                )
            }
            // No event (a failure without an error) means no navigation.
            null -> {}
        }
    }

    /**
     * The single entry point for intents. It can be called directly as a suspend function or
     * reached through dispatchIntent.
     */
    suspend fun handleIntent(intent: LoadingAction){
        when(intent){
            is RequestMainBooking -> handleBookingModel(intent.model)
            is RequestCalneDor -> { fetchBookingState() }
            is RequestWholeBookingFlow -> {handleDeepLinkBooking(intent.data)}
            RequestSearchFlight -> {
                val response = FlightSearchLoader().loadFlightSearch(
                    context = this.getApplication<Application>(),
                    isDuringBookingSession = false
                )

                // Success and error are checked independently, so FinishLoading may be emitted and
                // a reported error still handled after it.
                if(response.isSuccess && response.rawValue != null) emitEvent(LoadingEffect.FinishLoading(startCountdown = true))

                val error = response.error ?: return

                val errorCode = error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.code

                // This exact code is matched before the mapper checks and is shown as a
                // payment-gateway-blocked popup, using the first error's title and message.
                if(errorCode == "TSP_BUSINESS_ERROR-TSP_MOB_SYS_0001"){
                    val errorModel = SearchFlightErrorModel(
                        isPaymentGatewayBlocked = true,
                        popupTitle = error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.title ?: "",
                        popupMessage = error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.message ?: ""
                    )
                    emitEvent(LoadingEffect.SearchFlightFailure(errorModel))
                }
                else{
                    // The remaining branches match the error handling in fetchBookingState: quota,
                    // then sign-in, then a generic message.
                    if(SearchPanelErrorMapper.isQuotaExceeded(errorCode)){
                        val errorModel = SearchFlightErrorModel(isPromotionQuotaExceeded = true)
                        emitEvent(LoadingEffect.SearchFlightFailure(errorModel, errorCode ?: ""))
                    }
                    else if (SearchPanelErrorMapper.isSignInRequired(errorCode)){
                        emitEvent(
                            LoadingEffect.FinishLoading(
                                startCountdown = true,
                                dialogType = DialogType.PROMOTION_NEED_MEMBER
                            ))
                    }
                    else{
                        val errorModel = SearchFlightErrorModel(
                            message = error.getErrorMessage(this.getApplication<Application>())
                        )
                        emitEvent(LoadingEffect.SearchFlightFailure(errorModel, errorCode ?: ""))
                    }
                }
            }
        }
    }
}

/*
 * Drives the trip insurance screen by turning each request pushed into a shared flow into a fetch,
 * whose outcome becomes a Loading, Ready or Failed state. One-off navigation and tagging events go
 * to the activity through a buffered channel. Observation starts in init, so later calls only emit
 * requests for the booking given at construction. Click handlers read the current state and act
 * only when it is Ready, sending a tag or refresh event before a browser event.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.mobile.module.tripPlanningInsurance.helper.TripPlanningInsuranceFetcher
import com.jallenex.mobile.module.tripPlanningInsurance.helper.TripPlanningInsuranceMapper
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel.InsuranceUiEvent.DismissPlanCard
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel.InsuranceUiEvent.OpenWebBrowser
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel.InsuranceUiEvent.RefreshPlanDetails
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel.InsuranceUiEvent.TagPlanCardClick
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class InsuranceViewModel(
    private val locale: String,
    private val dataService: TripPlanningInsuranceFetcher,
    private val booking: MmbBookingModel?,
    private val entryPointUrl: String?
) : ViewModel() {
    /**
     * Buffered so events sent while no collector is active wait rather than suspend the sender at
     * once; receiveAsFlow hands each event to a single collector, so every event is consumed once.
     */
    private val _eventsForActivity = Channel<InsuranceUiEvent>(capacity = Channel.BUFFERED)
    val eventsForActivity: Flow<InsuranceUiEvent> = _eventsForActivity.receiveAsFlow()

    /**
     * Starts as Loading, so progress shows before the first request completes.
     */
    private val _uiState = MutableStateFlow<Loadable<TripPlanningInsuranceReadyState, TripPlanningInsuranceError>>(Loading)
    val uiState: StateFlow<Loadable<TripPlanningInsuranceReadyState, TripPlanningInsuranceError>> = _uiState.asStateFlow()

    /**
     * Has no replay, so a value emitted while nothing collects is dropped, which is why collection
     * begins in init before any request.
     */
    private val dataRequest = MutableSharedFlow<MmbBookingModel?>()

    init {
        observeDataRequests()
    }

    /**
     * Emits the constructor's booking, exactly as refreshBooking does, so both restart the same
     * fetch.
     */
    fun submitBooking() {
        viewModelScope.launch { dataRequest.emit(booking) }
    }
    fun selectPlanCard(cardIndex: Int) {
        (_uiState.value as? Ready)?.let {

            // An index outside the list, such as 5 with three cards, yields null and the click is
            // ignored with no event sent.
            val cardVM = it.value.cardsViewModels.getOrNull(cardIndex) ?: return
            val planType = TripPlanningInsuranceMapper.resolveCoverType(cardVM)
            // Both sends run in one coroutine, so the tag event always reaches the activity before
            // the browser event.
            viewModelScope.launch {
                _eventsForActivity.send(TagPlanCardClick(planType))
                _eventsForActivity.send(OpenWebBrowser(cardVM.clickableLink))
            }
        }

    }

    fun dismissPlanCard() {
        viewModelScope.launch { _eventsForActivity.send(DismissPlanCard) }
    }

    fun openUrl(url: String) {
        viewModelScope.launch { _eventsForActivity.send(OpenWebBrowser(url)) }
    }

    fun refreshBooking() {
        viewModelScope.launch { dataRequest.emit(booking) }
    }

    fun openPlanDetails() {
        (_uiState.value as? Ready)?.let {
            // Does nothing unless details are Ready; the URL comes from the state captured at the
            // time of the call.
            viewModelScope.launch {
                _eventsForActivity.send(RefreshPlanDetails)
                _eventsForActivity.send(OpenWebBrowser(it.value.bottomCtaUrl))
            }
        }
    }

    sealed class InsuranceUiEvent {
        object DismissPlanCard : InsuranceUiEvent()
        data class OpenWebBrowser(val url: String) : InsuranceUiEvent()

        object RefreshPlanDetails : InsuranceUiEvent()

        data class TagPlanCardClick(val planType: PlanType) : InsuranceUiEvent() {
            enum class PlanType { SingleTravelCover, AnnualTravelCover }
        }
    }


    private fun observeDataRequests() {
        viewModelScope.launch {
            // Each request first sets Loading, then mapLatest cancels any fetch still running when
            // a newer request arrives, so only the latest result reaches the state; a failed
            // Result becomes Failed wrapping its throwable.
            dataRequest
                .onEach { _uiState.emit(Loading) }
                .mapLatest { dataService.fetchDetail(it) }
                .collect { result ->
                    result.fold(
                        onSuccess = {
                            _uiState.emit(
                                Ready(
                                    TripPlanningInsuranceMapper.buildViewModel(
                                        detail = it,
                                        booking = booking,
                                        locale = locale,
                                        entryPointUrl = entryPointUrl
                                    )
                                )
                            )
                        },
                        onFailure = {
                            _uiState.emit(Failed(TripPlanningInsuranceError(it)))
                        }
                    )
                }
        }
    }
}

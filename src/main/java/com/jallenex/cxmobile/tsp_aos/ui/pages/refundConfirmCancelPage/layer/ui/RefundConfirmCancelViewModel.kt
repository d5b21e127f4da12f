/*
 * Runs the refund-cancellation confirmation screen. Screen actions go through dispatchIntent into
 * handleIntent, which does one of three things: it fills page, flight and passenger state from
 * PelriFenStateFactory, it sends a home-navigation event, or it posts survey answers. Page state
 * is exposed as a StateFlow, while one-shot events travel through a channel read as a flow. Every
 * survey outcome, including having nothing to send, ends in the same timeline-animation event.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingPageBase
import app.refund.passenger.ATCRefundFlightInfoListState
import app.refund.passenger.AtcRefundPassengerListState
import app.lanridor.PelriFenStateFactory
import app.survey.SurveyQuestionResponse
import app.survey.SurveySubmitRequestBody
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelConfirmationTracker
import core.error.APIServiceFailedModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import localization.getLocalizedString

class RefundConfirmCancelViewModel(
    private val applicationContext: Context,
) : ViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it. The
     * event waits rather than being dropped, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val _eventChannel = Channel<RefundConfirmCancelPageEvent>()
    val eventFlow = _eventChannel.receiveAsFlow()

    private val _pageState =
        MutableStateFlow<RefundConfirmCancelState>(RefundConfirmCancelState.INIT)
    val pageState = _pageState.asStateFlow()

    /**
     * Held privately and written only by loadInitialState.
     */
    private val _flightInfoState =
        MutableStateFlow<ATCRefundFlightInfoListState>(ATCRefundFlightInfoListState.INIT)
    private val _passengerListState =
        MutableStateFlow(AtcRefundPassengerListState.INIT)

    /**
     * Looked up once, when the view model is built, and reused in every survey request body.
     */
    private val surveyName = getLocalizedString("rating.label.atcRefundSurveyName")
    private val surveyAppCode = getLocalizedString("rating.label.atcRefundSurveyAppCode")

    val pageTaggingConfig: TrackingPageBase = AtcCancelConfirmationTracker.createPage()

    init {
        // dispatchIntent starts its own coroutine, so the split check below runs without waiting
        // for loading to finish.
        viewModelScope.launch {
            dispatchIntent(RefundConfirmCancelAction.LoadData)
            val hasSucceededSplit: Boolean =
                ApiCaller.bookingContext.refundCancelContext.hasSplitSuccessfully
            // The conversion is tracked once per view model, and only when the shared refund
            // context reports a successful split.
            if (hasSucceededSplit) {
                AtcCancelConfirmationTracker.trackConversion()
            }
        }
    }

    fun dispatchIntent(action: RefundConfirmCancelAction) {
        viewModelScope.launch {
            handleIntent(action)
        }
    }

    suspend fun handleIntent(action: RefundConfirmCancelAction) {
        // The when covers every action, so a new action type must be added here or compilation
        // fails.
        return when (action) {
            RefundConfirmCancelAction.LoadData -> loadInitialState()
            RefundConfirmCancelAction.ReturnToHomeClick -> sendRefreshEvent()
            is RefundConfirmCancelAction.SubmitSurvey -> submitFeedback(
                applicationContext,
                action.selectedFeedback
            )
        }
    }

    /**
     * The states are filled in a fixed order: page layer first, then flight cards, then passenger
     * selection.
     */
    suspend fun loadInitialState() {
        updatePageState(PelriFenStateFactory.buildLayerState())
        updateFlightInfo(PelriFenStateFactory.buildCardList())
        updatePassengerList(PelriFenStateFactory.buildSelectionState())
    }

    suspend fun updatePageState(newState: RefundConfirmCancelState) =
        _pageState.emit(newState)

    suspend fun updateFlightInfo(listFlightInfoState: ATCRefundFlightInfoListState) =
        _flightInfoState.emit(listFlightInfoState)

    private suspend fun updatePassengerList(listFlightInfoState: AtcRefundPassengerListState) =
        _passengerListState.emit(listFlightInfoState)

    fun submitFeedback(
        context: Context,
        selectedFeedback: List<SelectorModel>
    ) {
        val params = ApiCaller.bookingContext.refundCancelContext
        // A missing token or question code becomes an empty string instead of stopping the
        // request.
        val surveySessionToken = params.surveySessionToken ?: ""
        val questionCode = params.surveyQuestion?.questionCode ?: ""
        // Only options marked selected become responses. For example, four options with two
        // selected yield two responses that share one question code, each with userInput "true".
        val surveyAnswer =
            selectedFeedback.filter { it.selected }.map {
                SurveyQuestionResponse(
                    questionCode = questionCode,
                    optionCode = it.selectedValue,
                    userInput = "true"
                )
            }
        // With nothing selected, no request is made and the animation starts at once.
        if (surveyAnswer.isEmpty()) {
            viewModelScope.launch { sendEvent(RefundConfirmCancelPageEvent.StartTimelineAnimation) }
            return
        }
        val body = SurveySubmitRequestBody(
            sessionToken = surveySessionToken,
            questionResponse = surveyAnswer,
            surveyName = surveyName,
            rloc = params.pnr,
            appCode = surveyAppCode
        )
        // Both callbacks start the same animation, so the screen continues identically whether the
        // submit failed or succeeded.
        ApiCaller.requestWithCallback(
            applicationContext = context,
            params = body,
            callBack = object : ApiCaller.ActionListener<SurveySubmitRequestBody> {
                override fun onError(error: APIServiceFailedModel) {
                    viewModelScope.launch { sendEvent(RefundConfirmCancelPageEvent.StartTimelineAnimation) }
                }

                override fun onSuccess(response: SurveySubmitRequestBody) {
                    viewModelScope.launch { sendEvent(RefundConfirmCancelPageEvent.StartTimelineAnimation) }
                }
            })
    }

    /**
     * Suspends until the screen receives the event.
     */
    suspend fun sendEvent(event: RefundConfirmCancelPageEvent) {
        _eventChannel.send(event)
    }

    suspend fun sendRefreshEvent() {
        sendEvent(RefundConfirmCancelPageEvent.NavigateToHome)
    }
}

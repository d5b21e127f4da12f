/*
 * The view model starts loading refund data as soon as it is created, then publishes the page,
 * add-on, passenger list, contact and tracking states as separate StateFlows, plus a one-shot
 * event flow. Every intent is launched in viewModelScope and routed through handleIntent. The
 * passenger list flow is the working copy: toggling edits it, splitting and saving the contact
 * person update it, and only those last two copy it into pageState. Network steps (split, submit)
 * send SetEnabled(true) before the call and SetEnabled(false) after it. A successful submit waits
 * for the survey question before sending Retry.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addon.TalmeTiaContentState
import app.analytics.TrackingPageBase
import app.fare.model.SearchPanelErrors
import app.refund.passenger.AtcRefundPassengerListState
import contactinfo.UpdateContactInfoState
import core.error.APIServiceFailedModel
import survey.model.TspSurveyResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.domain.RefundDataLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.domain.RefundSubmitter
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.domain.SplitTravelerRequester
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.InputValidator
import com.jallenex.cxmobile.tsp_aos.utils.errorMessageOrDefault
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelContactInfoTracker
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelRefundSubmissionTracker
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelReviewTracker
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelSplitPaxTracker
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import localization.LocalizedStrings
import localization.getLocalizedString
import pelrifen.PelriFenMapper
import kotlin.coroutines.resume

/** Stores the first question and session token of the response, then resumes the waiting coroutine. */
class ResumeOnResponseCallback(
    private val continuation: CancellableContinuation<Unit>,
) : ApiCaller.ActionListener<TspSurveyResponse> {

    /**
     * Only the first question is kept, and an empty token is skipped so that a token stored
     * earlier stays.
     */
    override fun onSuccess(response: TspSurveyResponse) {
        response.questions?.firstOrNull()?.let { firstQuestion ->
            ApiCaller.bookingContext.setQuestion(firstQuestion)
        }

        if (response.sessionToken.isNotEmpty()) {
            ApiCaller.bookingContext.setSessionToken(response.sessionToken)
        }
        // The isActive check stops a response that arrives after the waiting coroutine was
        // cancelled from resuming it.
        if (continuation.isActive) continuation.resume(Unit)
    }

    /**
     * Errors also resume without storing anything, so a failed survey request never holds up the
     * submit flow.
     */
    override fun onError(error: APIServiceFailedModel) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}

/**
 * Review-and-cancel page of the ATC refund: loads the refund quote, lets the user split passengers
 * off the booking, edit the contact person and confirm the cancellation. Holds the application
 * context only.
 */
class RefundCancelViewModel(
    private val applicationContext: Context,
) : ViewModel() {

    /**
     * Whole-page state; the passenger and contact states are copied into it on load, after a split
     * and after a contact save.
     */
    private val pageState = MutableStateFlow(RefundCancelState.initialState)
    private val talmeTiaContentState = MutableStateFlow(TalmeTiaContentState.init)
    /**
     * Edited directly by the split sheet; pageState.refundPassengerListState only catches up after
     * a split or a contact save.
     */
    private val atcRefundPassengerListState = MutableStateFlow(AtcRefundPassengerListState.INIT)
    private val updateContactInfoState = MutableStateFlow(UpdateContactInfoState.getInitial())
    /**
     * Stays null until a load succeeds.
     */
    private val trackingPage = MutableStateFlow<TrackingPageBase?>(null)

    /** One-shot actions for the screen (sheets, navigation, pointer blocking); not replayed. */
    private val eventChannel = Channel<RefundCancelAction>()

    /** Contact state last saved from the contact sheet, reused when the passenger list changes. */
    private var lastSavedContactInfoState: UpdateContactInfoState? = null

    /**
     * Resolved once when the view model is built.
     */
    private val surveyName = getLocalizedString("rating.label.atcRefundSurveyName")

    init {
        // Loading starts at construction, which is why the initial state is already LOADING.
        dispatchIntent(RequestGetRefundCancelData)
    }

    fun getPageState(): StateFlow<RefundCancelState> = pageState.asStateFlow()
    fun getTalmeTiaContentState(): StateFlow<TalmeTiaContentState> = talmeTiaContentState.asStateFlow()
    fun getAtcRefundPassengerListState(): StateFlow<AtcRefundPassengerListState> = atcRefundPassengerListState.asStateFlow()
    fun getUpdateContactInfoState(): StateFlow<UpdateContactInfoState> = updateContactInfoState.asStateFlow()
    fun getTrackingPage(): StateFlow<TrackingPageBase?> = trackingPage.asStateFlow()
    /**
     * Every call returns a flow over the same channel, so two collectors would split the events
     * between them.
     */
    fun getEventFlow(): Flow<RefundCancelAction> = eventChannel.receiveAsFlow()

    fun dispatchIntent(intent: RefundCancelIntent) {
        // Each intent gets its own coroutine, so a handler suspended on a network call or a
        // channel send does not hold back later intents, and all of them are cancelled with the
        // view model.
        viewModelScope.launch { handleIntent(intent) }
    }

    /**
     * The when is exhaustive over the sealed type, so a new intent does not compile until it is
     * handled here.
     */
    private suspend fun handleIntent(intent: RefundCancelIntent) {
        when (intent) {
            RequestGetRefundCancelData -> loadRefundData()
            RequestConfirmCancel -> requestConfirmCancel()
            // RequestPaxSplit and OnPaxSplitListContinueClick both split; only the latter records
            // the continue tracking.
            RequestPaxSplit -> splitPassengers()
            RefundCancelIntent.ConfirmCancelClick -> submitRefund()
            is RefundCancelIntent.DismissConfirmDialog -> {
                if (intent.needTagging) AtcCancelRefundSubmissionTracker.trackBackToReviewRefundButton()
                pageState.update { it.copy(isConfirmDialogVisible = false) }
            }
            is RefundCancelIntent.ChangeAddOnBottomSheetTabIndex ->
                talmeTiaContentState.update { it.copy(selectedTabIndex = intent.index) }
            RefundCancelIntent.ShowExitDialog -> pageState.update { it.copy(isExitDialogVisible = true) }
            RefundCancelIntent.DismissExitDialog -> pageState.update { it.copy(isExitDialogVisible = false) }
            RefundCancelIntent.TermsAndConditionsCheckBoxClick -> pageState.update {
                // Ticking the box clears a shown error; unticking leaves the error as it is.
                val checked = !it.isCheckBoxChecked
                it.copy(isCheckBoxChecked = checked, isCheckBoxShowError = it.isCheckBoxShowError && !checked)
            }
            // The split list opens from the Dismiss action with the latest passenger state.
            RefundCancelIntent.OnPassengerSheetShowClick -> {
                // Clears a stale split error so the reopened sheet starts clean.
                atcRefundPassengerListState.update { it.copy(errorMsg = "") }
                eventChannel.send(RefundCancelAction.Dismiss)
            }
            is RefundCancelIntent.UpdateDialogPaxInfoIntent -> togglePassenger(intent.passenger)
            is RefundCancelIntent.OnPaxSplitListWarning -> {
                val message = SearchPanelErrors.localizedMessage(intent.warningType)
                // The message is stored in the passenger list state so that the split sheet
                // displays it.
                atcRefundPassengerListState.update { it.copy(errorMsg = message) }
                AtcCancelSplitPaxTracker.trackSplitPaxClientError(intent.warningType.toString(), message)
            }
            RefundCancelIntent.OnPaxSplitListContinueClick -> {
                AtcCancelSplitPaxTracker.trackContinueButton()
                splitPassengers()
            }
            is RefundCancelIntent.PrefillRegionCodeByLocale -> prefillRegionCode(intent.appLocale)
            is RefundCancelIntent.UpdateContactPersonIntent -> selectContactPerson(intent.index)
            is RefundCancelIntent.UpdateContactRegionIntent -> updateContactInfoState.update {
                // inputState 0 clears the error marking (2) that saveContactInfo puts on the
                // region field.
                it.copy(
                    phone = it.phone.copy(countryDialingCode = intent.value),
                    inputRegionCode = it.inputRegionCode.copy(text = intent.label, inputState = 0),
                )
            }
            is RefundCancelIntent.UpdateContactInputIntent -> updateContactInput(intent.type, intent.text)
            // Same save as the click intent below, minus the tracking event.
            RefundCancelIntent.SaveContactInfoIntent -> saveContactInfo()
            RefundCancelIntent.OnContactInfoSaveClickIntent -> {
                AtcCancelContactInfoTracker.trackConfirmButton()
                saveContactInfo()
            }
        }
    }

    private suspend fun loadRefundData() {
        // Resets to LOADING and clears the old error, so a retry after FAILURE shows the loader
        // again.
        pageState.update { it.copy(loadStatus = LoadStatus.LOADING, errorMsg = "") }
        val result = RefundDataLoader().loadRefundData(applicationContext)
        val error = result.error
        // Fails if the result is flagged unsuccessful or carries an error, even when isSuccess is
        // true.
        if (!result.isSuccess || error != null) {
            pageState.update { it.copy(loadStatus = LoadStatus.FAILURE) }
            // Tracking receives the first error's code and message, or empty strings when there is
            // none.
            val errorItem = error?.coreRetrofitErrorModel?.errors?.firstOrNull()
            AtcCancelReviewTracker.trackReviewSystemError(errorItem?.code.orEmpty(), errorItem?.message.orEmpty())
            return
        }
        // The mapper calls take nothing from result and run only once the success check has
        // passed.
        val paxState = PelriFenMapper.buildPaxState()
        atcRefundPassengerListState.value = paxState
        talmeTiaContentState.value = PelriFenMapper.buildPelriFen()
        // Built from the passenger state, so it must come after paxState is ready.
        updateContactInfoState.value = PelriFenMapper.buildContactInfo(paxState)
        // The same paxState and contact state go into pageState, so the separate flows and the
        // page begin equal.
        pageState.value = PelriFenMapper.buildSuccessState().copy(
            bookingId = ApiCaller.bookingContext.atcRefundRouterData.pnr,
            pelriFenCardState = PelriFenMapper.buildRefundCards(),
            refundPassengerListState = paxState,
            refundAddOnsCardState = PelriFenMapper.buildAddOnSummary(),
            refundFlightInfoCardState = PelriFenMapper.buildRefundPassengers(),
            refundContactInfoState = updateContactInfoState.value,
        )
        // Set last and only on success, so a failed load leaves the tracking page null.
        trackingPage.value = AtcCancelReviewTracker.createAutoPage()
    }

    /** The bottom bar's confirm: the terms must be accepted before the confirm dialog opens. */
    private fun requestConfirmCancel() {
        // Reads the current value; the check and the update are two steps.
        if (!pageState.value.isCheckBoxChecked) {
            pageState.update { it.copy(isCheckBoxShowError = true) }
            return
        }
        pageState.update { it.copy(isCheckBoxShowError = false, isConfirmDialogVisible = true) }
        // Submission tracking fires only when the dialog actually opens.
        AtcCancelRefundSubmissionTracker.trackRefundSubmission()
    }

    private suspend fun submitRefund() {
        AtcCancelRefundSubmissionTracker.trackConfirmRefundButton()
        pageState.update { it.copy(isConfirmBtnLoading = true, errorMsg = "") }
        // Sent before the network call; both outcomes below send SetEnabled(false).
        eventChannel.send(RefundCancelAction.SetEnabled(true))
        // Only passengers still selected are submitted; hasBeenSplit tells the submitter whether a
        // split already ran.
        val paxState = atcRefundPassengerListState.value
        val result = RefundSubmitter().submitRefund(
            applicationContext,
            paxState.passengerList.filter { it.selected },
            PelriFenMapper.buildContactSummary(paxState),
            paxState.hasBeenSplit
        )
        val error = result.error
        if (result.isSuccess && error == null) {
            // The confirmation page shows the survey, so its question is fetched before leaving.
            loadSurveyQuestion()
            pageState.update { it.copy(isConfirmBtnLoading = false, isConfirmDialogVisible = false) }
            eventChannel.send(RefundCancelAction.SetEnabled(false))
            // Retry goes out only after SetEnabled(false) has been collected, because each send
            // suspends.
            eventChannel.send(RefundCancelAction.Retry)
        } else {
            pageState.update {
                it.copy(
                    isConfirmBtnLoading = false,
                    isConfirmDialogVisible = false,
                    errorMsg = error?.errorMessageOrDefault(applicationContext).orEmpty()
                )
            }
            eventChannel.send(RefundCancelAction.SetEnabled(false))
        }
    }

    /**
     * Turns the callback-based survey request into a suspend call; ResumeOnResponseCallback
     * resumes it on either outcome.
     */
    private suspend fun loadSurveyQuestion(): Unit = suspendCancellableCoroutine<Unit> { continuation ->
        ApiCaller.surveyRequest(applicationContext, surveyName, ResumeOnResponseCallback(continuation))
    }

    /** Selecting a passenger toggles it; its lap infant follows the adult it travels with. */
    private fun togglePassenger(passenger: AtcRefundPassengerListState.Passenger) {
        atcRefundPassengerListState.update { state ->
            val selected = !passenger.selected
            state.copy(
                errorMsg = "",
                passengerList = state.passengerList.map {
                    if (it.paxRefId == passenger.paxRefId || it.paxRefId == passenger.infantId) it.copy(selected = selected) else it
                }
            )
        }
    }

    /**
     * Splits the passengers left unselected off the booking, so only the selected ones are
     * refunded. With everyone selected nothing is split and the contact sheet opens directly.
     */
    private suspend fun splitPassengers() {
        val paxState = atcRefundPassengerListState.value
        // Ids of the unselected passengers. With three passengers and one unticked, one id is
        // sent.
        val toSplit = paxState.passengerList.filterNot { it.selected }.map { it.paxRefId }
        if (toSplit.isNotEmpty()) {
            atcRefundPassengerListState.update { it.copy(isContinueBtnLoading = true, errorMsg = "") }
            eventChannel.send(RefundCancelAction.SetEnabled(true))
            val result = SplitTravelerRequester().splitTravelers(applicationContext, toSplit)
            // Sent before the outcome check, so success and failure both re-enable input.
            eventChannel.send(RefundCancelAction.SetEnabled(false))
            val error = result.error
            if (!result.isSuccess || error != null) {
                atcRefundPassengerListState.update {
                    it.copy(isContinueBtnLoading = false, errorMsg = error?.errorMessageOrDefault(applicationContext).orEmpty())
                }
                // On failure the sheet stays open with the message and hasBeenSplit is left
                // unchanged.
                return
            }
        }
        // Re-reads the flow, since the update above changed it. hasBeenSplit ends true only after
        // a successful split, and false when everyone was selected.
        val newPaxState = atcRefundPassengerListState.value.copy(
            isContinueBtnLoading = false,
            hasBeenSplit = toSplit.isNotEmpty()
        )
        atcRefundPassengerListState.value = newPaxState
        // Rebuilds the contact form for the new passenger set, carrying the last saved form (null
        // before the first save).
        updateContactInfoState.value = PelriFenMapper.buildContactInfo(newPaxState, lastSavedContactInfoState)
        pageState.update { it.copy(refundPassengerListState = newPaxState) }
        // Back is sent before Close; each send waits for the screen to collect it.
        eventChannel.send(RefundCancelAction.Back)
        eventChannel.send(RefundCancelAction.Close)
    }

    private fun prefillRegionCode(appLocale: String) {
        val state = updateContactInfoState.value
        // An existing dialing code, prefilled or chosen, is never overwritten.
        if (state.phone.countryDialingCode.isNotEmpty()) return
        // The locale's country (e.g. "en_HK" -> "Hong Kong") picks the country code entry whose
        // label names it; no match leaves the field empty.
        val region = appLocale.replace('-', '_').substringAfter('_', "")
        // '-' is normalised, so "en-HK" and "en_HK" both give "HK"; a bare "en" gives "" and stops
        // here.
        if (region.isEmpty()) return
        // The country is named in English whatever the device language is.
        val countryName = Locale("", region).getDisplayCountry(Locale.ENGLISH)
        val entry = LocalizedStrings.getEntries(COUNTRY_CODE_SELECTOR)
            .firstOrNull { it.displayLabel.contains(countryName, ignoreCase = true) } ?: return
        updateContactInfoState.update {
            it.copy(
                phone = it.phone.copy(countryDialingCode = entry.selectedValue),
                inputRegionCode = it.inputRegionCode.copy(text = entry.displayLabel)
            )
        }
    }

    private fun selectContactPerson(index: Int) {
        // The index points into the contact sheet's passenger list and is mapped by id to the
        // passenger list. An out-of-range index or an unknown id changes nothing.
        val paxRefId = updateContactInfoState.value.passengers.getOrNull(index)?.passenger?.paxRefID ?: return
        val pax = atcRefundPassengerListState.value.passengerList.firstOrNull { it.paxRefId == paxRefId } ?: return
        updateContactInfoState.update {
            PelriFenMapper.prefillFromContactPax(pax, index, it).copy(shouldShowErrorMessage = false, errorMessage = "")
        }
    }

    private fun updateContactInput(type: Int, text: String) {
        updateContactInfoState.update {
            when (type) {
                // The phone text goes both to the phone model and to the field; inputState 0
                // clears the field's error marking.
                INPUT_TYPE_PHONE -> it.copy(
                    phone = it.phone.copy(phoneNumber = text),
                    inputPhone = it.inputPhone.copy(text = text, inputState = 0),
                    isInitInputPhone = false
                )
                // Clearing isInitInputEmail means the e-mail must now pass real validation on
                // save.
                INPUT_TYPE_EMAIL -> it.copy(
                    inputEmail = it.inputEmail.copy(text = text, inputState = 0),
                    isInitInputEmail = false
                )
                else -> it
            }
        }
    }

    /**
     * Checks the contact form; when it is complete, the chosen passenger becomes the contact person
     * (after the split) with the entered phone and e-mail, and the sheets close.
     */
    private suspend fun saveContactInfo() {
        val state = updateContactInfoState.value
        val index = state.selectedPassengerIndex
        // The selected index must be set and within the contact sheet's passenger list.
        val hasProfile = index != null && index in state.passengers.indices
        val hasRegion = InputValidator.isValidRegionCode(state.phone.countryDialingCode)
        val hasPhone = state.inputPhone.text.isNotBlank()
        // A prefilled e-mail that the user has not touched is accepted if it is non-blank, without
        // format validation.
        val hasEmail = InputValidator.isValidEmail(state.inputEmail.text) ||
            (state.isInitInputEmail && state.inputEmail.text.isNotBlank())
        // Each failing field gets inputState 2 and each passing one 0. For example, a valid region
        // and e-mail with a blank phone and no profile give profile 2, region 0, phone 2, email 0.
        if (!(hasProfile && hasRegion && hasPhone && hasEmail)) {
            updateContactInfoState.value = state.copy(
                inputProfile = state.inputProfile.copy(inputState = if (hasProfile) 0 else 2),
                inputRegionCode = state.inputRegionCode.copy(inputState = if (hasRegion) 0 else 2),
                inputPhone = state.inputPhone.copy(inputState = if (hasPhone) 0 else 2),
                inputEmail = state.inputEmail.copy(inputState = if (hasEmail) 0 else 2),
            )
            return
        }
        // hasProfile guarantees that index is non-null here.
        val contactPaxRefId = state.passengers[index!!].passenger.paxRefID
        val paxState = atcRefundPassengerListState.value.let { paxState ->
            paxState.copy(passengerList = paxState.passengerList.map {
                val isContact = it.paxRefId == contactPaxRefId
                // The contact flag is set on entries with the chosen id and cleared on every other
                // entry.
                if (!isContact) it.copy(isContactPersonAfterSplit = false)
                else it.copy(
                    isContactPersonAfterSplit = true,
                    email = state.inputEmail.text,
                    phoneCountryCode = state.phone.countryDialingCode,
                    phoneNumber = state.inputPhone.text,
                    fullPhoneNumber = "+${state.phone.countryDialingCode} ${state.inputPhone.text}",
                )
            })
        }
        atcRefundPassengerListState.value = paxState
        val savedState = state.copy(paxRefId = contactPaxRefId, shouldShowErrorMessage = false, errorMessage = "")
        // Remembered so that a later split rebuilds the contact form from it.
        lastSavedContactInfoState = savedState
        updateContactInfoState.value = savedState
        pageState.update { it.copy(refundPassengerListState = paxState, refundContactInfoState = savedState) }
        // Only Back is sent here; a split sends Back and then Close.
        eventChannel.send(RefundCancelAction.Back)
    }

    private companion object {
        /**
         * Must match UpdateContactInputIntent.type values sent by the screen.
         */
        const val INPUT_TYPE_PHONE = 2
        const val INPUT_TYPE_EMAIL = 3
        /**
         * Key of the localized entry list that prefillRegionCode searches for dialing codes.
         */
        const val COUNTRY_CODE_SELECTOR = "ibe.frmIbePassengerDetails.countryCode"
    }
}

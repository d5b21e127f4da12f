package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import passenger.pins.FieldListValidator
import passenger.pins.PassengerStateUpdater
import passenger.pins.PassengerTitleFormatter
import passenger.pins.PinDateBounds
import passenger.pins.PinFieldChangeChecker
import passenger.pins.PinFieldOptions
import passenger.pins.PinItineraryNavigator
import passenger.pins.PinsFieldValidator
import passenger.pins.PinsStateBuilder
import sollebex.PinsArgs
import sollebex.SolleBexLookup

/**
 * View model of the trip summary PINS page.
 *
 * Holds the form state ([state]), the profile state ([profileState]) and a one-shot
 * event stream ([eventFlow]). Mutations are driven by [PinsLayerAction]s via [send];
 * each handler reads the latest value from the state flow and emits the next one.
 */
class TripSummaryPinsViewModel(
    private val argument: PinsArgs
) : ViewModel() {

    // region   >>>   State / event flows   <<<
    private val _state = MutableStateFlow(PinsState())
    val state: StateFlow<PinsState> = _state.asStateFlow()

    /**
     * Rendezvous channel with default capacity: sendEffect suspends until a collector receives, so
     * each effect goes to exactly one collector and is not replayed to later ones.
     */
    private val _eventChannel = Channel<PinsLayerEffect>()
    val eventFlow: Flow<PinsLayerEffect> = _eventChannel.receiveAsFlow()

    private val _profileState = MutableStateFlow(PinsProfileState())
    val profileState: StateFlow<PinsProfileState> = _profileState.asStateFlow()

    /** Counter bumped to force the field list UI to rebuild. */
    private val _refreshKey = mutableIntStateOf(0)
    val refreshKey: MutableIntState get() = _refreshKey

    /**
     * Both actions are launched as separate coroutines; ResetFields then launches ValidateForm and
     * UpdateDisplayName itself, so the policy reminder may be applied before or after the rebuilt
     * passenger state is published.
     */
    init {
        send(PinsLayerAction.ResetFields)
        send(PinsLayerAction.UpdatePolicyReminderTips)
    }

    private fun incrementRefreshKey() {
        _refreshKey.intValue++
    }

    // endregion

    // region   >>>   send   <<<
    /** Dispatches [intent] to its handler inside [viewModelScope]. */
    fun send(intent: PinsLayerAction) {
        // Each intent runs in its own coroutine, so handlers that call send from inside another
        // handler queue follow-up work instead of running it inline.
        viewModelScope.launch { handleIntent(intent) }
    }

    suspend fun handleIntent(intent: PinsLayerAction) = when (intent) {
        PinsLayerAction.ResetFields -> resetFields()

        PinsLayerAction.ValidateForm -> validateForm()

        is PinsLayerAction.UpdateFieldInput -> updateFieldInput(intent)

        is PinsLayerAction.ValidateInput -> validateInput(intent)

        is PinsLayerAction.ClearFieldError -> clearFieldError(intent)

        PinsLayerAction.UpdateDisplayName -> updateDisplayName()

        PinsLayerAction.HandleFormSubmission -> handleFormSubmission()

        is PinsLayerAction.ShowSelectorDialog -> showSelectorDialog(intent)
        is PinsLayerAction.ShowNationalityDialog -> showNationalityDialog(intent)
        is PinsLayerAction.ShowIssueCountryDialog -> showIssueCountryDialog(intent)
        is PinsLayerAction.ShowAccompanyDialog -> showAccompanyDialog(intent)
        is PinsLayerAction.ShowDateDialog -> showDateDialog(intent)

        PinsLayerAction.UpdatePolicyReminderTips -> updatePolicyReminderTips()

        is PinsLayerAction.ShowProfileSelectorDialog -> showProfileSelectorDialog(intent)

        is PinsLayerAction.SelectProfile -> selectProfile(intent)

        is PinsLayerAction.CheckUnLinkProfile -> checkUnLinkProfile(intent)

        PinsLayerAction.DismissToast -> dismissToast()
    }

    // endregion

    // region   >>>   validateForm()   <<<
    /** Runs full form validation and replaces all validation results in state. */
    private suspend fun validateForm() {
        // A StateFlow always holds a value, so firstOrNull yields the current value rather than
        // waiting; the null return guards only the nullable type.
        val current = _state.firstOrNull() ?: return
        val results = FieldListValidator().validateAll(current)
        dispatch(PinsLayerUpdate.UpdateValidationResult(results, hasItinerary()))
    }

    /** Applies [PinsLayerUpdate] to the current state. */
    suspend fun dispatch(update: PinsLayerUpdate) {
        val current = _state.firstOrNull() ?: return
        // Read and emit are separate steps, so two handlers running concurrently in viewModelScope
        // can read the same state and the later emit overwrites the earlier one's change.
        _state.emit(update.applyTo(current))
    }

    // endregion

    // region   >>>   updateFieldInput   <<<
    /**
     * Updates a field's input value and identifier. Editing field 13 also clears the
     * FFP inline error flag in [ApiCaller.bookingContext].
     */
    suspend fun updateFieldInput(intent: PinsLayerAction.UpdateFieldInput) {
        val current = _state.firstOrNull() ?: return
        val field = current.getFieldByIndex(intent.field) ?: return
        // Only field 13 touches the shared booking context; the flag is cleared before the new
        // value is dispatched, so the inline error disappears as soon as the user edits.
        if (intent.field == 13) {
            ApiCaller.bookingContext.setShowFFPInlineError(false)
        }
        dispatch(PinsLayerUpdate.UpdateFieldState(
            field = intent.field,
            fieldState = field.copy(text = intent.text, value = intent.value)
        ))
    }

    // endregion

    // region   >>>   updatePolicyReminderTips   <<<
    suspend fun updatePolicyReminderTips() {
        dispatch(PinsLayerUpdate.UpdatePolicyReminder(ApiCaller.bookingContext.orderCreate.miniPNRCreated))
    }

    // endregion

    // region   >>>   validateInput   <<<
    /**
     * Validates a single field and stores the results. Optionally checks for a profile
     * unlink first, and refreshes the display name for fields 4 and 5.
     */
    suspend fun validateInput(intent: PinsLayerAction.ValidateInput) {
        // The unlink check is launched rather than awaited, so it compares against whichever state
        // it reads when it runs, possibly already including this validation's results.
        if (intent.checkUnLink) {
            send(PinsLayerAction.CheckUnLinkProfile(intent.field))
        }

        val current = _state.firstOrNull()
        if (current != null) {
            val results = validationResultsFor(intent.field, current)
            dispatch(PinsLayerUpdate.UpdateValidationResult(results, hasItinerary()))
        }

        // Display name is derived from the given and family name fields, so only edits to 4 or 5
        // need to rebuild it.
        if (needsDisplayNameUpdate(intent.field)) {
            send(PinsLayerAction.UpdateDisplayName)
        }
    }

    // endregion

    // region   >>>   handleFormSubmission   <<<
    /**
     * Validates the form (excluding field 14) and advances to the next passenger
     * when no blocking error remains.
     */
    suspend fun handleFormSubmission() {
        val current = _state.firstOrNull() ?: return
        // Field 14 is excluded from the submit check, so its errors never block advancing.
        val results = FieldListValidator().validateAll(current, listOf(14))
        dispatch(PinsLayerUpdate.UpdateValidationResult(results, hasItinerary()))

        // Results are dispatched before this check so errors stay visible even when submission
        // stops here.
        if (hasBlockingErrors(results, current)) return

        advanceIfNeeded(current)
    }

    /**
     * Returns `true` when any result is an error (type 2). With an itinerary, an error
     * on field 13 is ignored while the membership number field has view type 3.
     */
    fun hasBlockingErrors(
        results: List<Triple<Int, Int, String>>,
        state: PinsState,
    ): Boolean {
        val hasItinerary = hasItinerary()
        // Example: results [(13, 2, msg)] with an itinerary and membership view type 3 returns
        // false; the same result without an itinerary returns true.
        return results.any { (field, type, _) ->
            val skipForAdvisory =
                hasItinerary &&
                    field == 13 &&
                    type == 2 &&
                    state.membershipNumberField.inputState == 3
            type == 2 && !skipForAdvisory
        }
    }

    fun hasItinerary(): Boolean = ApiCaller.bookingContext.tripBooking.data != null

    /**
     * Removes the passenger from the FFP name mismatch list, then navigates to the
     * next passenger if [PinItineraryNavigator] says so.
     */
    suspend fun advanceIfNeeded(state: PinsState) {
        val (shouldAdvance, nextPosition) =
            PinItineraryNavigator().applyPinAndAdvance(argument.position, state)
        // Runs whether or not navigation happens, so a submitted passenger is taken off the
        // mismatch list even when it stays on this page.
        removePassengerFromFfpMismatch(state.paxRefID)
        if (shouldAdvance) {
            navigateToNextPassenger(nextPosition)
        }
    }

    /** Emits the next-passenger effect, or the back effect when [nextPosition] is negative. */
    suspend fun navigateToNextPassenger(nextPosition: Int) {
        // Zero is a valid position; only negative values mean there is no next passenger.
        if (nextPosition >= 0) {
            sendEffect(PinsLayerEffect.NavigateToNextPassenger(nextPosition))
            return
        }
        sendEffect(PinsLayerEffect.NavigateBack)
    }

    // endregion

    // region   >>>   Helpers   <<<
    /** Removes [paxRefID] from the FFP name mismatch passenger list. */
    fun removePassengerFromFfpMismatch(paxRefID: String?) {
        val bookingContext = ApiCaller.bookingContext
        // A null paxRefID removes only entries equal to null, so a passenger without an ID leaves
        // the list unchanged.
        val remaining = bookingContext.ffpNameMismatchPassengerIds.filter { it != paxRefID }
        bookingContext.setFfpNameMismatchPassengerIds(remaining)
    }

    /** Publishes a new [PinsState] to [state]. */
    suspend fun publishState(newState: PinsState) {
        // Unlike dispatch, this replaces the whole state instead of applying an update to the
        // current value.
        if (_state.firstOrNull() == null) return
        _state.emit(newState)
    }

    /** Sends a [PinsLayerEffect] to [eventFlow]. */
    suspend fun sendEffect(effect: PinsLayerEffect) {
        _eventChannel.send(effect)
    }

    suspend fun emitProfileState(newProfileState: PinsProfileState) {
        if (_profileState.firstOrNull() == null) return
        _profileState.emit(newProfileState)
    }

    suspend fun applyProfileAction(action: PinsProfileAction) {
        val profile = _profileState.firstOrNull() ?: return
        _profileState.emit(action.reduce(profile))
    }

    /** Returns `true` when [field] (4 or 5) requires a display-name update. */
    fun needsDisplayNameUpdate(field: Int): Boolean =
        field == 4 || field == 5

    /** Validation results for [field]; fields 4 and 5 are validated together. */
    fun validationResultsFor(field: Int, state: PinsState): List<Triple<Int, Int, String>> {
        // Editing one name part revalidates the other, so an error depending on both names is
        // updated on either edit.
        val results = PinsFieldValidator().validateField(field, state).toMutableList()
        when (field) {
            4 ->
                results += PinsFieldValidator().validateField(5, state)
            5 ->
                results += PinsFieldValidator().validateField(4, state)
        }
        return results
    }

    // endregion

    // region   >>>   updateDisplayName   <<<
    suspend fun updateDisplayName() {
        val current = _state.firstOrNull() ?: return
        dispatch(
            PinsLayerUpdate.UpdateDisplayName(
                PassengerTitleFormatter().formatPassengerTitle(
                    familyName = current.familyNameField.text,
                    givenName = current.givenNameField.text,
                    paxType = current.paxType,
                    displayPosition = current.displayPosition,
                )
            )
        )
    }

    // endregion

    // region   >>>   clearFieldError   <<<
    /** Replaces the field with its reset copy. */
    suspend fun clearFieldError(intent: PinsLayerAction.ClearFieldError) {
        val current = _state.firstOrNull() ?: return
        val field = current.getFieldByIndex(intent.field) ?: return
        dispatch(PinsLayerUpdate.UpdateFieldState(intent.field, field.reset()))
    }

    // endregion

    // region   >>>   checkUnLinkProfile   <<<
    /**
     * When the edited field no longer matches the selected profile, clears the
     * selected profile, empties the profile field (15) and shows the toast.
     */
    suspend fun checkUnLinkProfile(intent: PinsLayerAction.CheckUnLinkProfile) {
        val current = _state.firstOrNull() ?: return
        // Read from the public flow; null here still lets PinFieldChangeChecker decide, unlike the
        // state read above which aborts.
        val profile = profileState.firstOrNull()
        val changed = PinFieldChangeChecker().isFieldChanged(
            passengerIndex = argument.position,
            field = intent.field,
            dropDownValue = intent.dropDownValue,
            state = current,
            profileState = profile,
        )
        if (!changed) return

        // Order matters for the UI: selection is cleared and the profile field emptied before the
        // toast, so the toast never shows while a profile still appears linked.
        applyProfileAction(PinsProfileAction.UpdateSelectedProfileIndex(null))
        dispatch(PinsLayerUpdate.UpdateFieldState(
            15,
            current.profileField.copy(text = "", value = ""),
        ))
        applyProfileAction(PinsProfileAction.ShowToast(true))
    }

    // endregion

    // region   >>>   resetFields()   <<<
    /**
     * Builds the passenger and profile state for the argument's position, then
     * requests form validation if needed and a display-name update.
     */
    suspend fun resetFields() {
        // shouldValidateForm comes from the builder, so a freshly loaded passenger shows errors
        // only when the builder asks for it.
        val (shouldValidateForm, newState, newProfileState) =
            PinsStateBuilder().buildPassengerState(argument.position)
        // State must be published before ValidateForm and UpdateDisplayName are launched, since
        // both read it back from the flow.
        publishState(newState)
        emitProfileState(newProfileState)
        if (shouldValidateForm) {
            send(PinsLayerAction.ValidateForm)
        }
        send(PinsLayerAction.UpdateDisplayName)
    }

    // endregion

    // region   >>>   selectProfile   <<<
    /**
     * Writes the selected profile into the current passenger's fields and updates
     * [PinsProfileState.selectedProfileIndex].
     */
    suspend fun selectProfile(intent: PinsLayerAction.SelectProfile) {
        val current = _state.firstOrNull() ?: return
        val profile = _profileState.firstOrNull() ?: return
        // An out-of-range index or missing list leaves everything unchanged.
        val selectedProfile = profile.list?.getOrNull(intent.index) ?: return

        val updated = PassengerStateUpdater().updatePassenger(
            state = current,
            passengerIndex = argument.position,
            profileIndex = intent.index,
            profileInfo = selectedProfile,
        ) ?: return

        publishState(updated)
        // Bumped after publishing so the field list rebuilds with the profile values rather than
        // keeping stale text in its inputs.
        incrementRefreshKey()
        send(PinsLayerAction.UpdateDisplayName)
        // Selected index is recorded last, after the passenger fields hold the profile data.
        applyProfileAction(PinsProfileAction.UpdateSelectedProfileIndex(intent.index))
    }

    // endregion

    // region   >>>   dismissToast   <<<
    /** Clears [PinsProfileState.isShowToast]. */
    suspend fun dismissToast() {
        val profile = _profileState.firstOrNull() ?: return
        emitProfileState(profile.copy(isShowToast = false))
    }

    // endregion

    // region   >>>   showSelectorDialog   <<<
    /** Resolves title, options and current value via [PinFieldOptions] and shows the selector. */
    suspend fun showSelectorDialog(intent: PinsLayerAction.ShowSelectorDialog) {
        val current = _state.firstOrNull()
        val (title, options, currentValue) = PinFieldOptions().getFieldOptions(
            field = intent.field,
            state = current,
        )
        sendEffect(
            PinsLayerEffect.ShowSelectorDialog(
                field = intent.field,
                title = title,
                list = options,
                currentValue = currentValue,
            )
        )
    }

    suspend fun showNationalityDialog(intent: PinsLayerAction.ShowNationalityDialog) {
        val current = _state.firstOrNull()
        // An unknown field or missing state opens the dialog with an empty current value.
        val currentValue = current?.getFieldByIndex(intent.field)?.value ?: ""
        val title = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.field.solleBexNationality")
        sendEffect(
            PinsLayerEffect.ShowNationalityDialog(
                field = intent.field,
                title = title,
                currentValue = currentValue,
            )
        )
    }

    suspend fun showIssueCountryDialog(intent: PinsLayerAction.ShowIssueCountryDialog) {
        val current = _state.firstOrNull()
        val currentValue = current?.getFieldByIndex(intent.field)?.value ?: ""

        val title = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.field.solleBexIssueCountry")
        sendEffect(
            PinsLayerEffect.ShowIssueCountryDialog(
                field = intent.field,
                currentValue = currentValue,
                title = title,
            )
        )
    }

    /** Options come from [SolleBexLookup.getInfantOptions] for the current passenger. */
    suspend fun showAccompanyDialog(intent: PinsLayerAction.ShowAccompanyDialog) {
        val current = _state.firstOrNull()
        val currentValue = current?.getFieldByIndex(intent.field)?.value ?: ""
        val title = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.field.accompanyingAdult")
        // A missing paxRefID becomes an empty string for the infant options lookup.
        val paxRefID = _state.firstOrNull()?.paxRefID
        // Options depend on the passenger's ID, so they are looked up each time the dialog opens
        // rather than cached.
        val options = SolleBexLookup.getInfantOptions(paxRefID.orEmpty())
        sendEffect(
            PinsLayerEffect.ShowAccompanyDialog(
                field = intent.field,
                title = title,
                list = options,
                currentValue = currentValue,
            )
        )
    }

    /** Resolves title and min/max bounds via [PinDateBounds] and shows the date picker. */
    suspend fun showDateDialog(intent: PinsLayerAction.ShowDateDialog) {
        val current = _state.firstOrNull()
        // Bounds are computed from the current state, so limits tied to other fields reflect their
        // latest values.
        val (title, min, max) = PinDateBounds().getDateBounds(
            field = intent.field, state = current,
        )
        sendEffect(
            PinsLayerEffect.ShowDateDialog(
                field = intent.field,
                title = title,
                minDate = min,
                maxDate = max,
            )
        )
    }

    suspend fun showProfileSelectorDialog(intent: PinsLayerAction.ShowProfileSelectorDialog) {
        sendEffect(PinsLayerEffect.ShowProfileSelectorDialog(intent.field))
    }

    // endregion
}

/*
 * Top-level reducer steps for the search panel, each taking the current state plus one intent or
 * flag and returning a CoreProcessResult. That result carries whichever new states the step builds
 * (tab, content, special content or calendar) and a list of effects. DispatchIntent effects feed
 * further intents back in, and SendEvent effects go to the UI layer. New tab state is built by
 * copying selectionBoxState or the date states and wrapping the copy with SearchPanelStateFactory,
 * so the incoming objects are not mutated.
 */
package app.search.tabs

import app.booking.state.formatDate
import app.calendar.CalendarState
import app.searchpanel.SearchPanelContentState
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent.AlternateDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.DateErrorResolver
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.OdErrorResolver
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BottomSheetSettings
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RouteIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2.DispatchIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2.SendEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent.HideBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent.SetNonePointerEvents
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent.ShowDialog
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent.ShowInContentErrorMessage
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.AirportSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ApplyPromotionCode
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ErrorWithCode
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ForwardIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.OriginDestinationSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.SearchFlightError
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.SearchFormChange
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.SearchFormState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.SearchText
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.SetLoading
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ShowErrorMessage
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ShowMessage
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ShowWarningMessage
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.StartDateSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.TravelDatesSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ValidationErrorTypes
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import java.time.LocalDate
import localization.LocalizedStrings

/**
 * Emits a calendar update only when the start or end month changes, comparing their string forms.
 * When currentState is null, the safe call turns each month into the text "null", so any incoming
 * month with different text counts as a change.
 */
fun stateChange(
    currentState: CalendarState?,
    incomingState: CalendarState
): CoreProcessResult {
    if (incomingState.startMonth.toString() == currentState?.startMonth.toString() &&
        incomingState.endMonth.toString() == currentState?.endMonth.toString()
    ) {
        // Months are unchanged, so the result carries no calendarState and no effects.
        return CoreProcessResult()
    }
    return CoreProcessResult(calendarState = incomingState)
}

/**
 * Acts as a network gate for the wrapped intent. When online, the inner intent is re-dispatched
 * unchanged. When offline, it is dropped and only the localized connectivity error is shown in
 * content.
 */
fun connectivityState(
    nextIntent: ForwardIntent,
    isNetworkAvailable: Boolean
): CoreProcessResult {
    return CoreProcessResult(
        effects = if (isNetworkAvailable) {
            listOf(DispatchIntent(nextIntent.intent))
        } else {
            listOf(
                SendEvent(
                    ShowInContentErrorMessage(
                        LocalizedStrings.getLocalizedString(
                            "common.error.connectivity.msg",
                        ),
                    ),
                ),
            )
        },
    )
}

/**
 * Writes the intent's error message into exactly one of the two content states, chosen by
 * isSpecialTripPageType. Only that state is set in the result, and the other one is left as it
 * was.
 */
fun applyTripContent(
    pageTypeIntent: ErrorWithCode,
    isSpecialTripPageType: Boolean,
    currentContentState: SearchPanelContentState,
    currentSpecialContentState: SearchPanelMultiCityModifyContentState
): CoreProcessResult {
    return if (isSpecialTripPageType) {
        CoreProcessResult(
            specialContentState = currentSpecialContentState.copy(
                errorMessage = pageTypeIntent.message,
            ),
        )
    } else {
        CoreProcessResult(
            contentState = currentContentState.copy(
                errorMessage = pageTypeIntent.message,
            ),
        )
    }
}

/**
 * Branches are checked in order. isNoAvailableFlight wins even when a message is also present. A
 * non-empty message alone gives an inline error, and an empty message gives no effects.
 */
fun resultsState(forwardIntent: SearchFlightError): CoreProcessResult {
    val effects = if (forwardIntent.error.isNoAvailableFlight) {
        // Effects run in list order: close the bottom sheet, confirm the selected dates, then show
        // the alternate-dates dialog, which has a single primary button because secondaryButton is
        // null.
        listOf(
            DispatchIntent(BottomSheetSettings(false)),
            DispatchIntent(ConfirmSelectDates),
            SendEvent(
                ShowDialog(
                    model = AlternateDialogContent(
                        title = LocalizedStrings.getLocalizedString(
                            "tsp.mobile.searchPanel.noAvailableFlight",
                        ),
                        content = LocalizedStrings.getLocalizedString(
                            "tsp.mobile.searchPanel.next7DaysAreNotValid",
                        ),
                        primaryButton = LocalizedStrings.getLocalizedString(
                            "tsp.mobile.searchPanel.startNewSearch",
                        ),
                        secondaryButton = null,
                    ),
                ),
            ),
        )
    } else if (forwardIntent.error.message.isNotEmpty()) {
        listOf(SendEvent(ShowInContentErrorMessage(forwardIntent.error.message)))
    } else {
        emptyList()
    }
    return CoreProcessResult(effects = effects)
}

/**
 * Replaces origin and destination, either of which may be null, and recomputes the OD inline error
 * from the previous error and the new pair. It then dispatches five follow-up intents in a fixed
 * order.
 */
fun updateLocations(
    nextIntent: OriginDestinationSelected,
    currentTabState: TripTypeState
): CoreProcessResult {
    val nextBoxState = currentTabState.selectionBoxState.copy(
        origin = nextIntent.origin,
        destination = nextIntent.destination,
        odInlineError = OdErrorResolver().resolveOdError(
            currentTabState.selectionBoxState.odInlineError,
            nextIntent.origin,
            nextIntent.destination,
        ),
    )
    // Missing airports are sent to RouteIntent as empty strings, but to TripTypeAndCountries
    // and SearchFormState as null. Receivers must handle both forms.
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(currentTabState, nextBoxState),
        effects = listOf(
            DispatchIntent(
                RouteIntent(
                    originCode = nextIntent.origin?.airportCode ?: "",
                    destinationCode = nextIntent.destination?.airportCode ?: "",
                    originCityCode = nextIntent.origin?.cityCode ?: "",
                    destinationCityCode = nextIntent.destination?.cityCode ?: "",
                ),
            ),
            DispatchIntent(
                SearchFormChange.TripTypeAndCountries(
                    tripType = currentTabState.selectionBoxState.tripType,
                    originCountryCode = nextIntent.origin?.countryCode,
                    destinationCountryCode = nextIntent.destination?.countryCode,
                ),
            ),
            DispatchIntent(
                AirportSelectionState(
                    previousAirportCode = currentTabState.selectionBoxState.origin?.airportCode.orEmpty(),
                    lastAirportCode = nextIntent.origin?.airportCode.orEmpty(),
                ),
            ),
            DispatchIntent(
                SearchFormState(
                    originCityCode = nextIntent.origin?.cityCode,
                    destinationCityCode = nextIntent.destination?.cityCode,
                ),
            ),
            DispatchIntent(ShowErrorMessage("")),
        ),
    )
}

/**
 * Only currency and displayPrice change; every other selection-box field is copied through.
 */
fun updatePrice(
    currentTabState: TripTypeState,
    nextCurrencyCode: String,
    nextDisplayPrice: String
): CoreProcessResult {
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(
            currentTabState,
            currentTabState.selectionBoxState.copy(
                currency = nextCurrencyCode,
                displayPrice = nextDisplayPrice,
            ),
        ),
    )
}

/**
 * Applies the same departing and returning dates to both travelDatesState and
 * tempTravelDatesState, so the committed and the temporary copies agree after this step.
 */
fun updateDates(
    nextIntent: TravelDatesSelected,
    currentTabState: TripTypeState
): CoreProcessResult {
    val nextTravelDates = currentTabState.travelDatesState.copy(
        origin = currentTabState.travelDatesState.origin.copy(date = nextIntent.departingDate),
        destination = currentTabState.travelDatesState.destination.copy(date = nextIntent.returningDate),
    )
    val nextTempTravelDates = currentTabState.tempTravelDatesState.copy(
        origin = currentTabState.tempTravelDatesState.origin.copy(date = nextIntent.departingDate),
        destination = currentTabState.tempTravelDatesState.destination.copy(date = nextIntent.returningDate),
    )
    // A null date becomes an empty display string. For example, a departing date with a null
    // returning date sets departDate to the formatted date and returnDate to "". The date inline
    // error is recomputed from the old error and both new dates.
    val nextBoxState = currentTabState.selectionBoxState.copy(
        departDate = nextIntent.departingDate?.let(::formatDate).orEmpty(),
        returnDate = nextIntent.returningDate?.let(::formatDate).orEmpty(),
        dateInlineError = DateErrorResolver().resolveDateError(
            currentTabState.selectionBoxState.dateInlineError,
            nextIntent.departingDate,
            nextIntent.returningDate,
        ),
    )
    // Each factory call wraps the previous one's output: selection box first, then travel dates,
    // then temp dates. This way all three updates land on one TripTypeState and none overwrites
    // another.
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withTempTravelDates(
            SearchPanelStateFactory.withTravelDates(
                SearchPanelStateFactory.withSelectionBox(currentTabState, nextBoxState),
                nextTravelDates,
            ),
            nextTempTravelDates,
        ),
        effects = listOf(DispatchIntent(ShowMessage(""))),
    )
}

/**
 * Overwrites both inline errors directly with the intent's values, with no resolver, so a null in
 * the intent replaces any existing error.
 */
fun updatePassengers(
    nextIntent: ValidationErrorTypes,
    currentTabState: TripTypeState
): CoreProcessResult {
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(
            currentTabState,
            currentTabState.selectionBoxState.copy(
                odInlineError = nextIntent.odErrorType,
                dateInlineError = nextIntent.dateErrorType,
            ),
        ),
    )
}

/**
 * The intent's text takes priority. resultText is used only when text is null, so an empty string
 * from the intent is kept as is.
 */
fun selectResult(
    nextIntent: SearchText,
    currentTabState: TripTypeState,
    resultText: String
): CoreProcessResult {
    val nextBoxState = currentTabState.selectionBoxState.copy(
        cabinPaxText = nextIntent.text ?: resultText,
    )
    // The cabin class sent to SearchFormState comes from the current tab's selectedCabin, not from
    // the intent.
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(currentTabState, nextBoxState),
        effects = listOf(
            DispatchIntent(
                SearchFormState(cabinClass = currentTabState.cabinAndPassengerState.selectedCabin),
            ),
            DispatchIntent(ShowWarningMessage("")),
        ),
    )
}

/**
 * Produces only effects and no state.
 */
fun dateSelection(
    nextIntent: AirportSelectionState,
    startDate: LocalDate?,
    endDate: LocalDate?
): CoreProcessResult {
    val effects = buildList {
        // The bottom sheet is hidden only when currentBottomSheet equals 1. Any other value leaves
        // it open.
        if (nextIntent.currentBottomSheet == 1) {
            add(SendEvent(HideBottomSheet))
        }
        // StartDateSelected(null) is queued before DateSelection, so the start date is reset
        // before the new range is dispatched.
        add(DispatchIntent(StartDateSelected(startDate = null)))
        add(DispatchIntent(DateSelection(departingDate = startDate, returningDate = endDate)))
    }
    return CoreProcessResult(effects = effects)
}

/**
 * The same isLoading value goes both into the chosen content state and into the
 * SetNonePointerEvents event, so both branches emit one identical effect.
 */
fun showFooterMessage(
    nextIntent: SetLoading,
    isSpecialTripPageType: Boolean,
    currentTabState: SearchPanelContentState,
    currentSpecialTabState: SearchPanelMultiCityModifyContentState
): CoreProcessResult {
    val nonePointerEvent = SendEvent(SetNonePointerEvents(nextIntent.isLoading))
    return if (isSpecialTripPageType) {
        CoreProcessResult(
            specialContentState = currentSpecialTabState.copy(isLoading = nextIntent.isLoading),
            effects = listOf(nonePointerEvent),
        )
    } else {
        CoreProcessResult(
            contentState = currentTabState.copy(isLoading = nextIntent.isLoading),
            effects = listOf(nonePointerEvent),
        )
    }
}

/**
 * Each argument left null keeps the current server message, while an empty string clears it. For
 * example, passing only date = "X" changes dateServerErrorMessage alone.
 */
fun updateSearchFields(
    currentTabState: TripTypeState,
    location: String? = null,
    date: String? = null,
    passenger: String? = null,
    promotionCode: String? = null
): CoreProcessResult {
    val nextBoxState = currentTabState.selectionBoxState.copy(
        locationServerErrorMessage = location ?: currentTabState.selectionBoxState.locationServerErrorMessage,
        dateServerErrorMessage = date ?: currentTabState.selectionBoxState.dateServerErrorMessage,
        passengerServerErrorMessage = passenger ?: currentTabState.selectionBoxState.passengerServerErrorMessage,
        promotionCodeServerErrorMessage = promotionCode
            ?: currentTabState.selectionBoxState.promotionCodeServerErrorMessage,
    )
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(currentTabState, nextBoxState),
    )
}

/**
 * Blanks currency and displayPrice with empty strings; all other selection-box fields are
 * untouched.
 */
fun clearPrimaryFields(currentTabState: TripTypeState): CoreProcessResult {
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(
            currentTabState,
            currentTabState.selectionBoxState.copy(currency = "", displayPrice = ""),
        ),
    )
}

/**
 * Sets all four server error messages to "". This differs from updateSearchFields, where passing
 * null means "keep the current value" rather than clear.
 */
fun clearSecondaryFields(currentTabState: TripTypeState): CoreProcessResult {
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(
            currentTabState,
            currentTabState.selectionBoxState.copy(
                locationServerErrorMessage = "",
                dateServerErrorMessage = "",
                passengerServerErrorMessage = "",
                promotionCodeServerErrorMessage = "",
            ),
        ),
    )
}

/**
 * On success, only SetLoading(true) is dispatched. On failure, a SearchFlightError with the
 * localized technical message is dispatched instead, and that is the intent type resultsState
 * accepts.
 */
fun validationState(hasRequiredRouteAndDate: Boolean): CoreProcessResult {
    return if (hasRequiredRouteAndDate) {
        CoreProcessResult(effects = listOf(DispatchIntent(SetLoading(true))))
    } else {
        CoreProcessResult(
            effects = listOf(
                DispatchIntent(
                    SearchFlightError(
                        SearchFlightErrorModel(
                            message = LocalizedStrings.getLocalizedString(
                                "tsp.mobile.common.techicalErrorMessage",
                            ),
                        ),
                    ),
                ),
            ),
        )
    }
}

/**
 * The code is trimmed before it is uppercased, so " ab12 " is stored as "AB12". Any earlier
 * promotion-code server error is cleared at the same time, so it does not stay attached to the new
 * code.
 */
fun updatePromoCode(
    nextIntent: ApplyPromotionCode,
    currentTabState: TripTypeState
): CoreProcessResult {
    val normalizedPromoCode = nextIntent.promotionCode.trim().uppercase()
    return CoreProcessResult(
        tab = SearchPanelStateFactory.withSelectionBox(
            currentTabState,
            currentTabState.selectionBoxState.copy(
                promotionCode = normalizedPromoCode,
                promotionCodeServerErrorMessage = "",
            ),
        ),
    )
}

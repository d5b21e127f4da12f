/*
 * Turns search-form actions into new SearchPanelSelectionBoxState values. Each FormAction subtype
 * only holds a payload. The shared reduce switches on the subtype and returns a copy of the
 * previous state with just that action's fields replaced. Dates are kept as formatted strings, so
 * LocalDate values pass through formatDate first. The when is exhaustive over the sealed
 * interface, so a new subtype without a branch fails to compile.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import dateformat.formatDate
import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import app.search.SearchPanelSelectionBoxState
import java.time.LocalDate

/**
 * Defines all possible actions that can modify the state of the search panel.
 */
internal sealed interface FormAction {
    /**
     * A null date is written as an empty string rather than kept, so DatesAndTripType(type, date,
     * null) blanks returnDate.
     */
    fun reduce(oldState: SearchPanelSelectionBoxState): SearchPanelSelectionBoxState {
        // DatesAndTripType also clears all four server messages and resets both inline error codes
        // to -1.
        return when (this) {
            is DatesAndTripType -> oldState.copy(
                tripType = tripType,
                departDate = departingDate?.formatDate() ?: "",
                returnDate = returningDate?.formatDate() ?: "",
                locationServerErrorMessage = "",
                dateServerErrorMessage = "",
                passengerServerErrorMessage = "",
                promotionCodeServerErrorMessage = "",
                odInlineError = -1,
                dateInlineError = -1
            )

            is InlineOdError -> oldState.copy(
                origin = origin,
                destination = destination,
                odInlineError = odInlineError
            )

            is InlineDateError -> {
                // The error code and the dates it goes with change in the same copy.
                oldState.copy(
                    dateInlineError = dateInlineError,
                    departDate = departingDate?.formatDate() ?: "",
                    returnDate = returningDate?.formatDate() ?: ""
                )
            }

            is CabinPaxTextUpdate -> {
                oldState.copy(cabinPaxText = cabinPaxText)
            }

            is PromotionCodeUpdate -> oldState.copy(promotionCode = promotionCode, promotionCodeServerErrorMessage = "")

            is DateErrorType ->
                oldState.copy(odInlineError = odErrorType, dateInlineError = dateErrorType)

            // Clears the same four messages as DatesAndTripType but keeps inline error codes and
            // dates.
            ClearServerFieldErrors -> oldState.copy(
                locationServerErrorMessage = "",
                dateServerErrorMessage = "",
                passengerServerErrorMessage = "",
                promotionCodeServerErrorMessage = ""
            )

            is ValidationMessage -> oldState.copy(locationServerErrorMessage = message)

            is ServerError -> oldState.copy(dateServerErrorMessage = message)

            is BannerMessage -> oldState.copy(passengerServerErrorMessage = message)

            is MessageUpdate -> oldState.copy(promotionCodeServerErrorMessage = message)

            is PriceUpdate ->
                oldState.copy(
                    displayPrice = price,
                    currency = currency
                )
        }
    }

    data object ClearServerFieldErrors : FormAction

    class DatesAndTripType(
        val tripType: TripType,
        val departingDate: LocalDate?,
        val returningDate: LocalDate?
    ) : FormAction

    class InlineOdError(
        val origin: SearchPanelOriginDestination?,
        val destination: SearchPanelOriginDestination?,
        val odInlineError: Int
    ) : FormAction

    class CabinPaxTextUpdate(val cabinPaxText: String) : FormAction

    class PromotionCodeUpdate(val promotionCode: String) : FormAction

    /**
     * The date code comes first; reduce writes it to dateInlineError and the second value to
     * odInlineError.
     */
    class DateErrorType(val dateErrorType: Int, val odErrorType: Int) : FormAction

    class ValidationMessage(val message: String) : FormAction

    /**
     * reduce writes this message to dateServerErrorMessage, while ValidationMessage goes to the
     * location message, BannerMessage to the passenger message and MessageUpdate to the promotion
     * code message.
     */
    class ServerError(val message: String) : FormAction

    class BannerMessage(val message: String) : FormAction

    class MessageUpdate(
        val message: String
    ) : FormAction

    /**
     * Currency comes first; reduce stores price as displayPrice.
     */
    class PriceUpdate(
        val currency: String,
        val price: String
    ) : FormAction

    class InlineDateError(
        val departingDate: LocalDate?,
        val returningDate: LocalDate?,
        val dateInlineError: Int
    ) : FormAction
}

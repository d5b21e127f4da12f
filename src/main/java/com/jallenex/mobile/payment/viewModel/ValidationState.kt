package com.jallenex.mobile.payment.viewModel

/**
 * Outcome of checking the miles input of the Miles Plus Cash sheet, as the sheet shows it.
 */
sealed class ValidationState {
    /** The input is not accepted; [message] is shown to the user. */
    data class ErrorState(val message: String) : ValidationState()
}

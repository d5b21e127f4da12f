/*
 * Events a payment screen can emit: miles text edits, miles focus loss, slider moves, focus
 * changes and validation being shown.
 */
package com.jallenex.mobile.payment.compose

sealed class PaymentEvent {
    data class MilesTextChanged(val value: String) : PaymentEvent()
    data class SliderChanged(val value: Int) : PaymentEvent()
    data class FocusChanged(val isFocused: Boolean) : PaymentEvent()
    data class MilesFocusLost(val value: String) : PaymentEvent()
    data object ValidationShown : PaymentEvent()
}

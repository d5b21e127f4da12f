/*
 * Tells an on-hold booking apart from a confirmed one.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

enum class ConfirmationType {
    BOOKING_ON_HOLD,
    BOOKING_CONFIRMED
}

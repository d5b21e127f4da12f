/*
 * Two home refresh kinds: forced from a call to action, or bookings.
 */
package com.jallenex.mobile.module.home.viewModel

enum class HomeRefreshAction {
    FORCE_REFRESH_FROM_CTA,
    REFRESH_BOOKING,
}

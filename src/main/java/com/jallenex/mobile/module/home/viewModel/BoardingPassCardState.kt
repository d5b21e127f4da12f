package com.jallenex.mobile.module.home.viewModel

/**
 * Which call to action the upcoming-journey card shows for the current booking: get or view the
 * mobile boarding pass, check in, view a rearranged itinerary, or none.
 */
enum class BoardingPassCardState {
    GetMBP,
    ViewMBP,
    CheckInNow,
    ViewRearrangement,
    Hide,
}

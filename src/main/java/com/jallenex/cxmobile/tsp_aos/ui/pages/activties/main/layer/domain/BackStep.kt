package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

/**
 * Where a back press in the booking flow leads. The first segment's screens go back to the search
 * panel; later segments pop to the previous segment's screen.
 */
interface BackStep {
    /** Back from the first segment. */
    data object First : BackStep

    /** Back from any later segment. */
    data object Other : BackStep

    /** Pop the current screen. */
    data object Pop : BackStep
    data object PopBack : BackStep

    /** Pop down to [target], keeping it. */
    data class PopTo(val target: SegmentNavigationTarget) : BackStep {
        val destination get() = target.route
    }

    /** Leave the flow for the book-trip page. */
    data object ToBookTrip : BackStep

    /** Leave the flow for the main booking screen. */
    data object ToMainBooking : BackStep
}

/** What follows once a fare is selected: open [target], or nothing when the flow ends. */
sealed interface NextStep {
    data class Navigate(val target: SegmentNavigationTarget) : NextStep {
        val args get() = target.argument
    }
}

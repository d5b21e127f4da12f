package app.navigation

import android.content.Context

/**
 * Packages external navigation hooks for Itinerary Display UI.
 */
interface ItineraryNavigator {
    /**
     * Opens the Manage Booking menu.
     * @param context Android context for navigation
     */
    fun openManageBooking(context: Context)

    /** Opens the main Search menu. */
    fun openSearch(context: Context)

    /** Opens the Home menu. */
    fun openHome(context: Context)

    /**
     * Opens the upsell page.
     *
     * @param context Android context
     * @param fromUpsell Whether navigation is from upsell tag tap.
     */
    fun openUpsell(context: Context, fromUpsell: Boolean)
}

/*
 * Builds the home screen's bottom navigation items and a few shared helpers: a URL shape check,
 * mappings from transport and flight status codes to display types, and fixed values such as the
 * scroll duration. Each navigation item is created on first read through its getter and then
 * reused, so its title is read from MessageHandler only once per process. The HomeNavigationHelper
 * object at the end forwards to the top-level helpers for callers that use the object name, and
 * turns a navigation target into a tab route event on MainActivity.
 */
package com.jallenex.mobile.module.home.viewModel

import android.app.Activity
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.home.activity.HomeNavigationTarget
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.compose.DisplayFlightStatus
import com.jallenex.mobile.module.home.compose.TransportMode
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import java.util.Objects

/**
 * Each item is built by its create function on first read; the Objects.requireNonNull inside
 * throws if the title message is missing, and that happens at the first getter call, not when the
 * file is loaded.
 */
private val homeDestinationItem: NavigationItem by lazy { createHomeDestination() }
private val bookDestinationItem: NavigationItem by lazy { createBookDestination() }
private val myTripsDestinationItem: NavigationItem by lazy { createMyTripsDestination() }
/**
 * Same route and title as the My Trips item, but with the dot variant as the selected image.
 */
private val myTripsDestinationDot: NavigationItem by lazy { createMyTripsDotDestination() }
private val profileDestinationItem: NavigationItem by lazy { createProfileDestination() }
private val travelDestinationItem: NavigationItem by lazy { createTravelToolsDestination() }


private const val scrollDuration = 1000
private const val CATHAY_MAIN_DOMAIN = "https://www.airline.example"

fun getTravelDestination(): NavigationItem {
    return travelDestinationItem
}

private fun createTravelToolsDestination(): NavigationItem {
    return NavigationItem(
        route = "TRAVEL_TOOLS",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.TravelTools")),
        normalImageRes = R.drawable.category_filled,
        selectedImageRes = R.drawable.category_outlined,
        canSelected = false,
    )
}

fun getBookDestination(): NavigationItem {
    return bookDestinationItem
}

private fun createBookDestination(): NavigationItem {
    return NavigationItem(
        route = "BOOK",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.Book")),
        normalImageRes = R.drawable.flight_filled,
        selectedImageRes = R.drawable.flight_outlined,
    )
}

fun getHomeDestination(): NavigationItem {
    return homeDestinationItem
}

private fun createHomeDestination(): NavigationItem {
    return NavigationItem(
        route = "HOME",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.Home")),
        normalImageRes = R.drawable.home_filled,
        selectedImageRes = R.drawable.home_outlined,
    )
}

fun getMyTripsDestination(): NavigationItem {
    return myTripsDestinationItem
}

private fun createMyTripsDestination(): NavigationItem {
    return NavigationItem(
        route = "MY_TRIPS",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.MyTrips")),
        normalImageRes = R.drawable.cabinbaggage_filled,
        selectedImageRes = R.drawable.cabinbaggage_outlined,
        canSelected = false,
    )
}

private fun createMyTripsDotDestination(): NavigationItem {
    return NavigationItem(
        route = "MY_TRIPS",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.MyTrips")),
        normalImageRes = R.drawable.cabinbaggage_filled,
        selectedImageRes = R.drawable.cabinbaggage_dot_outlined,
        canSelected = false,
    )
}

fun getProfileDestination(): NavigationItem {
    return profileDestinationItem
}

private fun createProfileDestination(): NavigationItem {
    return NavigationItem(
        route = "PROFILE",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.Profile")),
        normalImageRes = R.drawable.profile_filled,
        selectedImageRes = R.drawable.profile_outlined,
        canSelected = false,
    )
}


fun getScrollDuration(): Int {
    return scrollDuration
}


fun getMainDomain(): String {
    return CATHAY_MAIN_DOMAIN
}

/**
 * The pattern allows an optional http or https scheme, one or more labels that each end in a dot,
 * a top-level part of 2 to 6 letters, an optional port of 1 to 5 digits and any path. For example
 * "a.bc/x" matches, while a single label with no dot does not. The regex is compiled again on
 * every call.
 */
fun String.isValidUrl(): Boolean {
    val urlPattern =
        "^((http|https)://)?([a-zA-Z0-9\\-_]+\\.)+[a-zA-Z]{2,6}(:[0-9]{1,5})?(/.*)?$".toRegex()
    return urlPattern.matches(this)
}


/**
 * Two codes map to Train and two to Ferry; any other code, including an empty string, falls back
 * to Flight.
 */
fun String.toTransportType(): TransportMode {
    return when (this) {
        "TRN" -> TransportMode.Train
        "BUS" -> TransportMode.Bus
        "YFT" -> TransportMode.Ferry
        "LCH" -> TransportMode.Ferry
        "TRS" -> TransportMode.Train
        else -> TransportMode.Flight
    }
}

/**
 * Each branch compares with a FlightStatus type string. UN and Cancelled both display as
 * Cancelled, and any unmatched string displays as Normal.
 */
fun String.toFlightStatus(): DisplayFlightStatus = when (this) {
    com.jallenex.mobile.module.home.compose.FlightStatus.Rerouted.type -> DisplayFlightStatus.Rerouted
    com.jallenex.mobile.module.home.compose.FlightStatus.Cancelled.type -> DisplayFlightStatus.Cancelled
    com.jallenex.mobile.module.home.compose.FlightStatus.UN.type -> DisplayFlightStatus.Cancelled
    com.jallenex.mobile.module.home.compose.FlightStatus.Delayed.type -> DisplayFlightStatus.Delayed
    else -> DisplayFlightStatus.Normal
}

/**
 * The helpers above for callers that reach them through the HomeNavigationHelper name.
 */
object HomeNavigationHelper {
    @JvmStatic
    fun isValidUrl(url: String): Boolean = url.isValidUrl()

    @JvmStatic
    fun getScrollDuration(): Int = scrollDuration

    /**
     * Opens the target's tab through the main screen's tab bar. Nothing happens without a host
     * activity or without a pending tab.
     */
    @JvmStatic
    fun navigate(activity: Activity?, target: HomeNavigationTarget) {
        // The route is posted through postRouteEvent called on the MainActivity type itself, so
        // the activity argument is used only as a presence check.
        val tab = target.tab ?: return
        if (activity != null) {
            MainActivity.postRouteEvent(tab)
        }
    }
}

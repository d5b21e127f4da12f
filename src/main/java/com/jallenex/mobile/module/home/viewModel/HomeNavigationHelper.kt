package com.jallenex.mobile.module.home.viewModel

import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.compose.DisplayFlightStatus
import com.jallenex.mobile.module.home.compose.TransportMode
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import java.util.Objects

/**
 * Each item is built once on first access, so titles come from the messages loaded at that moment
 * and do not follow later locale changes.
 */
private val homeDestination: NavigationItem by lazy { createHomeDestination() }
private val bookDestination: NavigationItem by lazy { createBookDestination() }
private val myTripsDestination: NavigationItem by lazy { createMyTripsDestination() }
/**
 * Shares the MY_TRIPS route with the plain item and differs only in the selected icon, which
 * carries a dot.
 */
private val myTripsDestinationDot: NavigationItem by lazy { createMyTripsDotDestination() }
private val profileDestination: NavigationItem by lazy { createProfileDestination() }
private val travelDestination: NavigationItem by lazy { createTravelToolsDestination() }


private const val scrollDuration = 1000
private const val CATHAY_MAIN_DOMAIN = "https://www.airline.example"

fun getTravelDestination(): NavigationItem {
    return travelDestination
}

private fun createTravelToolsDestination(): NavigationItem {
    // requireNonNull throws if the message key has no text, so messages must be loaded before
    // first access.
    return NavigationItem(
        route = "TRAVEL_TOOLS",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.TravelTools")),
        iconRes = R.drawable.category_filled,
        selectedIconRes = R.drawable.category_outlined,
        isSelected = false,
    )
}

fun getBookDestination(): NavigationItem {
    return bookDestination
}

private fun createBookDestination(): NavigationItem {
    return NavigationItem(
        route = "BOOK",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.Book")),
        iconRes = R.drawable.flight_filled,
        selectedIconRes = R.drawable.flight_outlined,
    )
}

fun getHomeDestination(): NavigationItem {
    return homeDestination
}

private fun createHomeDestination(): NavigationItem {
    return NavigationItem(
        route = "HOME",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.Home")),
        iconRes = R.drawable.home_filled,
        selectedIconRes = R.drawable.home_outlined,
    )
}

fun getMyTripsDestination(): NavigationItem {
    return myTripsDestination
}

private fun createMyTripsDestination(): NavigationItem {
    return NavigationItem(
        route = "MY_TRIPS",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.MyTrips")),
        iconRes = R.drawable.cabinbaggage_filled,
        selectedIconRes = R.drawable.cabinbaggage_outlined,
        isSelected = false,
    )
}

private fun createMyTripsDotDestination(): NavigationItem {
    return NavigationItem(
        route = "MY_TRIPS",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.MyTrips")),
        iconRes = R.drawable.cabinbaggage_filled,
        selectedIconRes = R.drawable.cabinbaggage_dot_outlined,
        isSelected = false,
    )
}

fun getProfileDestination(): NavigationItem {
    return profileDestination
}

private fun createProfileDestination(): NavigationItem {
    return NavigationItem(
        route = "PROFILE",
        title = Objects.requireNonNull(MessageHandler.getMessage("newHomescreen.BottomNavBar.Profile")),
        iconRes = R.drawable.profile_filled,
        selectedIconRes = R.drawable.profile_outlined,
        isSelected = false,
    )
}


fun getScrollDuration(): Int {
    return scrollDuration
}


fun getMainDomain(): String {
    return CATHAY_MAIN_DOMAIN
}

fun String.isValidUrl(): Boolean {
    // Scheme is optional and the host needs at least one dot with a 2 to 6 letter TLD, so
    // "example.com/a" matches but "localhost" and IP addresses do not.
    val urlPattern =
        "^((http|https)://)?([a-zA-Z0-9\\-_]+\\.)+[a-zA-Z]{2,6}(:[0-9]{1,5})?(/.*)?$".toRegex()
    return urlPattern.matches(this)
}


fun String.toTransportType(): TransportMode {
    // Any code not listed, including an empty string, falls back to Flight.
    return when (this) {
        "TRN" -> TransportMode.Train
        "BUS" -> TransportMode.Bus
        "YFT" -> TransportMode.Ferry
        "LCH" -> TransportMode.Ferry
        "TRS" -> TransportMode.Train
        else -> TransportMode.Flight
    }
}

fun String.toFlightStatus(): DisplayFlightStatus = when (this) {
    com.jallenex.mobile.module.home.viewModel.FlightStatus.Rerouted.getType() -> DisplayFlightStatus.Rerouted
    com.jallenex.mobile.module.home.viewModel.FlightStatus.Cancelled.getType() -> DisplayFlightStatus.Cancelled
    // The UN status is shown as Cancelled.
    com.jallenex.mobile.module.home.viewModel.FlightStatus.UN.getType() -> DisplayFlightStatus.Cancelled
    com.jallenex.mobile.module.home.viewModel.FlightStatus.Delayed.getType() -> DisplayFlightStatus.Delayed
    else -> DisplayFlightStatus.Normal
}

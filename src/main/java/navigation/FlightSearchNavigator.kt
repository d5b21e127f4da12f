package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.TealiumTracker
import app.fare.model.FareClass
import app.fare.model.TripType
import app.flight.segment.SearchEntryType
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.DeepLinkBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.AutoClickOD
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.module.home.viewModel.TabBarEvent
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.module.vera.CxVeraWebViewActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.utils.DeepLinkHelper
import org.greenrobot.eventbus.EventBus
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * Entry points into the main screen (home and the flight search tab) and the few screens that are
 * opened from anywhere in the app.
 */
object FlightSearchNavigator {
    /** Bundle keys read by the booking panel (TspBookingPanelFragment.onBookingPanelArguments). */
    const val KEY_APPLY_RECENT_SEARCH = "apply_recent_search"
    const val KEY_PREFILL_FLIGHT_SEARCH_MODEL = "PREFILL_FLIGHT_SEARCH_MODEL"
    const val KEY_AUTO_CLICK = "trigger_booking_panel_auto_click"
    const val KEY_RESET_PASSENGERS = "is_reset_passengers_enabled"
    const val KEY_TO_RESIDENCE = "is_to_residence"
    const val KEY_FROM_BRANCH_DEEP_LINK = "is_from_branch_deep_link"
    const val KEY_ITINERARY_SHARE_DATA = "itinerary_share_data"

    /**
     * Starts [targetClass], carrying over the data and extras of a pending deep link so the
     * target can handle it.
     */
    @JvmStatic
    fun navigate(context: Context, targetClass: Class<*>, deepLinkIntent: Intent?) {
        val intent = Intent(context, targetClass)
        deepLinkIntent?.let { deepLink ->
            intent.data = deepLink.data
            deepLink.extras?.let(intent::putExtras)
        }
        start(context, intent)
    }

    /**
     * The screen a deep link that DeepLinkActivity handles directly leads to: the destination
     * DeepLinkHelper keeps for the link (set when its Branch parameters were resolved); null when
     * none is known, and the caller then keeps the intent's own target.
     */
    @JvmStatic
    fun resolveTargetClass(intent: Intent): Class<*>? = DeepLinkHelper.destinationActivity

    /**
     * Returns to the main screen on its home tab, clearing the screens above it.
     */
    @JvmStatic
    fun navigate(context: Context) {
        returnToHome(context, showHomePage = true, clearTop = true)
    }

    /**
     * Brings the main screen to the front. With [showHomePage] the home tab is selected; with
     * [clearTop] the screens above the main screen are closed.
     */
    @JvmStatic
    @JvmOverloads
    fun returnToHome(context: Context, showHomePage: Boolean, clearTop: Boolean = true) {
        val intent = Intent(context, MainActivity::class.java)
        if (showHomePage) {
            intent.putExtra(MainTabNavigator.KEY_TAB_INDEX, MainTab.HOME.value)
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        start(context, intent)
    }

    /**
     * Opens the flight search (book) tab. A prefill model fills the booking panel, and an
     * auto-click opens its origin or destination picker.
     */
    @JvmStatic
    @JvmOverloads
    fun openFlightSearch(
        context: Context,
        isResetPassengersEnabled: Boolean,
        isToResidence: Boolean,
        isFromBranchDeepLink: Boolean = false,
        autoClickOD: AutoClickOD? = null,
        prefillModel: PrefillFlightSearchModel? = null,
    ) {
        val bundle = Bundle()
        bundle.putBoolean(KEY_RESET_PASSENGERS, isResetPassengersEnabled)
        bundle.putBoolean(KEY_TO_RESIDENCE, isToResidence)
        bundle.putBoolean(KEY_FROM_BRANCH_DEEP_LINK, isFromBranchDeepLink)
        if (prefillModel != null) {
            bundle.putBoolean(KEY_APPLY_RECENT_SEARCH, true)
            bundle.putSerializable(KEY_PREFILL_FLIGHT_SEARCH_MODEL, prefillModel)
        }
        if (autoClickOD != null) {
            bundle.putParcelable(KEY_AUTO_CLICK, autoClickOD)
        }
        val bookTab = MainTab.BOOK
        EventBus.getDefault().postSticky(TabBarEvent(bookTab, bundle))
        MainTabNavigator.navigateToTab(context, bookTab.value)
    }

    /**
     * Opens the flight search tab on a shared itinerary: the booking panel gets it as deep-link
     * booking data (TspBookingPanelFragment.onShareItineraryData). Dates are ISO (yyyy-MM-dd); an
     * unknown cabin is economy; the hashes of the shared flights are passed on when present.
     */
    @JvmStatic
    fun openFlightSearchWithDetails(
        context: Context,
        origin: String?,
        destination: String?,
        departureDate: String?,
        returnDate: String?,
        isRoundTrip: Boolean,
        cabinClass: String?,
        adults: Int,
        youngAdults: Int,
        children: Int,
        infants: Int,
        promotionCode: String?,
        departureHash: String?,
        returnHash: String?,
    ) {
        val searchFlightData = SearchFlightData(
            tripType = if (isRoundTrip) TripType.RETURN else TripType.ONE_WAY,
            cabinClass = FareClass.fromClassType(cabinClass) ?: FareClass.ECONOMY,
            originAirportCode = origin.orEmpty(),
            rawOriginAirportCode = origin.orEmpty(),
            originCityName = "",
            originCityCode = "",
            originCountryCode = "",
            destinationAirportCode = destination.orEmpty(),
            rawDestinationAirportCode = destination.orEmpty(),
            destinationCityName = "",
            destinationCityCode = "",
            destinationCountryCode = "",
            departureDate = parseIsoDate(departureDate),
            returningDate = if (isRoundTrip) parseIsoDate(returnDate) else null,
            selectedAdults = adults,
            selectedYoungAdults = youngAdults,
            selectedChildren = children,
            selectedInfants = infants,
            promotionCode = promotionCode?.takeIf { it.isNotEmpty() },
        )
        val bookingData = MainBookingData(
            deepLink = DeepLinkBookingData(
                searchFlightData = searchFlightData,
                hashValues = listOfNotNull(departureHash, returnHash).filter { it.isNotEmpty() },
                from = SearchEntryType.DEEPLINK,
            )
        )
        val bundle = Bundle()
        bundle.putParcelable(KEY_ITINERARY_SHARE_DATA, bookingData)
        val bookTab = MainTab.BOOK
        EventBus.getDefault().postSticky(TabBarEvent(bookTab, bundle))
        MainTabNavigator.navigateToTab(context, bookTab.value)
    }

    private fun parseIsoDate(date: String?): LocalDate? =
        date?.takeIf { it.isNotEmpty() }?.let {
            try {
                LocalDate.parse(it)
            } catch (e: DateTimeParseException) {
                null
            }
        }

    /**
     * Opens the sign-in flow.
     */
    @JvmStatic
    fun openSignIn(context: Context) {
        LrpLoginUtil.launchLogin(context)
    }

    /**
     * Opens [url] in the in-app browser with [title] in its header.
     */
    @JvmStatic
    fun openLink(url: String, title: String, activity: Activity) {
        activity.startActivity(CxWebViewActivity.newIntent(activity, title = title, url = url))
    }

    /**
     * Sends the event [eventName] of a screen hosted by [activity], with [id] as its "event_id"
     * (the key the Tealium helpers give an event's tag id).
     */
    @JvmStatic
    fun trackEvent(id: String, eventName: String, activity: Activity) {
        TealiumTracker.trackEvent(eventName, hashMapOf<String, Any>("event_id" to id))
    }

    /**
     * Opens the Vera assistant page.
     */
    @JvmStatic
    fun openVera(activity: Activity) {
        activity.startActivity(
            CxWebViewActivity.newIntent(activity, activityClass = CxVeraWebViewActivity::class.java)
        )
    }

    /**
     * Starts the given [intent] as it is; with [clearTop] the screens above its target are closed.
     */
    @JvmStatic
    fun navigateWithIntent(context: Context, intent: Intent, clearTop: Boolean) {
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        start(context, intent)
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.AutoClickOD
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.module.home.viewModel.TabBarEvent
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.module.vera.CxVeraWebViewActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import org.greenrobot.eventbus.EventBus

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
        autoClickOD: AutoClickOD? = null,
        prefillModel: PrefillFlightSearchModel? = null,
    ) {
        val bundle = Bundle()
        bundle.putBoolean(KEY_RESET_PASSENGERS, isResetPassengersEnabled)
        bundle.putBoolean(KEY_TO_RESIDENCE, isToResidence)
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

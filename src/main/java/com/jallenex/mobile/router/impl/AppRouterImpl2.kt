/*
 * Routes the app's navigation requests by building intents for booking, seat, check-in, message
 * and error screens, switching main tabs, or handing off to other registered routers. Tab switches
 * post a TabBarEvent on the default EventBus first and then call MainTabNavigator with the tab
 * value. Retrieve-booking, My Trips and current-booking routes go through runAfterCaldaTra, which
 * on MainActivity runs the CaldaTra gate in the activity's lifecycle scope before navigating.
 * openCurrentBooking looks up a booking key through findCompoundKey and opens the MMB hub with it;
 * when there is no key it sends members to My Trips and everyone else to retrieve booking.
 */
package com.jallenex.mobile.router.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import navigation.AppRouter
import navigation.BookingRouter
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.data.ATCRefundRouterData
import com.jallenex.mobile.activities.GenericErrorStopPageActivity
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.caldatra.DefaultCaldaTraLauncher
import com.jallenex.mobile.module.home.caldatra.CaldaTraConfigs
import com.jallenex.mobile.module.home.caldatra.CaldaTraRunner
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.module.home.viewModel.TabBarEvent
import com.jallenex.mobile.module.messagecenter.activities.MessageCenterActivity
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import com.jallenex.mobile.olss.mmb.seatMap.activities.MmbSelectSeatActivity
import com.jallenex.mobile.olss.olci.passengerSelection.OlciPassengersSelectionActivity
import com.jallenex.mobile.services.bookingService.dataProvider.LightweightBookingDataProvider
import kotlinx.coroutines.launch
import app.login.SessionStore
import navigation.MainTabNavigator
import navigation.FlightSearchNavigator
import app.session.PassengerBookingManager
import com.jallenex.mobile.utils.AppCacheUtils
import org.greenrobot.eventbus.EventBus
import app.services.AppServiceLocator

class AppRouterImpl2 : AppRouter {

    /**
     * One runner, built from the My Trips config provider and the default launcher, gates
     * openCurrentBooking, openRetrieveBooking and openMyTrips through runAfterCaldaTra for the
     * lifetime of this router.
     */
    private val myTripsCaldaTraGate =
        CaldaTraRunner(
            CaldaTraConfigs.MyTripsCaldaTraConfigProvider,
            DefaultCaldaTraLauncher(),
        )

    private fun startRetrievePage(
        context: Context,
        bundle: Bundle?,
    ) {
        val retrieveIntent = Intent(context, RetrievePageActivity::class.java)
        // A null bundle leaves the intent without extras.
        bundle?.let(retrieveIntent::putExtras)

        context.startActivity(retrieveIntent)
    }

    private fun routeToBooking(
        context: Context,
        routeEvent: String,
        bookingKey: String,
    ) {
        // The route event and booking key are passed on as given, and the remaining arguments are
        // fixed as an empty string, two nulls and false.
        Router.get(BookingRouter::class.java).openMmbHubWithParams(context, routeEvent, bookingKey, "", null, null, false)
    }

    private fun startMyTrips(
        bundle: Bundle?,
        context: Context,
    ) {
        val mytripsTab = MainTab.MY_TRIPS
        val mytripsTabEvent = TabBarEvent(mytripsTab, bundle)
        // The bundle travels only inside the posted TabBarEvent; navigateToTab receives just the
        // tab value.
        EventBus.getDefault().post(mytripsTabEvent)
        MainTabNavigator.navigateToTab(context, mytripsTab.value)
    }

    override fun openSelectSeat(
        context: Context,
        seatMapEntryPoint: Int,
        bookingSegmentId: String,
        bookingSegmentPaxId: String,
        selectSeatBundle: Bundle,
    ) {
        // With CLEAR_TOP, an instance of the seat activity already in the task has the activities
        // above it removed instead of a second copy being stacked.
        val intent =
            Intent(context, MmbSelectSeatActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        // The caller's bundle is changed in place and then nested whole under "selectSeatBundle"
        // rather than merged into the intent's own extras.
        selectSeatBundle.putString("selected_booking_segment_id", bookingSegmentId)
        selectSeatBundle.putString("selected_booking_segment_pax_id", bookingSegmentPaxId)
        // The entry point is written from the seatMapEntryPoint argument.
        selectSeatBundle.putInt("seatMapEntryPoint", seatMapEntryPoint)
        intent.putExtra("selectSeatBundle", selectSeatBundle)
        context.startActivity(intent)
    }

    override fun openCurrentBooking(
        context: Context,
        openBy: String,
    ) {
        // The blank check also covers a null key; findCompoundKey itself returns only a non-blank
        // key or null.
        val bookingCompoundKey: String? = findCompoundKey(context)
        if (!bookingCompoundKey.isNullOrBlank()) {
            runAfterCaldaTra(context) { routeToBooking(context, openBy, bookingCompoundKey) }
        } else {
            if (SessionStore.isLoggedIn(context) && SessionStore.isMember(context)) {
                // Going through the Router registry rather than this instance means the registered
                // AppRouter decides how My Trips opens.
                Router.get(AppRouter::class.java).openMyTrips(context, null)
            } else { // not a logged-in member
                Router.get(AppRouter::class.java).openRetrieveBooking(context, null)
            }
        }
    }

    override fun openMessageCenter(
        context: Context,
        extras: Bundle?,
        requestCode: Int,
    ) {
        // The context is cast to Activity below for startActivityForResult, so a non-Activity
        // context throws ClassCastException.
        val intent = Intent(context, MessageCenterActivity::class.java)
        extras?.let { intent.putExtras(it) }
        (context as Activity).startActivityForResult(intent, requestCode)
    }

    override fun openRetrieveBooking(
        context: Context,
        bundle: Bundle?,
    ) {
        runAfterCaldaTra(context) { startRetrievePage(context, bundle) }
    }

    override fun openOlciPassengersSelection(
        context: Context,
        journeyId: String?,
        isSelectPax: Boolean?,
        bookingSegmentCompoundKey: String?,
    ) {
        val olciPassengersSelectionIntent = Intent(context, OlciPassengersSelectionActivity::class.java)

        olciPassengersSelectionIntent.run {
            putExtra("journeyId", journeyId)
            putExtra("isSelectPax", isSelectPax)
            putExtra("booking_segment_compound_key", bookingSegmentCompoundKey)
            // Assigning flags replaces any flags already set, and NEW_TASK lets a non-Activity
            // context start the screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(olciPassengersSelectionIntent)
    }

    override fun openBookTab(context: Context) {
        val bookTab = MainTab.BOOK
        val bookTabEvent = TabBarEvent(bookTab, null)
        EventBus.getDefault().post(bookTabEvent)
        MainTabNavigator.navigateToTab(context, bookTab.value)
    }

    override fun openAtcRefund(
        context: Context,
        pnr: String,
        lastName: String,
        traceId: String,
    ) {
        // When the locator returns no router service, the call does nothing.
        AppServiceLocator
            .getRouterService()
            ?.navigateToRefundResult(
                context,
                ATCRefundRouterData(pnr, lastName, traceId),
            )
    }

    override fun openGenericErrorStopPage(
        context: Context,
        title: String?,
        errorMessage: String?,
        pageContent: String?,
        keyErrorSource: Int?,
        keyErrorType: String?,
    ) {
        val errorIntent = Intent(context, GenericErrorStopPageActivity::class.java)

        errorIntent.run {
            putExtra("pageTitle", title)
            // TextUtils.isEmpty is true for both null and "", so an empty message or content
            // leaves its extra absent, while title, error source and type are written even when
            // null.
            if (!TextUtils.isEmpty(errorMessage))
                putExtra("errorMsg", errorMessage)
            if (!TextUtils.isEmpty(pageContent))
                putExtra("pageContent", pageContent)
            putExtra("KEY_ERROR_SOURCE", keyErrorSource)
            putExtra("ERROR_TYPE", keyErrorType)
        }
        context.startActivity(errorIntent)
    }

    override fun openHome(context: Context) {
        val homeIntent = Intent(context, MainActivity::class.java)
        context.startActivity(homeIntent)
    }

    override fun openMyTrips(
        context: Context,
        bundle: Bundle?,
    ) {
        runAfterCaldaTra(context) { startMyTrips(bundle, context) }
    }

    override fun close(activity: Activity) {
        // The passed activity is not finished here; closing only switches to the Book tab.
        openBookTab(activity)
    }

    override fun navigate(activity: Activity) {
        FlightSearchNavigator.returnToHome(activity, showHomePage = true, clearTop = true)
    }

    /**
     * A staff booking marks the stored profile first; a blank journey id is not looked up, but the
     * passenger selection still opens with it.
     */
    override fun openJourneyDetail(
        context: Context,
        journeyId: String?,
        staffBooking: Boolean,
        airlineBookCode: String?,
    ) {
        if (staffBooking) {
            // The profile is read, flagged and saved back before the passenger selection opens.
            val profile = AppCacheUtils.getStoredUserProfile()
            profile.isStaffBooking = true
            AppCacheUtils.saveUserProfile(profile)
        }
        if (!journeyId.isNullOrBlank()) {
            PassengerBookingManager.getInstance().withJourneyId(journeyId)
        }
        // isSelectPax is always false here, and the airline book code fills the booking segment
        // compound key slot.
        openOlciPassengersSelection(context, journeyId, false, airlineBookCode)
    }

    fun findCompoundKey(context: Context): String? {
        // A key from the ancillary booking model wins even when the user is logged out.
        ancillaryBookingCompoundKey()?.let { return it }

        if (!SessionStore.isLoggedIn(context)) {
            return null
        }

        // Members get their current booking from the check-in helper, and other logged-in users
        // get the lightweight booking.
        val booking =
            if (SessionStore.isMember(context)) {
                BookingCheckInHelper.findCurrentBooking(context)
            } else {
                LightweightBookingDataProvider.getInstance(context).getLightBooking()
            }

        // A missing booking, a missing key or a blank key all yield null.
        return booking?.compoundKey?.takeIf { it.isNotBlank() }
    }

    private fun ancillaryBookingCompoundKey(): String? =
        AncillaryDataManager
            .getCurrentBookingModel()
            ?.compoundKey
            ?.takeIf { it.isNotBlank() }

    /**
     * The queue runs only when started from MainActivity; from any other context the action runs
     * at once. Inside the coroutine the action waits for runCaldaTraFlow to return, and it is
     * cancelled with the activity's lifecycle.
     */
    fun runAfterCaldaTra(
        context: Context,
        action: () -> Unit,
    ) {
        // The safe cast yields null for every other context, including other activities.
        val activity = context as? MainActivity

        if (activity != null) {
            activity.lifecycleScope.launch {
                myTripsCaldaTraGate.runCaldaTraFlow(activity)

                action()
            }
        } else {
            // Without MainActivity the gate is skipped and the action runs synchronously on the
            // calling thread.
            action()
        }
    }
}

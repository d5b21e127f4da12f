package com.jallenex.mobile.module.home.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.dataModel.olci.common.PassengerIndexModel
import com.jallenex.mobile.handlers.LocalizedStrings
import com.jallenex.mobile.module.home.viewModel.HomeViewModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory
import com.jallenex.mobile.utils.AppCacheUtils
import com.jallenex.mobile.utils.PreferenceStore
import navigation.AppRouter
import navigation.BookingRouter
import navigation.MmbOpenSource
import app.session.PassengerBookingManager

/**
 * Centralizes booking navigation logic.
 * Handles employee check-in popups, navigating to the home page for the next unflown
 * segment, booking-page routing, and OLCI check-in navigation.
 */
object BookingNavigator {

    /**
     * This placeholder in the within-72-hours description is replaced by the hour count.
     */
    private const val REPLACE_HOUR_TAG = "{{hour}}"
    private const val MINUTES_PER_HOUR = 60

    /**
     * Navigation entry point from the home screen.
     * Resolves staff vs. standard booking routing and opens the appropriate screen.
     *
     * @param activity The host activity
     * @param homeViewModel ViewModel holding current booking and segments
     * @param compoundKey Booking compound key passed to the booking page
     */
    fun navigateFromHome(
        activity: FragmentActivity,
        homeViewModel: HomeViewModel,
        compoundKey: String?
    ) {
        val booking = homeViewModel.currentBooking

        // Staff Booking handling
        val isStaffBooking = BookingCheckInHelper.isStaffBooking(booking)
        if (isStaffBooking) {
            if (!BookingCheckInHelper.isPrimaryCheckedIn(booking) &&
                !BookingCheckInHelper.isStandBy(booking) &&
                BookingCheckInHelper.canCheckIn(booking)
            ) {
                return
            }
            if (BookingCheckInHelper.hasNoJourney(booking)) {
                showEmployeePopup(activity, false)
                return
            }
            if (BookingCheckInHelper.hasCheckInTimeLimit(booking)) {
                // The open time limit from the first journey is converted to whole hours by
                // integer division, so 150 becomes 2.
                val timeDiff = booking?.cprJourneys?.firstOrNull()
                    ?.openCloseTime?.openTimeLimit
                    ?.div(MINUTES_PER_HOUR)
                showEmployeePopup(activity, true, timeDiff.toString())
                return
            }
            if ((BookingCheckInHelper.isPrimaryCheckedIn(booking) || BookingCheckInHelper.isStandBy(booking)) &&
                BookingCheckInHelper.isOpenToCheckIn(booking)
            ) {
                openOlciConfirmation(activity, booking)
                return
            }
        }

        // Normal booking navigation to home page (or staff default flow)
        val segments = homeViewModel.getCurrentBookingSegments()
        // The first segment not yet flown is opened. If every segment is flown, or there are no
        // segments, the key is empty.
        val segmentKeyToOpen = segments?.firstOrNull { !it.isFlown }?.identifier.orEmpty()
        openHomePage(activity, compoundKey, segmentKeyToOpen)
    }

    /**
     * Opens booking management page.
     *
     * @param context Android context
     * @param compoundKey Booking compound key
     * @param segmentKey Segment to display
     */
    fun openHomePage(context: Context, compoundKey: String?, segmentKey: String?) {
        // A null compound key is sent to the booking router as an empty string. The segment key is
        // passed as given.
        Router.get(BookingRouter::class.java)
            .openMmbHubWithParams(
                context,
                MmbOpenSource.HOME_PAGE.name,
                compoundKey.orEmpty(),
                null,
                segmentKey,
                null,
                false
            )
    }

    /**
     * Marks the stored profile as a staff booking and launches the OLCI (Online Check-In)
     * confirmation screen for the booking's first journey.
     *
     * @param context Android context
     * @param bookingModel MMB booking containing journeys and segments
     */
    fun openOlciConfirmation(context: Context, bookingModel: MmbBookingModel?) {
        // The stored profile is flagged as a staff booking before anything else, even when the
        // steps below return early.
        val profile = AppCacheUtils.getStoredUserProfile()
        profile.isStaffBooking = true
        AppCacheUtils.saveUserProfile(profile)

        val manager = PassengerBookingManager.getInstance()
        // The manager's booking model is set before the null and journey checks, so a null booking
        // also clears it.
        manager.acceptanceBookingModel = bookingModel
        if (bookingModel == null) return
        val journeyId = bookingModel.cprJourneys?.firstOrNull()?.journeyId ?: return
        // Navigation stops when the manager has no journey matching the first journey id.
        if (manager.withJourneyId(journeyId) == null) return

        // Passenger picks are cleared and rebuilt from the first segment only. Passengers without
        // an id are skipped, but their position still uses up an index.
        val pickPassengers = PassengerBookingManager.getInstance().pickPassengers
        pickPassengers.clear()
        val cacheList = mutableMapOf<String, PassengerIndexModel>()
        bookingModel.segments?.firstOrNull()?.segmentPassengers?.forEachIndexed { index, passenger ->
            val passengerId = passenger?.passengerId ?: return@forEachIndexed
            pickPassengers[passengerId] = ArrayList()
            val indexModel = PassengerIndexModel().apply {
                sortIndex = index
                // Indexes are 1-based labels, so the third passenger becomes "P3" with sortIndex
                // 2. Only the first infant is linked.
                passengerIndex = "P${index + 1}"
                uniqueCustomerId = passengerId
                passenger.infants?.firstOrNull()?.let { infant -> infantId = infant.passengerId }
            }
            cacheList[passengerId] = indexModel
        }
        // The index map is saved before the passengers are refreshed and before the confirmation
        // screen starts.
        PreferenceStore.setPassengerIndexMap(context, cacheList)
        val passengerManager = PassengerBookingManager.getInstance()
        passengerManager.setDisplayPassengerInfo(passengerManager.buildPassengerInfoForJourney(bookingModel, journeyId))
        context.startActivity(Intent(context, OlciConfirmationActivity::class.java))
    }

    /**
     * Opens the journey detail page for the booking's first segment.
     *
     * @param context Android context
     * @param currentBooking MMB booking containing journeys and segments
     * @param staffBooking True to mark the stored profile as a staff booking
     */
    fun openJourneyDetail(
        context: Context,
        currentBooking: MmbBookingModel,
        staffBooking: Boolean
    ) {
        if (staffBooking) {
            val profile = AppCacheUtils.getStoredUserProfile()
            profile.isStaffBooking = true
            AppCacheUtils.saveUserProfile(profile)
        }

        val segments = currentBooking.segments
        val primarySegment = segments?.firstOrNull()

        // A blank segment journey id falls back to the first journey's id, and then to an empty
        // string.
        val journeyId = primarySegment?.journeyId
            ?.takeIf { it.isNotBlank() }
            ?: currentBooking.cprJourneys?.firstOrNull()?.journeyId.orEmpty()

        // The key is chosen in this order: the segment identifier, then the booking's
        // first-segment key, then one generated from the booking compound key. The result is an
        // empty string when none of these is non-blank.
        val compoundKey = primarySegment?.identifier
            ?.takeIf { it.isNotBlank() }
            ?: currentBooking.firstSegmentCompoundKey
                ?.takeIf { it.isNotBlank() }
            ?: primarySegment?.let { segment ->
                currentBooking.compoundKey
                    ?.takeIf { it.isNotBlank() }
                    ?.let { segment.generateIdentifier(currentBooking.compoundKey) }
            }.orEmpty()

        val manager = PassengerBookingManager.getInstance()
        manager.acceptanceBookingModel = currentBooking
        // A blank journey id is not looked up, but the detail page still opens with it.
        if (journeyId.isNotBlank()) {
            manager.withJourneyId(journeyId)
        }

        Router.get(AppRouter::class.java)
            .openOlciPassengersSelection(context, journeyId, false, compoundKey)
    }

    /**
     * Shows employee-specific check-in eligibility popups.
     * Supports the 72-hour window (before/within).
     *
     * @param activity Host activity for dialog display
     * @param withIn72hours True if within the 72-hour window
     * @param timeDiff Hours value inserted into the description (e.g., "48")
     */
    fun showEmployeePopup(activity: Activity, withIn72hours: Boolean, timeDiff: String = "") {
        val header = if (withIn72hours)
            LocalizedStrings.getString("newHomescreen.employee.withinD72.popupheader")
        else LocalizedStrings.getString("newHomescreen.employee.beforeD72.popupheader")
        // Only the within-72-hours text has the hour placeholder replaced. The before-72-hours
        // text is used as is.
        val desc = if (withIn72hours)
            LocalizedStrings.getString("newHomescreen.employee.withinD72.popupdescription")
                .replace(REPLACE_HOUR_TAG, timeDiff)
        else LocalizedStrings.getString("newHomescreen.employee.beforeD72.popupdescription")

        DialogFactory(activity).newBuilder()
            .setTitle(header)
            .setMessage(desc)
            .setPositiveStr(LocalizedStrings.getString("newHomescreen.employee.popupCTAbutton"))
            .setCancelable(true)
            .show()
    }
}

/*
 * Runs a late sign-in flow for a booking. cacheLateSignInBooking stores the primary passenger, PNR
 * and e-ticket in a companion-level field. startLateSignIn reads that field, checks the signed-in
 * member against the booking, and sends an add-booking request; on success it stores the returned
 * token and submits a manual retrieve-detail action. Outcomes reach the screen through
 * navigationAction followed by shouldFinishActivity, and both navigation exits clear the cache.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.shareUtils.hvDependence.helpers.BaseHandler
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import app.session.PassengerBookingManager
import app.login.SessionStore
import app.booking3.AppUtils
import localization.LocalizedStrings
import booking.action.RetrieveBookingAction

class LateSignInViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The action string picks the destination: the my-book route carries only a bundle, while the
     * hub route uses openBy and bookingCompoundKey.
     */
    data class NavigationAction(
        val action: String,
        val bundle: Bundle? = null,
        val openBy: String? = null,
        val bookingCompoundKey: String? = null
    ) {
        companion object {
            const val ACTION_NAVIGATE_TO_MY_BOOK_PAGE = "ACTION_NAVIGATE_TO_MY_BOOK_PAGE"
            const val ACTION_NAVIGATE_TO_MMB_HUB = "ACTION_NAVIGATE_TO_MMB_HUB"
        }
    }

    /**
     * Set to true right after navigationAction in each exit, so an observer receives the
     * destination before finishing.
     */
    val shouldFinishActivity: MutableLiveData<Boolean> = MutableLiveData()
    val navigationAction: MutableLiveData<NavigationAction> = MutableLiveData()

    /**
     * Created in startLateSignIn and dropped in onCleared; while it is null, addBooking sends
     * nothing and the retrieve step does nothing.
     */
    private var mmbDataHelper: MmbHubHelper? = null
    private var loadingDialogHelper: CXLoadingDialogHelper? = null

    companion object {
        data class LateSignInBookingCache(
            val primaryPax: BookingSegmentPassenger,
            val pnr: String,
            val eTicket: String
        )

        /**
         * Lives in the companion, so it is shared by every instance and outlives a single view
         * model until an exit or clearLateSignInCache nulls it.
         */
        private var lateSignInBookingCache: LateSignInBookingCache? = null
    }

    /**
     * Unlike the hub exit, this one also expires the summary cache.
     */
    private fun navigateToMyBookPage(bundle: Bundle? = null) {
        loadingDialogHelper?.hideLoadingDialog()
        LrpInfoManager.reset()
        lateSignInBookingCache = null
        mmbDataHelper?.expireSummaryCache()
        navigationAction.value = NavigationAction(NavigationAction.ACTION_NAVIGATE_TO_MY_BOOK_PAGE, bundle)
        shouldFinishActivity.value = true
    }

    /**
     * Public exit to the hub; it keeps the summary cache and passes the key back so the hub can
     * reopen that booking.
     */
    fun navigateToMmbHubOnFailure(bookingCompoundKey: String) {
        loadingDialogHelper?.hideLoadingDialog()
        LrpInfoManager.reset()
        lateSignInBookingCache = null
        navigationAction.value = NavigationAction(
            action = NavigationAction.ACTION_NAVIGATE_TO_MMB_HUB,
            openBy = "MMB_HUB_FFP_LATE_SIGN_IN_RETRIEVE_BOOKING_FAIL",
            bookingCompoundKey = bookingCompoundKey
        )
        shouldFinishActivity.value = true
    }

    fun hideLoadingDialog() {
        loadingDialogHelper?.hideLoadingDialog()
    }

    /**
     * Hides the dialog before releasing the context-bound helpers, which both came from the
     * context passed to startLateSignIn.
     */
    override fun onCleared() {
        loadingDialogHelper?.hideLoadingDialog()
        loadingDialogHelper = null
        mmbDataHelper = null
        super.onCleared()
    }

    fun startLateSignIn(context: Context) {
        val helper = MmbHubHelper(context)
        mmbDataHelper = helper

        loadingDialogHelper = CXLoadingDialogHelper(context).initLoadingDialog(null, false)
        loadingDialogHelper?.showLoadingDialog(LocalizedStrings.getLocalizedString("common.loading"), "")

        // Null when cacheLateSignInBooking was never called or found no passenger; every later
        // field then falls back to an empty string.
        val cache = lateSignInBookingCache

        // The cached pnr may hold either a booking reference or a compound key, so both lookups
        // are tried.
        val booking = mmbDataHelper?.getBookingByCompoundKey(cache?.pnr)
            ?: mmbDataHelper?.findBookingByPnr(cache?.pnr)

        // A missing or blank companyId counts as absent, e.g. " " gives false, and then the
        // membership check is skipped.
        val hasCompanyId = !(cache?.primaryPax?.ffpInfo?.companyId ?: "").isBlank()
        if (hasCompanyId && !hasMatchingMembership(booking, context)) {
            navigateToMyBookPage()
            return
        }

        // Each field prefers the freshly looked-up booking, then the cache, then an empty string;
        // hasCompanyId is passed through as the last argument.
        val addBookingRequest = AddBookingRequest(
            cache?.primaryPax?.familyName ?: "",
            cache?.primaryPax?.givenName ?: "",
            booking?.bookingReference?.takeIf { it.isNotBlank() } ?: cache?.pnr ?: "",
            booking?.geteTicketNumber()?.takeIf { it.isNotBlank() } ?: cache?.eTicket ?: "",
            hasCompanyId
        )

        addBooking(addBookingRequest, cache?.pnr ?: "")
    }

    fun addBooking(request: AddBookingRequest, bookingCompoundKey: String) {
        // No request is sent, and nothing is navigated, when startLateSignIn has not run or the
        // view model was cleared.
        val helper = mmbDataHelper ?: return
        helper.addBooking(request, object : MmbHubHelper.MmbHelperCallback<AddBookingResponse> {
            override fun onSuccess(response: AddBookingResponse) {
                // A blank token skips saving, but retrieval still runs and then identifies the
                // booking by PNR and e-ticket instead.
                val bookingToken = response.bookingToken.orEmpty()
                if (bookingToken.isNotBlank()) {
                    PassengerBookingManager.getInstance().bookingToken = bookingToken
                    val existingBooking: MmbBookingModel? = mmbDataHelper?.getBookingByCompoundKey(bookingCompoundKey)
                        ?: mmbDataHelper?.findBookingByPnr(bookingCompoundKey)
                    if (existingBooking != null) {
                        val compoundKey = existingBooking.compoundKey
                        if (!compoundKey.isNullOrBlank()) {
                            // Saved only when the booking is found locally and has a non-blank
                            // compound key.
                            mmbDataHelper?.saveBookingIdentifiers(compoundKey, bookingToken)
                        }
                    }
                }
                retrieveManualBookingDetail(bookingCompoundKey, bookingToken)
            }

            override fun onFailure(
                errorType: Int,
                errors: RetrofitErrorModel?,
                throwable: Throwable?,
                response: AddBookingResponse?
            ) {
                // Every failure type takes the same route, flagged in the bundle for the my-book
                // page.
                navigateToMyBookPage(Bundle().apply {
                    putBoolean("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL", true)
                })
            }

            override fun onComplete() = Unit
        })
    }

    fun retrieveManualBookingDetail(bookingCompoundKey: String, bookingTokenFromAddBooking: String?) {
        BaseHandler.refreshSignInId()

        val action = RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL")
        val cache = lateSignInBookingCache
        val booking = mmbDataHelper?.getBookingByCompoundKey(bookingCompoundKey)
            ?: mmbDataHelper?.findBookingByPnr(bookingCompoundKey)

        val manualPrimary = cache?.primaryPax
        val manualFamilyName = manualPrimary?.familyName ?: ""
        val manualGivenName = manualPrimary?.givenName ?: ""

        // With a token, PNR and e-ticket are left unset; they are used only when the add-booking
        // step yielded no token.
        if (!bookingTokenFromAddBooking.isNullOrBlank()) {
            action.setBookingToken(bookingTokenFromAddBooking)
        } else {
            // Fallback order: the booking's reference, then the cached pnr, then the key itself.
            action.setPnr(
                booking?.bookingReference?.takeIf { it.isNotBlank() }
                    ?: cache?.pnr?.takeIf { it.isNotBlank() }
                    ?: bookingCompoundKey
            )
            action.setETicket(booking?.geteTicketNumber()?.takeIf { it.isNotBlank() } ?: cache?.eTicket ?: "")
        }

        // In reorder locales the names are swapped, so the family-name field receives the given
        // name.
        if (AppUtils.isReorderLocale) {
            action.setFamilyName(manualGivenName)
            action.setGivenName(manualFamilyName)
        } else {
            action.setFamilyName(manualFamilyName)
            action.setGivenName(manualGivenName)
        }

        // No callback is attached here, so this method neither hides the dialog nor navigates.
        mmbDataHelper?.submitRequestIfOnline(action)
    }

    /**
     * Uses its own helper, so it works before startLateSignIn. If the booking or its first
     * passenger is missing, it returns and leaves any earlier cache in place.
     */
    fun cacheLateSignInBooking(context: Context, bookingCompoundKey: String) {
        val h = MmbHubHelper(context)
        val booking = h.getBookingByCompoundKey(bookingCompoundKey) ?: return
        val primaryPax = booking.segments?.firstOrNull()?.segmentPassengers?.firstOrNull() ?: return
        // The primary passenger is the first passenger of the first segment.
        lateSignInBookingCache = LateSignInBookingCache(
            primaryPax = primaryPax,
            pnr = booking.bookingReference?.takeIf { it.isNotBlank() } ?: bookingCompoundKey,
            eTicket = booking.geteTicketNumber().orEmpty()
        )
    }

    fun clearLateSignInCache() {
        lateSignInBookingCache = null
    }

    private fun getPassengersSequence(segment: BookingSegment): Sequence<BookingSegmentPassenger> {
        return segment.segmentPassengers.orEmpty().asSequence()
    }

    /**
     * True if any passenger in any segment has a membershipNumber equal to the session member id;
     * a null booking or no segments gives false. Both sides being null also compares equal.
     */
    fun hasMatchingMembership(booking: MmbBookingModel?, context: Context): Boolean {
        return booking?.segments.orEmpty().asSequence()
            .flatMap { getPassengersSequence(it) }
            .any { it.ffpInfo?.membershipNumber == SessionStore.getMemberId(context) }
    }
}

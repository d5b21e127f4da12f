/*
 * Keeps process-wide booking state in a singleton and connects the booking flow's route and
 * passenger data to the manage-booking sign-in and retrieval paths. Callers set the status, token
 * and pending new-trip booking through setters. commitNewTripBooking then uses up the pending
 * booking: it signs in by booking reference, saves the booking and clears it. retrieveMmbBooking
 * builds a query from the current order and a stored booking token. It sends the result through
 * MmbBookingCallback, which records the returned token before calling the success lambda. Both
 * openRetrievePage and commitNewTripBooking first log out any signed-in user.
 */
package com.jallenex.mobile.module.ndcBooking.dataManager

import android.content.Context
import android.content.Intent
import androidx.collection.ArrayMap
import app.booking2.MmbMemberSummaryPrefs
import com.jallenex.mobile.common.helper.SignInHelper
import com.jallenex.mobile.olss.bookingService.dataModel.BookingRequestDataModel
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataProvider.MmbBookingDataProvider
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import com.jallenex.mobile.utils.AppCacheUtils
import com.jallenex.mobile.utils.AppUtils as LoginStateUtils
import app.login.LoginDataModel
import app.login.SessionStore
import app.services.AppServiceLocator
import app.booking3.AppUtils
import retrofit2.Response
import app.booking4.BookingRefreshManager

object NdcBookingManager {
    /**
     * Outcome of the latest manage-booking action, split by member versus non-member and, for
     * non-members, by whether a booking sign-in is active; this object only stores and returns it,
     * starting at NORMAL.
     */
    enum class MmbStatus {
        NORMAL, MEMBER_BOOKING_SUCCESS, MEMBER_BOOKING_FAILED, NON_MEMBER_BOOKING_SUCCESS, NON_MEMBER_BOOKING_FAILED,
        NON_MEMBER_BOOKING_SUCCESS_WITH_BOOKING_LOGGED_IN, NON_MEMBER_BOOKING_FAILED_WITH_BOOKING_LOGGED_IN
    }

    private var mmbStatus = MmbStatus.NORMAL
    private var currentBookingCompoundKey = ""
    /**
     * Null until set; MmbBookingCallback overwrites it with the token from each error-free
     * retrieval response.
     */
    private var currentBookingToken: String? = null
    /**
     * Pending booking for commitNewTripBooking, which resets it to null after saving, so each set
     * leads to at most one commit.
     */
    private var newTripMmbBookingDetail: MmbBookingModel? = null
    private var paymentPassengerIdList = ArrayList<String>()

    fun setCurrentBookingCompoundKey(compoundKey: String) {
        currentBookingCompoundKey = compoundKey
    }

    fun setCurrentBookingToken(tokenparam: String?) {
        currentBookingToken = tokenparam
    }

    fun getCurrentBookingToken() = currentBookingToken

    fun setMmbStatus(status: MmbStatus) {
        mmbStatus = status
    }

    fun getMmbStatus() = mmbStatus

    fun setNewTripMmbBookingDetail(data: MmbBookingModel?) {
        newTripMmbBookingDetail = data
    }

    fun openRetrievePage(context: Context, retrieveBookingEntryPage: String?) {
        if (LoginStateUtils.isSignedIn()) {
            LoginStateUtils.logout(context, false)
        }
        val intent = Intent(context, RetrievePageActivity::class.java)
        val routeData = AppServiceLocator.getDataService()?.routeData
        val retrieveBookingPrefill = RetrievePageActivity.RetrieveBookingPrefill()
        // Each prefill field falls back to an empty string when the data service, route data,
        // passenger list or first passenger is missing.
        val firstPassenger = routeData?.passengers?.getOrNull(0)
        retrieveBookingPrefill.setFamilyName(firstPassenger?.surname ?: "")
        retrieveBookingPrefill.setGivenName(
            firstPassenger?.givenName ?: ""
        )
        retrieveBookingPrefill.setRloc(routeData?.bookingID ?: "")
        intent.putExtra("retrieveBookingPrefill", retrieveBookingPrefill)
        if (retrieveBookingEntryPage != null)
            intent.putExtra("retrieveBookingEntryPage", retrieveBookingEntryPage)
        context.startActivity(intent)
    }

    // Signs in with the new trip's booking reference and stores the pending booking
    fun commitNewTripBooking(context: Context) {
        // Logout runs even when there is no pending booking, so calling this with nothing set
        // still signs the user out.
        if (LoginStateUtils.isSignedIn()) {
            LoginStateUtils.logout(context, false)
        }
        val routeData = AppServiceLocator.getDataService()?.routeData
        val mmbBookingDetail = newTripMmbBookingDetail as? MmbBookingModel
        // Without both a pending booking and route data, nothing is saved and the pending booking
        // is kept for a later call.
        if (mmbBookingDetail != null && routeData != null) {
            val loginDataModel = LoginDataModel()
            loginDataModel.loginType = "rloc"
            val firstPassenger = routeData.passengers.getOrNull(0)
            loginDataModel.familyName = firstPassenger?.surname
            loginDataModel.givenName = firstPassenger?.givenName
            loginDataModel.rloc = routeData.bookingID
            loginDataModel.eticketNumber = ""
            loginDataModel.userDisplayName =
                AppUtils.formatName(
                    firstPassenger?.titleName ?: "",
                    firstPassenger?.givenName ?: "",
                    firstPassenger?.surname ?: ""
                )
            AppCacheUtils.saveUserProfile(loginDataModel)
            // The sign-in id is stored before getSignInId reads it back for the booking, so this
            // call must come before setSigninID.
            SignInHelper.storeSignInId()
            SessionStore.setLoggedIn(context, true)
            SessionStore.setMember(context, false)
            mmbBookingDetail.setSigninID(SignInHelper.getSignInId())
            MmbHubHelper(context).mMMBBookingDataManager.saveBooking(mmbBookingDetail)
            newTripMmbBookingDetail = null
        }
    }

    fun retrieveMmbBooking(context: Context, onSuccess: (MmbBookingModel) -> Unit, onFail: () -> Unit) {
        // A missing order returns without calling either lambda, so the caller gets no onFail
        // then; a blank or missing stored token does call onFail.
        val orderDetail = AppServiceLocator.getDataService()?.passengerData?.orderDetail ?: return
        val queryParam = ArrayMap<String, Any?>()
        val bookingToken = MmbMemberSummaryPrefs.getBookingToken(context)
        if (bookingToken.isNullOrBlank()) {
            onFail()
            return
        }

        val firstTraveler = orderDetail.travelers.firstOrNull()
        // Name keys are added only when the first traveler has a name object; otherwise the query
        // carries just rloc, a blank eticketNumber, the token and clearCache.
        if (firstTraveler?.name != null) {
            queryParam["familyName"] = firstTraveler.name?.lastName
            queryParam["givenName"] = firstTraveler.name?.firstName
        }
        queryParam["rloc"] = orderDetail.pnr
        queryParam["eticketNumber"] = ""
        queryParam["bookingToken"] = bookingToken
        queryParam["clearCache"] = "ASYNC"
        BookingRefreshManager.getInstance()
            .fetchBooking(
                context, bookingToken, queryParam, true,
                ApiCallback(MmbBookingCallback(onFail, onSuccess))
            )
    }

    fun sendBookingRequest(context: Context) {
        // Like retrieveMmbBooking, this does nothing without an order; the result is handled
        // inside MmbBookingDataProvider, which is also told whether a network is available.
        val orderDetail = AppServiceLocator.getDataService()?.passengerData?.orderDetail ?: return

        val firstTraveler = orderDetail.travelers.firstOrNull()
        val requestDataModel = BookingRequestDataModel(
            orderDetail.pnr,
            "",
            firstTraveler?.name?.lastName,
            firstTraveler?.name?.firstName,
            ""
        )
        val provider = MmbBookingDataProvider(context)
        provider.load(requestDataModel, AppUtils.isNetworkAvailable(context))
    }

    /**
     * Maps the API listener onto the two lambdas: HTTP errors and thrown failures both go to
     * onFail, while onStart and onCompleted do nothing.
     */
    class MmbBookingCallback(
        private val onFail: () -> Unit,
        private val onSuccess: (MmbBookingModel) -> Unit
    ) : ApiCallback.Listener<MmbBookingModel> {
        override fun onStart() {
        }

        override fun onSuccess(response: Response<MmbBookingModel>?) {
            // A null response or body calls neither lambda; a body with a non-empty error list
            // counts as failure even though the call succeeded.
            response?.body()?.let { model ->
                model.getErrors()?.let { errors ->
                    if (errors.isNotEmpty()) {
                        onFail()
                        return
                    }
                }
                setCurrentBookingToken(model.getBookingToken())
                onSuccess(model)
            }
        }

        override fun onError(response: RetrofitErrorModel?) {
            onFail()
        }

        override fun onCompleted(response: Response<MmbBookingModel>?) {
        }

        override fun onFailure(throwable: Throwable?) {
            onFail()
        }

    }
}

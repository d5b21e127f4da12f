/*
 * Loads one booking's full details, from BookingStorage when the current user's stored copy is
 * full and unexpired, and otherwise from the booking API. The booking is found by booking token
 * when one is given; otherwise it is found by a compound key of PNR and e-ticket. That key comes
 * from a one-time request model or from the saved login credentials. The load methods set the
 * token and one-time model in shared fields before loadData starts. Fetched bookings are marked
 * FULL, saved, published and handed to PassengerBookingManager, and responses meant for a
 * different sign-in are dropped.
 */
package com.jallenex.mobile.olss.bookingService.dataProvider

import android.content.Context
import android.text.TextUtils

import app.api3.NetworkCallback
import app.booking2.BaseEventDataHelper
import app.booking2.BookingStorage
import app.login.SessionStore
import app.peltabex.api.BookingApi
import app.session.PassengerBookingManager
import app.booking.data.BookingResource.ServiceType

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import com.jallenex.mobile.olss.bookingService.dataModel.BookingRequestDataModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingLevel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel

import retrofit2.Response

class MmbBookingDataProvider(context: Context) : BaseEventDataHelper<MmbBookingModel?>(context) {

    private val bookingFileStorageManager: BookingStorage = BookingStorage.getInstance(context)

    init {
        eventServiceType = ServiceType.DETAIL
    }

    fun load(bookingRequestDataModel: BookingRequestDataModel?, isNetWorAvailable: Boolean) =
            loadWithRemoteFlag(false, bookingRequestDataModel, isNetWorAvailable)

    fun loadWithRemoteFlag(forceRemote: Boolean, bookingRequestDataModel: BookingRequestDataModel?, isNetWorAvailable: Boolean) =
            loadWithToken(forceRemote, null, bookingRequestDataModel, isNetWorAvailable)

    /**
     * The token and one-time model live in shared fields that resolveBooking and notifyLoaded read
     * later, so they must be set before loadData runs.
     */
    fun loadWithToken(forceRemote: Boolean, bookingToken: String?, bookingRequestDataModel: BookingRequestDataModel?, isNetWorAvailable: Boolean) {
        requestBookingToken = bookingToken
        oneTimeRequestModel = bookingRequestDataModel
        loadData(forceRemote, isNetWorAvailable)
    }

    fun removeBooking(compoundKey: String?) {
        compoundKey?.also { bookingFileStorageManager.removeBooking(compoundKey) }
    }

    override fun isCacheExpired(storage: CacheRecord<MmbBookingModel?>): Boolean {
        storage.data?.apply {
            // Server time is converted from milliseconds to epoch seconds to match expiryTime; for
            // example, 12345678 ms becomes 12345 s.
            val currentTime = TimeSynchronizer.getInstance().getServerTime().toInstant().toEpochMilli() / 1000
            return currentTime > expiryTime
        }
        // A record without data counts as expired.
        return true
    }

    override fun hasCachedData(storage: CacheRecord<MmbBookingModel?>): Boolean {
        return storage.data?.run {
            // A stored booking counts only if it was saved under the sign-in ID that is active
            // now.
            TextUtils.equals(signinID, SessionStore.getSigninId(context))
        } ?: false
    }
    fun buildRequestFromCredentials(context: Context): BookingRequestDataModel {
        // When no login data is saved, every field of the built request is null.
        val lastSession = SessionStore.getLoginDataModel(context)
        return BookingRequestDataModel(lastSession?.rloc, lastSession?.eticketNumber,
                lastSession?.familyName, lastSession?.givenName, "")
    }

    public override fun onLocalDataLoaded(data: MmbBookingModel?) {
        // Flags the data as successfully loaded before the base handling; a null value passes
        // through unchanged.
        data?.setDataSuccess(true)
        super.onLocalDataLoaded(data)
    }
    override fun notifyLoaded() {
        if (TextUtils.isEmpty(requestBookingToken)) {
            // Without a token, the saved credentials become the request for a logged-in user or a
            // non-member, while a logged-out member keeps the previous request model.
            if (SessionStore.isLoggedIn(context) || !SessionStore.isMember(context)) {
                requestBookingModel = buildRequestFromCredentials(context)
            }
        }

        // A one-time model overrides the request and is then cleared, so it applies to this
        // request only.
        oneTimeRequestModel?.also { requestBookingModel = it; oneTimeRequestModel = null }

        val requestSigninID: String? = SessionStore.getSigninId(context)
        BookingApi.retrieveBooking(
                context,
                requestBookingToken,
                requestBookingModel,
                "v4",
                object : NetworkCallback.ResultListener<MmbBookingModel> {
                    override fun hideLoading() {}

                    override fun onSuccess(response: Response<MmbBookingModel>) {
                        // Drop the response if the signed-in user changed while the request ran
                        if (!isSameSigninId(requestSigninID)) return
                        // storeFullBooking both saves and publishes the booking, so no separate
                        // onLocalDataLoaded call is needed here.
                        storeFullBooking(response.body())

                        PassengerBookingManager.getInstance()
                                .withDisplayBookingModel(response.body())
                                .withJourneyId(response.body()?.run { segments?.firstOrNull()?.journeyId } ?: "")
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        if (!isSameSigninId(requestSigninID)) return
                        postFailEvent(serviceFailedModel)
                    }

                }
        )
            }

    override fun getStorage(): CacheRecord<MmbBookingModel?>? {
        // Only bookings stored at FULL level or higher count as cache, so lower levels force a
        // remote load.
        return resolveBooking()?.takeIf { b -> b.bookingLevel.isAtLeast(MmbBookingLevel.FULL) }?.run {
            CacheRecord<MmbBookingModel?>().also {
                it.data = this
            }

        }
    }

    fun storeFullBooking(data: MmbBookingModel?) {
        data?.apply {
            // The booking is marked FULL before saving so that later getStorage lookups accept it.
            bookingLevel = MmbBookingLevel.FULL
        }
        // What saveBooking returns, rather than the raw response, is what gets published.
        onLocalDataLoaded(bookingFileStorageManager.saveBooking(data))
    }

    fun resolveBooking(): MmbBookingModel? {
        return if (TextUtils.isEmpty(requestBookingToken)) {
            if (SessionStore.isLoggedIn(context) || !SessionStore.isMember(context)) {
                requestBookingModel = buildRequestFromCredentials(context)
            }

            // Unlike notifyLoaded, this step does not clear the one-time model, so a following
            // notifyLoaded can still apply it.
            oneTimeRequestModel?.also { requestBookingModel = it }
            // The compound key is built from PNR and e-ticket, and either part is null when there
            // is no request model.
            bookingFileStorageManager.findByCompoundKey(
                    bookingFileStorageManager.buildCompoundKey(requestBookingModel?.pnr, requestBookingModel?.eTicket)
            )
        } else {
            bookingFileStorageManager.findByBookingToken(requestBookingToken)
        }
    }
}

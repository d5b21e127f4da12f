/*
 * Supplies the signed-in member's list of booking summaries by implementing BaseEventDataHelper's
 * storage, expiry and load hooks. The cached list is rebuilt from BookingStorage whenever a
 * last-update timestamp is saved, and expiry follows the stored expiry time. A remote load sends
 * the saved booking token and merges the returned summaries into storage. It then saves the new
 * token, timestamps and on-hold flag, and hands the sorted result to onLocalDataLoaded. Callbacks
 * that arrive after the signed-in user has changed are ignored.
 */
package com.jallenex.mobile.olss.bookingService.dataProvider

import android.content.Context

import app.analytics.TrackingSession
import app.api3.NetworkCallback
import app.booking2.BaseEventDataHelper
import app.booking2.BookingStorage
import app.booking2.MmbMemberSummaryPrefs
import app.login.SessionStore
import app.peltabex.api.BookingApi
import app.booking.data.BookingResource.ServiceType

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSummary
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel

import retrofit2.Response

class BookingSummaryProvider(context: Context) : BaseEventDataHelper<List<MmbBookingModel>>(context) {
    private val bookingFileStorageManager: BookingStorage = BookingStorage.getInstance(context)

    init {
        // Tags this helper's events as summary-type, unlike the detail-type booking provider.
        eventServiceType = ServiceType.SUMMARY
    }

    fun clearCache() {
        // Zeroing the last-update timestamp makes getStorage return null afterwards, and clearing
        // the token makes the next summary request go out without one.
        MmbMemberSummaryPrefs.setLastUpdateTimeStamp(context, 0)
        MmbMemberSummaryPrefs.setExpiryTime(context, 0)
        MmbMemberSummaryPrefs.setBookingToken(context, null)
        bookingFileStorageManager.clearCache()
    }

    override fun isCacheExpired(storage: CacheRecord<List<MmbBookingModel>>): Boolean {
        return MmbMemberSummaryPrefs.isExpired(context)
    }

    override fun hasCachedData(storage: CacheRecord<List<MmbBookingModel>>): Boolean {
        // This is always true because an empty list still counts as cached data; the absence of a
        // cache is signalled by getStorage returning null.
        return true
    }

    override fun getStorage(): CacheRecord<List<MmbBookingModel>>? {
        // A timestamp of 0, such as the one clearCache writes, means nothing has been cached, so
        // no record is built.
        return MmbMemberSummaryPrefs.getLastUpdateTimeStamp(context).takeIf { t -> t != 0L }?.run {
            return CacheRecord<List<MmbBookingModel>>().also {
                val resultList = ArrayList<MmbBookingModel>()
                val dbList = bookingFileStorageManager.getAllBookings()

                // While scanning, bookings that are invalid or saved under another sign-in ID are
                // deleted from storage, so this record holds only the current user's valid
                // bookings.
                dbList.takeIf { list -> !list.isEmpty() }?.forEach { mmbBookingModel ->
                    if (mmbBookingModel.isInvalidBooking.not() && SessionStore.getSigninId(context) == mmbBookingModel.signinID) {
                        resultList.add(mmbBookingModel)
                    } else {
                        bookingFileStorageManager.removeBooking(mmbBookingModel.compoundKey)
                    }
                }
                // Sorted by the model's natural order, the same order used for the list delivered
                // after a remote load.
                resultList.sort()
                it.data = resultList
            }
        }
    }

    override fun notifyLoaded() {
        // The sign-in ID is captured before the call so that the callbacks can tell whether the
        // user switched while it ran.
        val requestSigninID: String? = SessionStore.getSigninId(context)
        BookingApi.getBookingSummary(
                context,
                "v1",
                MmbMemberSummaryPrefs.getBookingToken(context),
                object : NetworkCallback.ResultListener<BookingSummary> {
                    override fun hideLoading() {

                    }

                    override fun onSuccess(response: Response<BookingSummary>) {
                        // Drop the response if the signed-in user changed while the request ran
                        if (!isSameSigninId(requestSigninID)) {
                            return
                        }
                        response.body()?.also { summary ->
                            MmbMemberSummaryPrefs.setBookingToken(context, summary.bookingToken)
                            // The merged bookings returned by storage, not the raw response, are
                            // what get sorted and published.
                            bookingFileStorageManager.mergeSummaries(summary).sorted().also { bookings ->
                                TrackingSession.isBookingAvailable = bookings.isNotEmpty()
                                MmbMemberSummaryPrefs.setHasOnHoldBooking(context, summary.hasOnHoldBooking ?: false)
                                // Saving these timestamps lets later getStorage and isCacheExpired
                                // calls serve the list from storage.
                                MmbMemberSummaryPrefs.setLastUpdateTimeStamp(context, summary.timestamp.lastUpdateTimestamp)
                                MmbMemberSummaryPrefs.setExpiryTime(context, summary.timestamp.expiryTime)
                                onLocalDataLoaded(bookings)
                            }
                        } ?: run {
                            // An empty body still completes the load with null instead of posting
                            // a failure.
                            onLocalDataLoaded(null)
                        }
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        if (!isSameSigninId(requestSigninID)) return
                        postFailEvent(serviceFailedModel)
                    }

                }
        )
    }
}

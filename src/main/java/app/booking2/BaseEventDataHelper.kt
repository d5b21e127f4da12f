/*
 * Turns a cache record into BookingResource events on the default EventBus: loadData either
 * answers from the cache alone, or posts a LOADING event and calls notifyLoaded. Every event
 * copies eventServiceType, requestBookingToken and requestBookingModel at the moment it is posted,
 * so these are set before loading.
 */
package app.booking2

import android.content.Context
import android.text.TextUtils
import app.booking.data.BookingResource
import app.login.SessionStore
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.helper.dataHelper.CachedDataHelper
import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.olss.bookingService.dataModel.BookingRequestDataModel
import org.greenrobot.eventbus.EventBus

abstract class BaseEventDataHelper<K>(context: Context) : CachedDataHelper<K>(context) {
    var eventServiceType: BookingResource.ServiceType? = null
    var requestBookingModel: BookingRequestDataModel? = null
    /**
     * Only cleared here, when fresh local data answers a load.
     */
    var oneTimeRequestModel: BookingRequestDataModel? = null
    var requestBookingToken: String? = null


    fun loadData(forceRemote: Boolean, isNetWorAvailable: Boolean) {
        // Set once the cached data has answered the request and no remote load is needed.
        var result = false
        val cacheRecord = getStorage()
        if (cacheRecord != null && hasCachedData(cacheRecord)) {
            // isCacheFresh is false in this class unless a subclass overrides it, so this branch
            // normally means forced or expired.
            if (forceRemote || isCacheFresh(cacheRecord) || isCacheExpired(cacheRecord)) {
                // Offline and unforced, the stale data is the final answer: a success flagged not
                // up to date. Otherwise it is posted as CACHE and loading continues below.
                if (forceRemote || isNetWorAvailable) {
                    onRemoteDataLoaded(cacheRecord.data)
                } else {
                    postSuccessEvent(cacheRecord.data, false)
                    result = true
                }
            } else {
                // forceRemote is false on this branch, so result is always set.
                onLocalDataLoaded(cacheRecord.data)
                oneTimeRequestModel = null
                if (!forceRemote) result = true
            }
        }
        // Example: an expired cache with network posts CACHE, then LOADING; an empty cache posts
        // only LOADING.
        if (!result) {
            onLoadFinished()
            notifyLoaded()
        }
    }

    override fun onLoadFinished() {
        EventBus.getDefault().post(
            BookingResource(
                eventServiceType,
                Resource.ResourceStatus.LOADING,
                null as K?,
                requestBookingToken,
                requestBookingModel
            )
        )
    }

    override fun onLocalDataLoaded(data: K?) {
        postSuccessEvent(data, true)
    }

    override fun onRemoteDataLoaded(data: K?) {
        EventBus.getDefault().post(
            BookingResource(
                eventServiceType,
                Resource.ResourceStatus.CACHE,
                data,
                requestBookingToken,
                requestBookingModel
            )
        )
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches when getSigninId also
     * returns null.
     */
    fun isSameSigninId(requestSigninID: String?): Boolean {
        return TextUtils.equals(requestSigninID, SessionStore.getSigninId(context))
    }

    open fun postFailEvent(retrofitApiErrorModel: ApiServiceFailure?) {
        EventBus.getDefault()
            .post(
                BookingResource(
                    eventServiceType,
                    Resource.ResourceStatus.FAIL,
                    retrofitApiErrorModel,
                    requestBookingToken,
                    requestBookingModel
                )
            )
    }

    open fun postSuccessEvent(data: K?, isUpToDate: Boolean) {
        val resource = BookingResource(
            eventServiceType,
            Resource.ResourceStatus.SUCCESS,
            data,
            requestBookingToken,
            requestBookingModel
        )
        // Fresh local data posts false here; stale offline data posts true.
        resource.setCacheNotUpToDate(!isUpToDate)
        EventBus.getDefault().post(resource)
    }

    override fun isCacheFresh(storage: CacheRecord<K>): Boolean {
        return false
    }
}

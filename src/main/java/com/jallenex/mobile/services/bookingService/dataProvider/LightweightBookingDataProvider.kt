/*
 * Loads a light-level booking for the current user, first from the shared booking store and then
 * from the network, and reports each stage as a BookingResource event on the default EventBus.
 * loadBooking records the request token, compound key and clear-cache mode in fields that
 * getStorage, findCachedBooking, notifyLoaded and postSuccess read later, so those fields must be
 * set before the later steps run. Fresh cached data ends the call with a SUCCESS event. Stale data
 * is posted as CACHE, then LOADING is posted and fetchBookingDetails runs. Network results are
 * stored at LIGHT level and posted as SUCCESS or FAIL, unless the sign-in ID has changed in the
 * meantime.
 */
package com.jallenex.mobile.services.bookingService.dataProvider

import android.content.Context
import app.api3.NetworkCallback
import app.booking.data.BookingResource
import app.booking2.BookingStorage
import app.login.SessionStore
import app.util.SingletonHolder
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.helper.dataHelper.CachedDataHelper
import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingLevel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.bookingService.dataModel.LightweightBookingDetailRequestDataModel
import com.jallenex.mobile.services.bookingService.dataModel.toBookingDataEvent
import mmb.booking.api.MmbBookingApiHelper
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.io.File

/**
 * The constructor is private, so instances come only from the companion's SingletonHolder.
 */
class LightweightBookingDataProvider private constructor(context: Context) :
    CachedDataHelper<MmbBookingModel>(context.applicationContext) {
    private val eventServiceType = BookingResource.ServiceType.DETAIL
    private val bookingStore = BookingStorage.getInstance(context)

    /**
     * Request state written by loadBooking and read by the later steps; it carries over from one
     * call to the next on this object.
     */
    private var requestBookingToken: String? = null
    private var requestCompoundKey: String? = null
    private var requestDataModel: LightweightBookingDetailRequestDataModel? = null
    private var requestClearCacheMode: String? = null

    /**
     * Rebuilds the login-based request model when a remote request applies, then wraps the cached
     * light booking, or null, in a new record.
     */
    override fun getStorage(): CacheRecord<MmbBookingModel> {
        if (shouldRequestRemote) {
            requestDataModel = createRequestDataModel()
        }
        return CacheRecord<MmbBookingModel>().apply {
            data = getLightBooking()
        }
    }

    override fun isCacheFresh(storage: CacheRecord<MmbBookingModel>): Boolean {
        return false
    }

    override fun notifyLoaded() {
        // Checked before the token below is replaced, so it uses the token that was passed to
        // loadBooking.
        if (shouldRequestRemote) {
            requestDataModel = createRequestDataModel()
        }

        // Prefer the token of the booking stored under the compound key, if any
        val token = requestCompoundKey
            ?.takeIf { it.isNotEmpty() }
            ?.let(bookingStore::findByCompoundKey)
            ?.bookingToken
            ?.takeIf { it.isNotEmpty() }
            ?: requestBookingToken

        // Example: a compound key whose stored booking has token "t2" replaces a passed token
        // "t1"; an empty or unknown key keeps "t1".
        requestBookingToken = token

        // The sign-in ID is captured now, so callbacks that arrive after a sign-out or account
        // switch are dropped rather than posted.
        val requestSignInID = SessionStore.getSigninId(context)
        val token1 = requestBookingToken
        val requestDataModel1 = requestDataModel
        // When there is no request model, a model with every field null is sent.
        val data = requestDataModel1 ?: LightweightBookingDetailRequestDataModel()
        MmbBookingApiHelper.fetchBookingDetails(context, token1, data, object : NetworkCallback.ResultListener<MmbBookingModel> {
            override fun onSuccess(result: Response<MmbBookingModel>) {
                if (!isSameSignIn(requestSignInID)) return
                val mmbBookingModel = result.body()
                // The booking is stored first, then posted with isUpToDate true, which clears the
                // cache-not-up-to-date flag in postSuccess.
                storeBooking(mmbBookingModel)
                postSuccess(mmbBookingModel, isUpToDate = true)
            }

            override fun onError(retrofitApiErrorModel: ApiServiceFailure) {
                if (!isSameSignIn(requestSignInID)) return
                postFailure(retrofitApiErrorModel)
            }

            override fun hideLoading() {
            }
        })
    }

    fun isSameSignIn(requestSignInID: String) = requestSignInID == SessionStore.getSigninId(context)

    fun storeBooking(
        bookingModel: MmbBookingModel?
    ) {
        // Every save made here stamps the booking LIGHT, so getLightBooking's isAtLeast(LIGHT)
        // check accepts it on later loads.
        bookingModel?.bookingLevel = MmbBookingLevel.LIGHT
        bookingStore.saveBooking(bookingModel)
    }

    override fun isCacheExpired(storage: CacheRecord<MmbBookingModel>): Boolean =
        storage.data?.let {
            // Server time in epoch milliseconds is cut to whole seconds and compared with
            // expiryTime. At 10,500 ms the time is 10, so an expiryTime of 10 is not expired and 9
            // is. No data counts as expired.
            TimeSynchronizer.getInstance().getServerTime().toInstant().toEpochMilli() / 1000 > it.expiryTime
        } ?: true

    override fun hasCachedData(storage: CacheRecord<MmbBookingModel>): Boolean =
        storage.data?.run { signinID == SessionStore.getSigninId(context) }
            ?: false

    override fun onLoadFinished() {
        EventBus.getDefault()
            .post(BookingResource(eventServiceType, Resource.ResourceStatus.LOADING, null, null, null))
    }

    fun loadBooking(
        forceRemote: Boolean,
        bookingToken: String?,
        compoundKey: String? = null,
        clearCacheMode: String? = null
    ) {
        this.requestBookingToken = bookingToken
        this.requestCompoundKey = compoundKey
        // The login-based model takes this call's mode. For a token request, a null mode keeps the
        // earlier request model; any other value replaces it with a model that holds only the
        // clear-cache field.
        this.requestClearCacheMode = clearCacheMode
        if (clearCacheMode != null) {
            this.requestDataModel = LightweightBookingDetailRequestDataModel(clearCache = clearCacheMode)
        }
        // Step 1: check local data
        val storage = getStorage()
        val localData = storage.data
        // Cached data from another sign-in is treated as absent, and the remote fetch runs.
        if (localData != null && hasCachedData(storage)) {
            val isCacheFresh = !forceRemote && !isCacheExpired(storage)
            if (isCacheFresh) {
                // Served from the cache alone: the data is posted as not up to date, and no
                // network call is made.
                postSuccess(localData, isUpToDate = false)
                return
            }
            // Stale or forced: listeners first receive the cached copy as a CACHE event, then the
            // fetch below runs.
            onRemoteDataLoaded(localData)
        }

        onLoadFinished()
        notifyLoaded()
    }

    override fun onLocalDataLoaded(data: MmbBookingModel?) {
        //NO-OP
    }

    override fun onRemoteDataLoaded(data: MmbBookingModel?) {
        // Posts the given data with CACHE status; loadBooking uses this for stale local data.
        EventBus.getDefault().post(BookingResource(eventServiceType, Resource.ResourceStatus.CACHE, data, null, null))
    }

    fun findCachedBooking(): MmbBookingModel? {
        // Lookup order is the stored compound key, then a key built from the request's PNR and
        // e-ticket number (only for remote requests), then the booking token; the first hit wins.
        requestCompoundKey
            ?.takeIf { it.isNotEmpty() }
            ?.let(bookingStore::findByCompoundKey)
            ?.let { return it }

        if (shouldRequestRemote) {
            // Falls back to the login-based model when none is set, without saving it to
            // requestDataModel.
            val requestDataModel = requestDataModel ?: createRequestDataModel()
            bookingStore.buildCompoundKey(requestDataModel.pnr, requestDataModel.eTicketNumber)
                ?.let(bookingStore::findByCompoundKey)
                ?.let { return it }
        }

        return bookingStore.findByBookingToken(requestBookingToken)
    }

    fun createRequestDataModel(): LightweightBookingDetailRequestDataModel =
        SessionStore.getLoginDataModel(context).let {
            LightweightBookingDetailRequestDataModel(
                pnr = it?.rloc,
                eTicketNumber = it?.eticketNumber,
                familyName = it?.familyName,
                givenName = it?.givenName,
                clearCache = requestClearCacheMode
            )
        }

    fun postSuccess(data: MmbBookingModel?, isUpToDate: Boolean) {
        // Carries the current token and the request, converted to an event model whose booking
        // token is always empty.
        EventBus.getDefault().post(BookingResource(
            eventServiceType, Resource.ResourceStatus.SUCCESS, data, requestBookingToken,
            requestDataModel?.toBookingDataEvent()
        ).also { it.setCacheNotUpToDate(!isUpToDate) })
    }

    fun postFailure(retrofitApiErrorModel: ApiServiceFailure?) {
        // The failure object travels in the data slot, with no token or request attached.
        EventBus.getDefault().post(
            BookingResource(eventServiceType, Resource.ResourceStatus.FAIL, retrofitApiErrorModel, null, null)
        )
    }

    fun getLightBooking(): MmbBookingModel? =
        findCachedBooking()?.takeIf { it.bookingLevel.isAtLeast(MmbBookingLevel.LIGHT) }

    val shouldRequestRemote: Boolean
        get() = requestBookingToken.isNullOrEmpty() && (SessionStore.isLoggedIn(context) || !SessionStore.isMember(context))

    companion object : SingletonHolder<LightweightBookingDataProvider, Context>(::LightweightBookingDataProvider) {
        private val TAG = "LightweightBooking"
        private const val LEGACY_LIGHTWEIGHT_DIR = "com.jallenex.lightweightBookingData"
    }

    init {
        // Runs on each construction, after the property initializers above.
        deleteLegacyCache(context)
    }

    fun deleteLegacyCache(context: Context) {
        // Any error while removing the old directory is ignored, so construction continues.
        try {
            val legacyRoot = File(context.applicationContext.filesDir, LEGACY_LIGHTWEIGHT_DIR)
            if (legacyRoot.exists()) {
                legacyRoot.deleteRecursively()
            }
        } catch (e: Exception) {
        }
    }
}

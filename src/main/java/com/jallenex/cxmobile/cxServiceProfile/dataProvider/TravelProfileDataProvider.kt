/*
 * Fetches the signed-in member's travel profile through LrpDataService and keeps one copy in a
 * companion-level memory slot backed by shared-preference storage. requestProfile stores the
 * request and locale, then starts the base refresh. A successful response is saved before a
 * SUCCESS event is posted, and a failure becomes a FAIL event. A cached record is usable only by
 * the member who owns it, and only until the server clock passes its expiry time.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import android.content.Context
import android.text.TextUtils
import app.api3.NetworkCallback
import app.login.SessionStore
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataService
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataServiceImpl
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.LrpTravelProfileRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelProfile
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import com.orhanobut.logger.Logger
import event.ServiceEvent
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Provider for the travel profile.
 * <p>
 * Caches the profile when the remote load succeeds and posts the result as a service event.
 */
open class TravelProfileDataProvider(context: Context) : EventBusDataProvider<TravelProfile>(context) {
    private val storageModelType: Type

    private val memberProfileService: LrpDataService

    private var accessToken: String? = null

    private var body: LrpTravelProfileRequestDataModel? = null

    private val apiCallbackListener: NetworkCallback.ResultListener<TravelProfile>

    private val persistentManager: PersistentStorage = PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))

    init {
        // Gson type for CacheRecord<TravelProfile>, needed so persisted records load with their
        // generic type.
        storageModelType = TravelProfileTypeToken().type
        memberProfileService = LrpDataServiceImpl
        apiCallbackListener = object : NetworkCallback.ResultListener<TravelProfile> {

            override fun hideLoading() {
            }

            // Saving first means a subscriber that calls getProfile on the event already sees the
            // new record; a null body is still saved.
            override fun onSuccess(response: Response<TravelProfile>) {
                val profile = response.body()
                saveProfile(profile)
                postSuccessEvent(profile)
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                postFailEvent(serviceFailedModel)
            }
        }
        this.setEventServiceType(ServiceEvent.ServiceType.TRAVEL_PROFILE)
    }

    companion object {
        private const val PROFILE_DATA_DIRECTORY = "DATA_TRAVEL_PROFILE"
        /**
         * Shared by every instance, so a profile saved by one provider is returned by getStorage
         * on any other until it is cleared.
         */
        private var mCurrentTravelProfile: CacheRecord<TravelProfile>? = null

        @JvmStatic
        public fun clearProfileCache(context: Context) {
            TravelProfileDataProvider(context).clearCachedProfile()
        }

        @JvmStatic
        public fun getProfile(context: Context): TravelProfile? {
            return TravelProfileDataProvider(context).getStorage()?.data
        }
    }


    override fun getStorage(): CacheRecord<TravelProfile>? {

        try {
            if (mCurrentTravelProfile != null) {
                return mCurrentTravelProfile!!
            }

            val data = persistentManager.load(PROFILE_DATA_DIRECTORY, storageModelType)

            // A value that is not a CacheRecord becomes null, so the next call reads storage
            // again.
            mCurrentTravelProfile = data as? CacheRecord<TravelProfile>

            return mCurrentTravelProfile

        } catch (e: Exception) {
            // Load or cast failures are logged and reported as no storage.
            Logger.e(e.stackTraceToString())
            return null
        }
    }

    override fun notifyLoaded() {

        // Until requestProfile sets a body, no request is sent.
        val body = this.body ?: return

        memberProfileService.getLrpTravelProfile(context, "v4", appLocale, body, apiCallbackListener)
    }

    override fun isCacheExpired(storage: CacheRecord<TravelProfile>): Boolean {
        // A missing expiry counts as 0, so such a record is expired whenever server time is
        // positive; with expiry 1000 and server time 1001, the record is expired.
        val expiryTime = storage.data?.expiryTime ?: 0
        return TimeSynchronizer.getInstance().getServerTimeSeconds() > expiryTime

    }

    override fun hasCachedData(storage: CacheRecord<TravelProfile>): Boolean {

        return TextUtils.equals(storage.ownerId, SessionStore.getMemberId(context))
    }

    open fun clearCachedProfile() {
        // Memory is cleared first so that getStorage cannot return the old record.
        mCurrentTravelProfile = null

        persistentManager.validate(PROFILE_DATA_DIRECTORY, storageModelType)
    }

    fun requestProfile(lrpTravelProfileRequestDataModel: LrpTravelProfileRequestDataModel, accessToken: String, appLocale: String) {
        this.body = lrpTravelProfileRequestDataModel
        // Stored with the Bearer scheme prefix, so token abc becomes "Bearer abc".
        this.accessToken = "Bearer $accessToken"
        this.appLocale = appLocale
        // These fields must be set before refresh, because notifyLoaded returns early without a
        // body.
        super.refresh()
    }

    open fun saveProfile(data: TravelProfile?) {
        val record = CacheRecord<TravelProfile>()
        // Stamping the current member id lets hasCachedData reject this record after a different
        // member signs in.
        record.ownerId = SessionStore.getMemberId(context)
        record.cacheUpdateTime = System.currentTimeMillis()
        record.locale = AppLocaleUtils.getLocale(context)
        record.data = data

        mCurrentTravelProfile = record

        persistentManager.save(PROFILE_DATA_DIRECTORY, record)
    }
}

/*
 * Fetches the member account detail from LrpDataService and keeps the latest response in two
 * places: a memory copy shared by the whole process, and shared-preference storage. Results go to
 * a Callback2 and to the event bus. A caller starts with requestData, which stores the request
 * body, bearer token, callback and locale and then runs the inherited load. notifyLoaded sends the
 * request with those stored fields and picks the "v6" or "v5" path from the Project Alto toggle. A
 * success is saved by cacheResponse and then posted as a success event that also reaches the
 * callback; an error posts a fail event and reaches onFailure.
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
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import config.AppConfig
import event.ServiceEvent.ServiceType as EventServiceType
import java.lang.reflect.Type
import localization.LocalizedStrings
import retrofit2.Response

open class LrpMemberAccountDetailProvider(context: Context) :
    EventBusDataProvider<LrpMemberAccountDetailResponseDataModel>(
        context
    ) {

    companion object {
        /**
         * Lives in the companion, so every provider instance in the process reads and writes the
         * same memory copy. saveData sets it, getStorage fills it from storage when it is null,
         * and clearCache resets it.
         */
        private var mCurrentLrpMemberAccountDetail:
                CacheRecord<LrpMemberAccountDetailResponseDataModel>? = null

        const val KEY_PROFILE_PROJECT_ALTO_LS = "profile.projectAlto.toggleLS"
        const val KEY_PROFILE_PROJECT_ALTO_TL = "profile.projectAlto.toggleTL"

        const val TYPE_MEMBER_AM = "AM"
        const val TYPE_MEMBER_RU = "RU"
        const val TYPE_MEMBER_MPO = "MPO"

        /**
         * Builds a short-lived provider only to reach clearCache. Because the memory copy is
         * static, this empties it for every instance.
         */
        @JvmStatic
        fun clear(context: Context) {
            LrpMemberAccountDetailProvider(context).clearCache()
        }

        /**
         * Returns only the data part of the record, so it is null both when nothing is stored and
         * when a null response body was saved.
         */
        @JvmStatic
        fun getData(context: Context): LrpMemberAccountDetailResponseDataModel? {
            return LrpMemberAccountDetailProvider(context).getStorage()?.data
        }

        /*
         * The stored account detail under the other names its callers use; each reads the same
         * record as getData.
         */
        @JvmStatic
        fun getAccountDetail(context: Context) = getData(context)

        @JvmStatic
        fun getMemberAccountDetail(context: Context) = getData(context)

        @JvmStatic
        fun getMemberAccountProfile(context: Context) = getData(context)

        @JvmStatic
        fun getCachedAccountDetail(context: Context) = getData(context)

        @JvmStatic
        fun getCachedAccountDetails(context: Context) = getData(context)

        @JvmStatic
        fun getCachedModel(context: Context) = getData(context)

        @JvmStatic
        fun getCachedResponse(context: Context) = getData(context)

        @JvmStatic
        fun getStoredAccountDetail(context: Context) = getData(context)

        /** Same as clear: drops the stored account detail. */
        @JvmStatic
        fun clearCachedData(context: Context) = clear(context)

        /** Same as clear: drops the stored account detail. */
        @JvmStatic
        fun clearCache(context: Context) = clear(context)
    }

    /**
     * Carries the full generic type of the cache record so that persistent storage can rebuild it;
     * getStorage and clearCache both pass its type.
     */
    internal class LrpMemberAccountDetailTypeToken :
        TypeToken<CacheRecord<LrpMemberAccountDetailResponseDataModel>>()

    private val storageModelType: Type = LrpMemberAccountDetailTypeToken().type
    private var memberProfileService: LrpDataService = LrpDataServiceImpl

    /**
     * callback, accessToken and body are null until requestData sets them on the non-mock path.
     * Each request replaces the previous values, so only the most recent callback is notified.
     */
    private var callback: Callback2? = null

    private var accessToken: String? = null

    private var body: LrpMemberAccountDetailRequestDataModel? = null

    /**
     * Tags every success and fail event that this provider posts with the account-detail service
     * type.
     */
    init {
        setEventServiceType(EventServiceType.ACCOUNT_DETAIL)
    }

    /**
     * Consumer-facing result interface. onSuccess is reached through postSuccessEvent, onFailure
     * through the network error path, and onEmpty through hideLoading.
     */
    interface Callback2 {

        fun onFailure(serviceFailedModel: ApiServiceFailure)

        fun onEmpty()

        fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetailResponseDataModel?)
    }

    /**
     * Shared by every request from this instance. It always reads the callback field at the moment
     * the result arrives, not at the moment the call was made.
     */
    private val apiCallbackListener =
        object : NetworkCallback.ResultListener<LrpMemberAccountDetailResponseDataModel> {
            override fun hideLoading() {
                callback?.onEmpty()
            }

            override fun onSuccess(
                response: Response<LrpMemberAccountDetailResponseDataModel>
            ) {
                // The body can be null, and even a null body is cached and posted as a success.
                val data = response.body()
                // Saving comes before the event so that a listener reading getData during the
                // success event already sees the new record.
                cacheResponse(data)
                postSuccessEvent(data)
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                postFailEvent(serviceFailedModel)
                callback?.onFailure(serviceFailedModel)
            }
        }

    /**
     * Both save and load use the key "DATA_LRP_MEMBER_ACCOUNT_DETAIL"; the storage is backed by
     * shared preferences.
     */
    private val persistentManager: PersistentStorage = PersistentStorage(
        context,
        StorageType.SHARE_PREFERENCE,
        DefaultEncryptionConfig(true)
    )

    /**
     * Stamps the record with the locale that AppLocaleUtils reports when the response arrives.
     * Subclasses can override this method to change how a response is stored.
     */
    open fun cacheResponse(response: LrpMemberAccountDetailResponseDataModel?) {
        saveData(response, AppLocaleUtils.getLocale(context))
    }

    /**
     * Records the current member id as the owner so that hasCachedData can reject another member's
     * record. The save time is in epoch milliseconds. The memory copy is updated before the write
     * to storage.
     */
    fun saveData(data: LrpMemberAccountDetailResponseDataModel?, appLocale: String) {
        val lrpMemberAccountDetailCache = CacheRecord<LrpMemberAccountDetailResponseDataModel>()
        lrpMemberAccountDetailCache.ownerId = SessionStore.getMemberId(context)
        lrpMemberAccountDetailCache.cacheUpdateTime = System.currentTimeMillis()
        lrpMemberAccountDetailCache.locale = appLocale
        lrpMemberAccountDetailCache.data = data
        mCurrentLrpMemberAccountDetail = lrpMemberAccountDetailCache
        persistentManager.save("DATA_LRP_MEMBER_ACCOUNT_DETAIL", lrpMemberAccountDetailCache)
    }

    /**
     * Memory copy first. Otherwise the record is loaded from storage, and the "as?" cast turns a
     * result of the wrong type into null. A loaded record is kept in memory for later calls. Any
     * exception is logged and treated as nothing stored.
     */
    override fun getStorage(): CacheRecord<LrpMemberAccountDetailResponseDataModel>? =
        try {
            mCurrentLrpMemberAccountDetail ?: (
                persistentManager.load(
                    "DATA_LRP_MEMBER_ACCOUNT_DETAIL",
                    storageModelType
                ) as? CacheRecord<LrpMemberAccountDetailResponseDataModel>
                )?.also { data ->
                mCurrentLrpMemberAccountDetail = data
            }
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
            null
        }

    /**
     * Reads the body, token and listener that requestData stored before it called load, so these
     * must be set before this method runs.
     */
    override fun notifyLoaded() {
        memberProfileService.getLrpMemberAccountDetail(
            context,
            if (isProjectAltoEnabled()) "v6" else "v5",
            accessToken,
            body,
            apiCallbackListener
        )
    }

    /**
     * Compares the server time in seconds with the response's expiryTime. For example, a server
     * time of 1000 against an expiryTime of 900 counts as expired, while 1000 against 1200 does
     * not. A missing data object or missing expiryTime counts as 0, which makes the record expired
     * whenever the server time is positive.
     */
    override fun isCacheExpired(
        storage: CacheRecord<LrpMemberAccountDetailResponseDataModel>
    ): Boolean =
        TimeSynchronizer.getInstance().getServerTimeSeconds() >
                (storage.data?.expiryTime ?: 0L)

    /**
     * TextUtils.equals is true when both values are null, so a record with no owner matches a
     * session with no member id.
     */
    override fun hasCachedData(
        storage: CacheRecord<LrpMemberAccountDetailResponseDataModel>
    ): Boolean =
        TextUtils.equals(storage.ownerId, SessionStore.getMemberId(context))

    override fun isCacheFresh(
        storage: CacheRecord<LrpMemberAccountDetailResponseDataModel>
    ): Boolean =
        !TextUtils.equals(storage.locale, AppLocaleUtils.getLocale(context))

    /**
     * Resets the static memory copy first. That way, a later getStorage call goes to storage
     * instead of returning the old record.
     */
    open fun clearCache() {
        mCurrentLrpMemberAccountDetail = null
        persistentManager.validate("DATA_LRP_MEMBER_ACCOUNT_DETAIL", storageModelType)
    }

    // Sample response returned when mock data is requested
    fun getMockJson(): String {
        return """
            {
                "errors": [],
                "profile": {
                    "customerRecord": {
                        "amexCard": {
                            "amexCpCdHolBelId": 0.0,
                            "amexCpCdHolInd": false,
                            "amexCorpAccInd": false
                        },
                        "cobrandCardHoldIef": false,
                        "tierCode": "SL",
                        "tierName": "Silver",
                        "memberNumber": "1910000360",
                        "memberName": {
                            "title": "Mr",
                            "familyName": "Smith",
                            "givenName": "John",
                            "embossedName": "John Smith",
                            "namingConvention": "FG"
                        },
                        "currentMembershipStatus": "A",
                        "promoMailInd": "N",
                        "gender": "M",
                        "preferredSpokenLanguage": "",
                        "lifetimeIndicator": "",
                        "currentTierPeriod": {
                            "currentTierStartDate": "2022-01-04",
                            "currentTierEndDate": "2023-01-31"
                        },
                        "joinDate": "2018-07-31",
                        "countryCode": "HK",
                        "account": {
                            "totalMilesAvailable": 1021787,
                            "mpoClubPts": {
                                "mpoClubPtsRenewal": 300,
                                "mpoClubPtsNextTier": 600,
                                "mpoClubPtsBalance": 0
                            },
                            "clubPointsMap": [
                                {   
                                    "point": 300,
                                    "message": "Renew Silver"
                                },
                                {   
                                    "point": 450,
                                    "message": "2 guest Lounge Passes"
                                },
                                {   
                                    "point": 600,
                                    "message": "Upgrade to Gold"
                                }
                            ]
                        },
                        "preferredWrittenLanguage": "EN",
                        "preferredCommunicationChannel": "MA",
                        "telemarketingPreference": "N",
                        "previousTierCode": "GR",
                        "eSummaryInd": "Y",
                        "disallowInternetAddrUpdate": false,
                        "disallowRedemptionInd": false,
                        "top100Status": "",
                        "custUsername": "",
                        "statusCode": "ACTIVE",
                        "youngMpoIndicator": false,
                        "memberHoliday": {
                            "memberHolidayInd": false,
                            "memberHolidayStartDate": "",
                            "memberHolidayEndDate": ""
                        },
                        "hvmIndicator": "HVMHVM0100",
                        "lifestyleNationality": "IN",
                        "enrollmentDate": "2018-07-31",
                        "qualifyingPeriodStartDate": "2022-01-04",
                        "qualifyingPeriodEndDate": "2023-01-31",
                        "birthDate": "1980-11-11",
                        "is12YrsOld": true,
                        "isAdult": true,
                        "birthdayIndicator": false,
                        "loginIdSetupSkipCount": "002",
                        "missingLoginEmailIndicator": true,
                        "missingLoginMobileIndicator": true,
                        "customerGuardian": {
                            "surname": "",
                            "firstName": "",
                            "emailAddress": "",
                            "mobileCountryCode": "",
                            "mobileNumber": "",
                            "mobileVerifiedIndicator": false
                        }
                    },
                    "customerEmailAddressInfo": {
                        "customerEmailAddressRecord": [
                            {
                                "emailAddress": "sample_member@mail.example",
                                "emailMessagePreference": "",
                                "emailAddressType": "EP",
                                "preferredEmailIndicator": true,
                                "emailFormatType": "HTML",
                                "invalidIndicator": false,
                                "loginEmailIndicator": false
                            }
                        ]
                    },
                    "customerMobilePhoneInfo": {
                        "customerMobilePhoneRecord": [
                            {
                                "mobileType": "M",
                                "mobilePhoneNumber": "852--12345678",
                                "wapUserIndicator": "",
                                "mobileMessagePreference": "",
                                "invalidIndicator": false,
                                "verifiedIndicator": true,
                                "loginMobileIndicator": false
                            }
                        ]
                    },
                    "enterpriseAssociationID": ""
                },
                "statusCode": "  "
            }
        """.trimIndent()
    }

    /**
     * Handles two paths. Mock mode parses getMockJson and calls onSuccess synchronously, and it
     * caches nothing, posts no event and leaves the stored fields unchanged. Otherwise the fields
     * are stored and load is called. forceRemote is passed straight to that inherited load.
     */
    @Suppress("LongParameterList")
    fun requestData(
        lrpMemberAccountDetailDataModel: LrpMemberAccountDetailRequestDataModel?,
        accessToken: String?,
        callback: Callback2,
        appLocale: String = "en_HK",
        isMockData: Boolean = false,
        forceRemote: Boolean = false
    ) {
        if (isMockData) {
            val json = getMockJson()
            val lrpResponse = Gson().fromJson(json, LrpMemberAccountDetailResponseDataModel::class.java)
            callback.onSuccess(lrpResponse)
            return
        } else {
            this.body = lrpMemberAccountDetailDataModel
            this.callback = callback
            // The token is always prefixed with "Bearer " before it is stored.
            this.accessToken = "Bearer $accessToken"
            this.appLocale = appLocale
        }
        // Runs only on the non-mock path, because the mock branch returns before reaching it.
        super.load(forceRemote)
    }

    // Reads the Project Alto toggle that belongs to the running app
    fun isProjectAltoEnabled(): Boolean {
        // Each app type reads its own localized toggle key: "AMLMOBILE" reads the LS key and
        // "CXMOBILE" reads the TL key. Any other app type is treated as off.
        val switch = when (AppConfig.appType()) {
            "AMLMOBILE" -> LocalizedStrings.getLocalizedString(KEY_PROFILE_PROJECT_ALTO_LS)
            "CXMOBILE" -> LocalizedStrings.getLocalizedString(KEY_PROFILE_PROJECT_ALTO_TL)
            else -> "FALSE"
        }
        // The match is exact and case-sensitive, so "true" or a missing string leaves the feature
        // off.
        return TextUtils.equals(switch, "TRUE")
    }

    /**
     * The event bus is notified before the direct callback, and both receive the same data, which
     * may be null.
     */
    override fun postSuccessEvent(data: LrpMemberAccountDetailResponseDataModel?) {
        super.postSuccessEvent(data)
        callback?.onSuccess(data)
    }
}

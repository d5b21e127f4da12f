/*
 * Fetches co-brand card data through one of two remote APIs, caches the result and reports it to
 * listeners. A caller picks the API by calling fetchWithRequest or fetchWithRequestV5, which set
 * the request body and callback and then call refresh(). notifyLoaded then sends the request and
 * routes the result through saveToCache and postSuccessEvent, or through postFailEvent on failure.
 * The in-memory record lives in the companion object, so every instance reads and writes the same
 * record. The shared CobrandCardData holder and a SharedPreferences store under the key
 * "COBRAND_CARD" also hold the data.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import android.content.Context
import app.api3.NetworkCallback
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataService
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataServiceImpl
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardData
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardV5RequestDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.orhanobut.logger.Logger
import app.storage.config.DefaultEncryptionConfig
import event.ServiceEvent.ServiceType as EventServiceType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.SessionStore
import retrofit2.Response
import app.storage.PersistentStorage
import app.storage.StorageType

open class CobrandCardDataProvider(context: Context) :
        EventBusDataProvider<CobrandCardResponseDataModel>(context) {

    // Static in-memory cache shared by all instances.
    companion object {
        /**
         * Last record saved or loaded by any instance, returned by getStorage while
         * CobrandCardData reports a card.
         */
        private var mCobrandCardData: CacheRecord<CobrandCardResponseDataModel>? = null

        /**
         * Clear the cache of Co Brand card data.
         */
        @JvmStatic
        fun clearCache(context: Context) {
            CobrandCardDataProvider(context).clearCobrandCard()
        }

        @JvmStatic
        fun getCobrandCardData(context: Context): CobrandCardResponseDataModel? {
            // Goes through getStorage, so a cold call loads the persisted record into memory
            // before returning its data.
            return CobrandCardDataProvider(context).getStorage()?.data
        }
    }

    interface CobrandCardCallback {
        fun onLoading()
        fun onSuccess(data: CobrandCardResponseDataModel?)
        fun onServiceFailed(failure: ApiServiceFailure)
    }

    /**
     * Gson needs this token to rebuild the generic CacheRecord type when it reads the record back
     * from storage.
     */
    private var storageModelType: Type = StorageTypeToken().type
    /**
     * Read once at construction, so every record this instance saves carries that locale even if
     * the app locale changes later.
     */
    private val requestLocale = AppLocaleUtils.getLocale(context)
    private var memberProfileService: LrpDataService = LrpDataServiceImpl
    private var callback: CobrandCardCallback? = null

    private var requestBody: CobrandCardRequestDataModel? = null

    /** Request body for the v5 API; null when the v4 API is used. */
    private var requestBodyV5: CobrandCardV5RequestDataModel? = null

    /**
     * Result listener for the v4 callback-based request. Success follows the same save-then-post
     * order as the v5 path.
     */
    private val apiCallbackListener =
            object : NetworkCallback.ResultListener<CobrandCardResponseDataModel> {
                override fun onSuccess(response: Response<CobrandCardResponseDataModel>) {
                    val model = response.body()
                    saveToCache(model, requestLocale)
                    postSuccessEvent(model)
                }

                override fun onError(failure: ApiServiceFailure) {
                    postFailEvent(failure)
                    callback?.onServiceFailed(failure)
                }

                override fun hideLoading() {
                    callback?.onLoading()
                }
            }

    fun saveToCache(
            model: CobrandCardResponseDataModel?,
            appLocale: String
    ) {
        // The shared holder is updated first, so the next getStorage call returns the in-memory
        // record instead of reading storage.
        CobrandCardData.cobrandCardResponseDataModel.setValue(model)

        val cacheRecord = CacheRecord<CobrandCardResponseDataModel>().apply {
            ownerId = SessionStore.getMemberId(context)
            cacheUpdateTime = System.currentTimeMillis()
            locale = appLocale
            data = model
        }
        mCobrandCardData = cacheRecord
        persistentManager.save("COBRAND_CARD", cacheRecord)
    }

    /**
     * Returns the static record while the shared holder reports a card. Otherwise it reloads from
     * storage and pushes the loaded data back into the holder. A stored value of another type
     * casts to null. Any exception is logged and null is returned.
     */
    override fun getStorage(): CacheRecord<CobrandCardResponseDataModel>? {
        try {
            // check in-memory data first
            val cardData = CobrandCardData
            if (cardData.hasCoBrandCard()) {
                return mCobrandCardData
            }
            // fetch data from SharePref
            mCobrandCardData = persistentManager.load(
                    "COBRAND_CARD",
                    storageModelType
            ) as? CacheRecord<CobrandCardResponseDataModel>

            cardData.cobrandCardResponseDataModel.setValue(mCobrandCardData?.data)
            return mCobrandCardData
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
        }
        return null
    }

    /**
     * Returns false whatever the record holds.
     */
    override fun isCacheExpired(storage: CacheRecord<CobrandCardResponseDataModel>): Boolean {
        return false
    }

    /**
     * Returns false whatever the record holds.
     */
    override fun hasCachedData(storage: CacheRecord<CobrandCardResponseDataModel>): Boolean {
        return false
    }

    /**
     * Picks the API by which request body is set. A non-null v5 body takes the coroutine path, and
     * anything else falls through to the v4 request.
     */
    override fun notifyLoaded() {
        // v5 API, called through coroutines
        if (requestBodyV5 != null) {
            Logger.d("[CobrandV5] fetchFromRemote start")
            callback?.onLoading()
            val bodyV5: CobrandCardV5RequestDataModel = requestBodyV5!!
            // The service call runs on IO and the result is handled on Main, so events and
            // callbacks fire on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        LrpDataServiceImpl.getCobrandCardV5(context, bodyV5)
                    }
                    when (result) {
                        is Ok<*> -> {
                            val model = result.value as CobrandCardResponseDataModel?
                            saveToCache(model, requestLocale)
                            postSuccessEvent(model)
                        }
                        is ErrResult<*> -> {
                            val error = result.error as ApiServiceFailure
                            postFailEvent(error)
                            callback?.onServiceFailed(error)
                        }
                    }
                } catch (e: Throwable) {
                    // Any exception thrown inside the coroutine becomes a TECH_ERROR failure, so
                    // the caller still gets onServiceFailed.
                    val failure = ApiServiceFailure(
                        ApiServiceFailure.FailureType.TECH_ERROR,
                        null,
                        e
                    )
                    postFailEvent(failure)
                    callback?.onServiceFailed(failure)
                }
            }
            return
        }
        memberProfileService.getCobrandCard(
                context,
                "v4",
                requestBody,
                apiCallbackListener
        )
    }

    init {
        setEventServiceType(EventServiceType.COBRAND_CARD)
    }

    private val persistentManager =
            PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))

    // Clears the in-memory and persisted Co Brand Card data
    open fun clearCobrandCard() {
        // Remove from memory
        CobrandCardData.clearCoBrandCard()
        // Remove from persist storage
        persistentManager.validate("COBRAND_CARD", storageModelType)
    }

    /**
     * Posts to the event bus first and then notifies the callback set by the latest fetch call.
     */
    override fun postSuccessEvent(data: CobrandCardResponseDataModel?) {
        super.postSuccessEvent(data)
        callback?.onSuccess(data)
    }

    // Fetch data with the request body
    fun fetchWithRequest(
            cobrandCardRequestBody: CobrandCardRequestDataModel?,
            callback: CobrandCardCallback
    ) {
        requestBody = cobrandCardRequestBody
        // Clearing the v5 body makes notifyLoaded take the v4 path.
        requestBodyV5 = null
        this.callback = callback
        super.refresh()
    }

    /**
     * Fetches using the v5 API.
     */
    fun fetchWithRequestV5(
            cobrandCardV5RequestBody: CobrandCardV5RequestDataModel?,
            callback: CobrandCardCallback
    ) {
        // If the v5 body passed in is null, both bodies are null. notifyLoaded then sends a v4
        // request with a null body.
        requestBody = null
        requestBodyV5 = cobrandCardV5RequestBody
        this.callback = callback
        super.refresh()
    }

    fun getRequestLocale() = requestLocale
}

/*
 * Fetches redemption group nominees and caches them per member, with no callback interface of its
 * own. Results reach listeners only through the success and fail events posted by
 * EventBusDataProvider. Like the account detail provider, it keeps a static memory copy in front
 * of shared-preference storage. It rejects a stored record only when the owner differs, because
 * age never expires it.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import android.content.Context
import android.text.TextUtils
import app.api3.NetworkCallback
import app.login.SessionStore
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import com.jallenex.cxmobile.cxServiceProfile.apiService.LoungePassApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.RedemptionGroupNomineesResponseDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import event.ServiceEvent.ServiceType as EventServiceType
import java.lang.reflect.Type
import retrofit2.Response

/**
 * Caches the redemption group nominees for the member who is logged in. The data comes from the
 * redemption group nominees endpoint of LoungePassApi.
 */
open class RedemptionGroupNomineesProvider(context: Context) :
    EventBusDataProvider<RedemptionGroupNomineesResponseDataModel>(
        context
    ) {
    companion object {
        /**
         * Shared by all instances in the process. getStorage fills it, saveData replaces it and
         * clearCache resets it.
         */
        private var mCurrentRedemptionGroupNominees:
                CacheRecord<RedemptionGroupNomineesResponseDataModel>? = null

        /**
         * Creates a temporary provider just to run clearCache, which resets the shared copy for
         * all instances.
         */
        @JvmStatic
        fun clear(context: Context) {
            RedemptionGroupNomineesProvider(context).clearCache()
        }

        @JvmStatic
        fun getData(context: Context): RedemptionGroupNomineesResponseDataModel? {
            return RedemptionGroupNomineesProvider(context).getStorage()?.data
        }
    }

    internal class RedemptionGroupNomineesTypeToken :
        TypeToken<CacheRecord<RedemptionGroupNomineesResponseDataModel>>()

    /**
     * Passed to both load and validate so that storage knows the generic record type.
     */
    private var storageModelType: Type = RedemptionGroupNomineesTypeToken().type
    private var benefitService = LoungePassApi

    /**
     * Tags posted events with the redemption group nominee service type.
     */
    init {
        setEventServiceType(EventServiceType.REDEMPTION_GROUP_NOMINEE)
    }

    private val apiCallbackListener =
        object : NetworkCallback.ResultListener<RedemptionGroupNomineesResponseDataModel> {
            override fun hideLoading() {}

            override fun onSuccess(
                response: Response<RedemptionGroupNomineesResponseDataModel>
            ) {
                val data = response.body()
                // Saving runs before the success event, so listeners that call getData already see
                // the new value, even when the body is null.
                saveData(data)
                postSuccessEvent(data)
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                // Only a fail event is posted, because this provider has no direct callback to
                // notify.
                postFailEvent(serviceFailedModel)
            }
        }

    private var persistentManager: PersistentStorage = PersistentStorage(
        context,
        StorageType.SHARE_PREFERENCE,
        DefaultEncryptionConfig(true)
    )

    /**
     * Returns the memory copy if it is set. Otherwise it loads from storage, keeps the loaded
     * record in memory, and logs any exception and returns null.
     */
    override fun getStorage(): CacheRecord<RedemptionGroupNomineesResponseDataModel>? =
        try {
            mCurrentRedemptionGroupNominees ?: (
                persistentManager.load(
                    "DATA_REDEMPTION_GROUP_NOMINEE",
                    storageModelType
                ) as? CacheRecord<RedemptionGroupNomineesResponseDataModel>
                )?.also { data ->
                mCurrentRedemptionGroupNominees = data
            }
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
            null
        }

    /**
     * Sends only the context and the listener, because this call needs no request body or token.
     */
    override fun notifyLoaded() {
        benefitService.fetchRedemptionGroupNominees(context, listener = apiCallbackListener)
    }

    /**
     * Always false, so a stored record is never expired by time; only hasCachedData's owner check
     * and clearCache remove it.
     */
    override fun isCacheExpired(
        storage: CacheRecord<RedemptionGroupNomineesResponseDataModel>
    ): Boolean =
        false

    /**
     * Two null ids count as equal under TextUtils.equals.
     */
    override fun hasCachedData(
        storage: CacheRecord<RedemptionGroupNomineesResponseDataModel>
    ): Boolean =
        TextUtils.equals(storage.ownerId, SessionStore.getMemberId(context))

    open fun clearCache() {
        mCurrentRedemptionGroupNominees = null
        persistentManager.validate("DATA_REDEMPTION_GROUP_NOMINEE", storageModelType)
    }

    /**
     * Stamps the member id, the save time in milliseconds and the current app locale, then updates
     * memory before writing to storage.
     */
    open fun saveData(data: RedemptionGroupNomineesResponseDataModel?) {
        val resp = CacheRecord<RedemptionGroupNomineesResponseDataModel>()
        resp.ownerId = SessionStore.getMemberId(context)
        resp.cacheUpdateTime = System.currentTimeMillis()
        resp.locale = AppLocaleUtils.getLocale(context)
        resp.data = data
        mCurrentRedemptionGroupNominees = resp
        persistentManager.save("DATA_REDEMPTION_GROUP_NOMINEE", resp)
    }
}

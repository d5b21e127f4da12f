/*
 * Caches CPC data per member in a shared in-memory slot and an encrypted shared-preferences entry,
 * and guards both with one lock. Fetches and the mobile push toggle update go through the same
 * listener from createCallback. That listener hands the body to processResponse, which turns a
 * null body or a non-empty error list into a failure. Any other body is saved and then posted.
 * fetchData stores the caller's callback before starting the base load, so notifyLoaded can pass
 * it to the fetch. The record never expires, so only the member and locale checks decide whether
 * it is reused.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import android.content.Context
import android.text.TextUtils
import com.jallenex.cxmobile.cxServiceProfile.apiService.CpcDataApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LrpProfileError
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import event.ServiceEvent
import app.api3.NetworkCallback
import app.login.SessionStore
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Handles cached CPC data.
 */
open class CPCDataProvider(context: Context) : EventBusDataProvider<CPCDataMapper>(context) {

    companion object {
        @Volatile
        private var mCurrentCPCData: CacheRecord<CPCDataMapper>? = null
        private val cacheLock = Any()

        /**
         * Returns persisted CPC data if available.
         */
        @JvmStatic
        fun getCachedData(context: Context): CPCDataMapper? {
            // Builds a throwaway provider just to read the shared slot, which falls back to disk.
            return CPCDataProvider(context).getStorage()?.data
        }

        private fun formatError(error: LrpProfileError): String {
            // Joins code and message with a space; code "E1" with message "bad" gives "E1 bad".
            return listOf(error.code, error.message).joinToString(" ")
        }
    }

    private val persistentManager = PersistentStorage(
        context,
        StorageType.SHARE_PREFERENCE,
        DefaultEncryptionConfig(true)
    )
    private val storageModelType: Type = CPCDataStorageType().type
    /**
     * Set by fetchData and read by notifyLoaded and the postSuccessEvent override.
     */
    private var pendingFetchCallback: CPCDataCallback? = null

    init {
        setEventServiceType(ServiceEvent.ServiceType.CPC_DATA)
    }

    /**
     * Persist mapped CPC data locally.
     */
    open fun saveData(data: CPCDataMapper?) {
        CacheRecord<CPCDataMapper>().apply {
            ownerId = SessionStore.getMemberId(context)
            cacheUpdateTime = System.currentTimeMillis()
            locale = AppLocaleUtils.getLocale(context)
            this.data = data
        }.let {
            // The memory slot and the stored entry change together under the lock, so a concurrent
            // getStorage cannot see one without the other.
            synchronized(cacheLock) {
                mCurrentCPCData = it
                persistentManager.save(
                    "DATA_CPC_DATA", it
                )
            }
        }
    }

    /**
     * Update mobile push toggle using the CPC API.
     */
    @JvmOverloads
    fun updateMobilePushOPTToggle(
        additionalInfo: String? = null,
        isOptIn: Boolean,
        callback: CPCDataCallback? = null,
    ) {
        // Uses the fetch listener, so a successful toggle reply is saved and posted as the current
        // CPC data.
        CpcDataApi.updateMobilePushToggle(
            context,
            additionalInfo,
            isOptIn,
            createCallback(callback)
        )
    }

    override fun getStorage(): CacheRecord<CPCDataMapper>? {
        return try {
            synchronized(cacheLock) {
                // Checks memory and loads from disk in a single locked block. A failed cast gives
                // null, and that null is also written to the slot.
                mCurrentCPCData ?: persistentManager.load(
                    "DATA_CPC_DATA",
                    storageModelType
                ).let { it as? CacheRecord<CPCDataMapper> }.also { mCurrentCPCData = it }
            }
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
            null
        }
    }

    override fun notifyLoaded() {
        // Uses whatever callback fetchData stored last. It may be null if the load was started
        // some other way.
        CpcDataApi.fetchCpcData(context, createCallback(pendingFetchCallback))
    }

    override fun isCacheExpired(storage: CacheRecord<CPCDataMapper>): Boolean {
        // CPC data has no expiry.
        return false
    }

    override fun hasCachedData(storage: CacheRecord<CPCDataMapper>): Boolean {
        return TextUtils.equals(storage.ownerId, SessionStore.getMemberId(context))
    }

    override fun isCacheFresh(cache: CacheRecord<CPCDataMapper>): Boolean {
        // True when the record's locale differs from the current app locale.
        return !TextUtils.equals(cache.locale, AppLocaleUtils.getLocale(context))
    }

    /**
     * Entry point for callers to fetch CPC data with explicit callbacks.
     */
    fun fetchData(callback: CPCDataCallback, forceRemote: Boolean = false) {
        // Must come before load so that notifyLoaded can pick up this callback.
        pendingFetchCallback = callback
        super.load(forceRemote)
    }

    fun createCallback(callback: CPCDataCallback?): NetworkCallback.ResultListener<CPCDataMapper> {
        return object : NetworkCallback.ResultListener<CPCDataMapper> {
            override fun onSuccess(response: Response<CPCDataMapper>) {
                // A null body or error list becomes a failure in processResponse rather than a
                // save.
                processResponse(response.body(), callback)
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                // The failure event is posted first, then the caller's own callback hears of it.
                super@CPCDataProvider.postFailEvent(serviceFailedModel)
                callback?.onFailure(serviceFailedModel)
            }

            override fun hideLoading() {
                // Called whatever the outcome, so callers can end their loading state here.
                callback?.onFinished()
            }
        }
    }

    private fun processResponse(responseData: CPCDataMapper?, callback: CPCDataCallback?) {
        if (responseData == null) {
            failWithErrors(emptyList(), callback)
            return
        }

        // A missing error list counts as empty, so only a non-empty list blocks the save.
        val errors = responseData.errors.orEmpty()
        if (errors.isNotEmpty()) {
            failWithErrors(errors, callback)
            return
        }

        saveData(responseData)
        super.postSuccessEvent(responseData)
        callback?.onSuccess(responseData)
    }

    private fun failWithErrors(errors: List<LrpProfileError>, callback: CPCDataCallback?) {
        // Errors are joined with "; ", so two errors give "E1 bad; E2 gone". A null body or an
        // empty list falls back to the fixed message.
        val failure = ApiServiceFailure.fromThrowable(
            Throwable(
                errors.takeIf { it.isNotEmpty() }?.joinToString("; ") { formatError(it) }
                    ?.ifEmpty { null }
                    ?: "CPC data response contains errors"
            )
        )
        super.postFailEvent(failure)
        callback?.onFailure(failure)
    }

    override fun postSuccessEvent(data: CPCDataMapper?) {
        super.postSuccessEvent(data)

        // processResponse calls the base version directly, so this extra notification does not
        // come from that path.
        pendingFetchCallback?.onSuccess(data)
    }

    /**
     * Keeps the generic record type at runtime so the store can rebuild
     * CacheRecord<CPCDataMapper>.
     */
    private class CPCDataStorageType : TypeToken<CacheRecord<CPCDataMapper>>()

    /**
     * Callback contract for CPC data requests.
     */
    interface CPCDataCallback {
        /**
         * Called with the saved data after a successful fetch or toggle update.
         */
        fun onSuccess(cpcDataMapper: CPCDataMapper?)
        fun onFailure(serviceFailedModel: ApiServiceFailure)
        /**
         * Runs from the listener's hideLoading, whether the call succeeded or failed.
         */
        fun onFinished()
    }
}

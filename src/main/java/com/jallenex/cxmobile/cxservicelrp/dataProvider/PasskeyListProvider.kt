/*
 * Serves the signed-in member's passkey list from a two-level cache: a process-wide in-memory
 * record backed by SharedPreferences storage, with the passkey API as the fallback.
 * fetchPasskeyData drives the flow. It reads getStorage and checks ownership through
 * hasCachedData, then either emits the cached list or calls loadPasskeyList, which stores
 * successful responses through cacheResponse. Each outcome is posted as a DataEvent on the default
 * EventBus, but only when hasEventBus is true; otherwise callers see only the returned Result2.
 */
package com.jallenex.cxmobile.cxservicelrp.dataProvider

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.account.CentricApiProvider
import app.api4.AuthApi
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyListResponseBody
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.helper.dataHelper.CachedDataHelper
import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.orhanobut.logger.Logger
import app.storage.config.DefaultEncryptionConfig
import kotlinx.coroutines.launch
import app.login.SessionStore
import org.greenrobot.eventbus.EventBus
import app.storage.PersistentStorage
import app.storage.StorageException
import app.storage.StorageType

/**
 * Data provider orchestrating passkey data access between the Centric passkey API,
 * persistent storage, and downstream consumers.
 */
open class PasskeyListProvider<T>(context: T, private val hasEventBus: Boolean = false) :
    CachedDataHelper<PasskeyListResponseBody>(context) where T : Context, T : LifecycleOwner {

    private var callback: PasskeyCallback? = null

    interface PasskeyCallback

    /**
     * SharedPreferences-typed storage, created on first use.
     */
    val persistentManager: PersistentStorage by lazy {
        PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
    }

    /**
     * Full generic type handed to load, so the record is rebuilt as
     * CacheRecord<PasskeyListResponseBody> despite erasure.
     */
    private val storageModelType = PasskeyListTypeToken().type
    val passkeyApi: AuthApi by lazy {
        CentricApiProvider.provideAuthApi(context)
    }

    companion object {
        const val DATA_PASSKEY_LIST = "DATA_PASSKEY_LIST"
        /**
         * Shared by every provider instance in the process and set only by getStorage and
         * cacheResponse. A null load leaves it null, so the next call retries disk.
         */
        private var mCurrentPasskeyListResponse: CacheRecord<PasskeyListResponseBody>? = null
    }

    /**
     * Memory first, then disk. A failed cast yields null, and a thrown exception is logged and
     * also yields null, so callers treat both as no cache.
     */
    override fun getStorage(): CacheRecord<PasskeyListResponseBody>? {
        return try {
            if (null != mCurrentPasskeyListResponse) {
                mCurrentPasskeyListResponse
            } else {
                val manager = persistentManager
                val localStorage = manager.load(DATA_PASSKEY_LIST, storageModelType) as? CacheRecord<PasskeyListResponseBody>
                mCurrentPasskeyListResponse = localStorage
                localStorage
            }
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
            null
        }
    }

    /**
     * Refreshes the passkey list from remote within the owner's lifecycle scope.
     */
    override fun notifyLoaded() {
        // Runs in lifecycleScope, so the refresh is cancelled with the owner. Nothing runs if the
        // context is not a LifecycleOwner.
        val lifecycleOwner = context as? LifecycleOwner
        lifecycleOwner?.let {
            it.lifecycleScope?.launch {
                // Forced, so subscribers see CACHE if a matching record exists, then LOADING, then
                // SUCCESS or FAIL.
                fetchPasskeyData(forceRemote = true)
            }
        }
    }

    /**
     * Together with isCacheFresh returning false, a matching cache is served without a network
     * call unless forceRemote is set.
     */
    override fun isCacheExpired(storage: CacheRecord<PasskeyListResponseBody>): Boolean {
        return false
    }

    override fun hasCachedData(storage: CacheRecord<PasskeyListResponseBody>): Boolean {
        // A record saved under another member id counts as absent. TextUtils.equals treats two
        // nulls as equal.
        return TextUtils.equals(storage.ownerId, SessionStore.getMemberId(context))
    }

    override fun isCacheFresh(storage: CacheRecord<PasskeyListResponseBody>): Boolean {
        return false
    }

    override fun onLoadFinished() {
        if (hasEventBus) {
            EventBus.getDefault().post(DataEvent<PasskeyListResponseBody?>(Resource.ResourceStatus.LOADING, null))
        }
    }

    /**
     * Loads the passkey list from the Centric passkey API and returns a Result2 wrapper.
     */
    suspend fun loadPasskeyList(): Result2<PasskeyListResponseBody, ApiServiceFailure> {
        return try {
            // A missing token is passed as an empty string instead of failing here.
            val passkeyListResponse = passkeyApi.queryPasskeyList(authToken = SessionHandler.getCurrentToken()?.value.orEmpty())
            val errors = passkeyListResponse.errors
            // Any non-empty error list means failure, and only the first error is reported, as
            // code_message. For example, code E1 with message bad gives E1_bad.
            val lrpError = errors.firstOrNull()

            if (null != lrpError) {
                val apiErrorModel = ApiServiceFailure.fromThrowable(
                    Throwable(
                        "${lrpError.code}_${lrpError.message}"
                    )
                )
                postFailure(apiErrorModel)
                ErrResult(apiErrorModel)
            } else {
                // Caches before emitting. If saving throws, the catch below turns this successful
                // call into FAIL and ErrResult.
                cacheResponse(passkeyListResponse)
                // Fresh remote data is posted with SUCCESS, the same status used for a locally
                // served cache.
                onLocalDataLoaded(passkeyListResponse)
                Ok(passkeyListResponse)
            }
        } catch (e: Throwable) {
            // Network, parsing and storage exceptions all end here as FAIL.
            val apiErrorModel = ApiServiceFailure.fromThrowable(e)
            postFailure(apiErrorModel)
            ErrResult(apiErrorModel)
        }
    }

    override fun onRemoteDataLoaded(data: PasskeyListResponseBody?) {
        if (hasEventBus) {
            EventBus.getDefault().post(
                DataEvent<PasskeyListResponseBody?>(
                    Resource.ResourceStatus.CACHE,
                    data
                )
            )
        }
    }

    /**
     * Payload is ApiServiceFailure rather than the response body, so subscribers tell events apart
     * by status.
     */
    open fun postFailure(retrofitApiErrorModel: ApiServiceFailure) {
        if (hasEventBus) {
            EventBus.getDefault().post(
                DataEvent<ApiServiceFailure>(
                    Resource.ResourceStatus.FAIL,
                    retrofitApiErrorModel
                )
            )
        }
    }

    override fun onLocalDataLoaded(data: PasskeyListResponseBody?) {
        if (hasEventBus) {
            EventBus.getDefault().post(
                DataEvent<PasskeyListResponseBody?>(
                    Resource.ResourceStatus.SUCCESS,
                    data
                )
            )
        }
    }

    @Throws(StorageException::class)
    open fun cacheResponse(data: PasskeyListResponseBody) {
        // Stamped with the current member id, which hasCachedData later matches, along with the
        // save time and locale.
        val localStorage = CacheRecord<PasskeyListResponseBody>().apply {
            ownerId = SessionStore.getMemberId(context)
            cacheUpdateTime = System.currentTimeMillis()
            locale = AppLocaleUtils.getLocale(context)
            this.data = data
        }
        // Memory is updated before the disk write, so a failed save still leaves this process
        // holding the new list.
        mCurrentPasskeyListResponse = localStorage
        persistentManager.save(DATA_PASSKEY_LIST, localStorage)
    }
}

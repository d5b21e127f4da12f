/*
 * Keeps the signed-in member's account detail in a cache record that lives in a shared in-memory
 * slot backed by an encrypted shared-preferences entry, and refreshes it from the member profile
 * service. getStorage reads memory first and then disk. The expiry, ownership and locale checks
 * judge a record, and notifyLoaded asks for new data. The callback saves each successful body with
 * the request locale before posting the success event.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import android.content.Context
import android.text.TextUtils
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataService
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataServiceImpl
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.AccountDetailModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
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

open class AccountDetailProvider(context: Context) : EventBusDataProvider<AccountDetailModel>(context) {

    /**
     * Encrypted shared-preferences store that holds the record under the same key that saveData
     * writes and getStorage reads.
     */
    private val persistentManager = PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
    private val storageModelType: Type = AccountDetailStorageType().type
    val requestLocale: String = AppLocaleUtils.getLocale(context)
    private val appName = "CX-Mobile"
    private val memberProfileService: LrpDataService = LrpDataServiceImpl

    init {
        setEventServiceType(ServiceEvent.ServiceType.ACCOUNT_DETAIL)
    }

    companion object {
        /**
         * Lives in the companion, so every provider instance shares one in-memory record until
         * saveData or a disk load replaces it.
         */
        private var mCurrentAccountDetail: CacheRecord<AccountDetailModel>? = null
    }

    override fun getStorage(): CacheRecord<AccountDetailModel>? {
        return try {
            // A value in memory wins over disk. A stored value of another type becomes null
            // through the safe cast.
            mCurrentAccountDetail ?: persistentManager.load(
                "MEMBER_ACCOUNT_DETAILS",
                storageModelType
            ) as? CacheRecord<AccountDetailModel>
        } catch (e: Exception) {
            Logger.e(e.stackTraceToString())
            return null
        }.apply {
            // Only reached when no exception was thrown, because the catch returns straight from
            // the function; a null load result still overwrites the slot.
            mCurrentAccountDetail = this
        }
    }

    override fun notifyLoaded() {
        // The reply comes back through apiCallbackListener, which saves the body and posts the
        // success or failure event.
        memberProfileService.getAccountDetail(
            context, "v2", requestLocale, apiCallbackListener,
            appName
        )
    }

    /**
     * Compares server time in seconds with the model's expiry. Server time 1000 against expiry 900
     * is expired. A record with no data counts as expiry 0, so it is expired once server time is
     * positive.
     */
    override fun isCacheExpired(storage: CacheRecord<AccountDetailModel>): Boolean =
        TimeSynchronizer.getInstance()
            .getServerTimeSeconds() > (storage.data?.expiryTime ?: 0L)

    override fun hasCachedData(storage: CacheRecord<AccountDetailModel>): Boolean {
        // A record counts only when it was saved for the member who is signed in now.
        return TextUtils.equals(storage.ownerId, SessionStore.getMemberId(context))
    }

    override fun isCacheFresh(cache: CacheRecord<AccountDetailModel>): Boolean {
        // True when the record's locale differs from the current app locale.
        return !TextUtils.equals(cache.locale, AppLocaleUtils.getLocale(context))
    }

    private val apiCallbackListener: NetworkCallback.ResultListener<AccountDetailModel> =
        object : NetworkCallback.ResultListener<AccountDetailModel> {
            override fun onSuccess(response: Response<AccountDetailModel>) {
                // The body may be null. It is still saved and posted, so a later read gets a
                // record whose data is null.
                response.body().let {
                    saveData(it, requestLocale)
                    postSuccessEvent(it)
                }
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                postFailEvent(serviceFailedModel)
            }

            override fun hideLoading() {
            }
        }

    /**
     * Stamps the record with the current member and the wall-clock time in milliseconds, then
     * replaces both the memory slot and the stored entry.
     */
    internal fun saveData(data: AccountDetailModel?, appLocale: String) {
        CacheRecord<AccountDetailModel>().apply {
            ownerId = SessionStore.getMemberId(context)
            cacheUpdateTime = System.currentTimeMillis()
            this.locale = appLocale
            this.data = data
        }.let {
            mCurrentAccountDetail = it
            persistentManager.save(
                "MEMBER_ACCOUNT_DETAILS", it
            )
        }

    }

    /**
     * Keeps the generic record type at runtime so the store can rebuild
     * CacheRecord<AccountDetailModel>.
     */
    internal class AccountDetailStorageType : TypeToken<CacheRecord<AccountDetailModel>>()

}

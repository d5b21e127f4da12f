/*
 * Supplies the localized config translation for a locale through the MetaDataManager fetch flow.
 * loadFromDisk reads it from LocaleDataCache, and fetchRemote asks ServiceApi for it, sending the
 * stored tag for the CONFIG type. ConfigCallback turns the reply into a resolved or rejected
 * deferred: a new body is merged through MetadataStore before it becomes the cache, while a 304
 * reuses the cached or on-disk copy. The single instance holds the application context.
 */
package com.jallenex.cxmobile.cxServiceMeta.dataManager

import android.annotation.SuppressLint
import android.content.Context
import app.service.ServiceApi
import app.service.ServiceApp
import app.storage2.LocaleDataCache
import app.travel.model.DataType
import app.travel.model.LocalizationModel
import app.travel.model.MetadataStore
import com.jallenex.mobile.core.utils.NetworkUtils
import org.jdeferred.Deferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Objects

/**
 * Carry out fetch, merge and cache the meta data
 */
class ConfigDataManager(context: Context) :
    MetaDataManager<LocalizationModel>(context) {

    @SuppressLint("StaticFieldLeak")
    companion object {

        private val dataType = DataType.CONFIG

        private var instance: ConfigDataManager? = null

        /**
         * The instance is created on first use from the application context; requireNonNull throws
         * if that context is null.
         */
        fun getInstance(context: Context): ConfigDataManager {
            if (instance == null) {
                instance = ConfigDataManager(
                    Objects.requireNonNull(
                        context.applicationContext,
                    ),
                )
            }
            return instance!!
        }
    }

    override fun loadFromDisk(locale: String): LocalizationModel? {
        return LocaleDataCache.loadTranslation(context, locale)
    }

    override fun fetchRemote(
        deferred: Deferred<LocalizationModel?, Exception, Unit?>,
        locale: String,
        app: ServiceApp,
    ) {
        // Without a network the deferred is rejected at once and no request is made. The base
        // fetch then rejects if fresh data was required or nothing is cached, and otherwise
        // resolves with the cache.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            deferred.reject(Exception("No Network"))
            return
        }
        ServiceApi.fetchConfig(
            "v1",
            locale,
            getStoredETag(dataType, locale),
            ConfigCallback(deferred, locale),
        )
    }

    inner class ConfigCallback(
        private val deferred: Deferred<LocalizationModel?, Exception, Unit?>,
        private val locale: String,
    ) : Callback<LocalizationModel> {
        override fun onResponse(call: Call<LocalizationModel>, response: Response<LocalizationModel>) {
            try {
                if (response.isSuccessful) {
                    val config = response.body()
                    if (config != null) {
                        // A body whose labels and selectors are both empty counts as a failure, so
                        // an empty translation never replaces the cache.
                        if (config.labels.isEmpty() && config.selectors.isEmpty()) {
                            deferred.reject(Exception("Config translation is empty"))
                            return
                        }
                        // The fetched config is merged for this locale, and the merged result, not
                        // the raw body, becomes both the cache and the resolved value.
                        val translation = MetadataStore.mergeTranslation(context, locale, config)
                        cache = translation
                        deferred.resolve(cache)
                    } else {
                        deferred.reject(
                            Exception(
                                "Invalid Response for " +
                                    "config translation",
                            ),
                        )
                    }
                } else {
                    // Retrofit's isSuccessful excludes 304, so the raw network response is
                    // checked. On 304 the cached or on-disk copy is returned; if neither exists,
                    // the !! throws and the catch below rejects.
                    val rawResponse = response.raw().networkResponse
                    if (rawResponse != null && rawResponse.code == 304) {
                        deferred.resolve(getOrLoad(locale)!!)
                    } else {
                        deferred.reject(
                            Exception(
                                "Encounter HTTP Error when " +
                                    "retrieving config translation",
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from merging or loading end as a rejection, so the deferred is still
                // settled.
                deferred.reject(e)
            }
        }

        override fun onFailure(call: Call<LocalizationModel>, t: Throwable) {
            // Transport failures keep the Throwable as the cause of the rejection.
            deferred.reject(Exception("Encounter request Error when retrieving config translation", t))
        }
    }
}

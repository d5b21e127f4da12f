/*
 * Supplies country code transform data to a MetaDataManager by reading it from one JSON file on
 * disk and refreshing it from the booking API when the network is available. fetchRemote resolves
 * the deferred with a fresh response body after writing that body to the file. No network, an API
 * error, an unsuccessful or empty response, or a thrown exception all fall back to
 * resolveFromCache. Saves and cache hits also pass the nationality codes held in cache to the
 * CountryCodeCallback given at construction, but only when cache is non-null.
 */
package com.jallenex.mobile.olss.bookingService.dataManager

import android.content.Context
import app.peltabex.api.OlciBookingApi
import app.service.ServiceApp
import com.jallenex.cxmobile.cxServiceMeta.dataManager.MetaDataManager
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.NetworkUtils
import com.jallenex.mobile.olss.bookingService.dataModel.CountryCodeInfo
import com.jallenex.mobile.olss.bookingService.dataModel.CountryCodeTransformResponseModel
import com.google.gson.reflect.TypeToken
import app.api3.NetworkCallback
import org.jdeferred.Deferred
import retrofit2.Response
import app.travel.model.MetadataStore

class CountryCodeDataManager(
    context: Context,
    private var dataCallback: CountryCodeCallback
) : MetaDataManager<CountryCodeTransformResponseModel>(context) {

    companion object {
        /**
         * The single file name used for both reading and writing, so every locale maps to the same
         * stored file.
         */
        private const val STORE = "COUNTRY_TRANSFORM_CODE.json"
    }

    /**
     * The locale is ignored, so every call reads the single STORE file.
     */
    override fun loadFromDisk(locale: String): CountryCodeTransformResponseModel? {
        return MetadataStore.readFromFile(context, STORE, object : TypeToken<CountryCodeTransformResponseModel>() {}.type)
    }

    override fun fetchRemote(
        deferred: Deferred<CountryCodeTransformResponseModel?, Exception, Unit?>,
        locale: String,
        app: ServiceApp
    ) {
        // When offline, no request is made and the deferred settles from cache alone, rejecting if
        // cache is null.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            resolveFromCache(deferred)
            return
        }

        OlciBookingApi.getCountryCodeTransform(
            context,
            object : NetworkCallback.ResultListener<CountryCodeTransformResponseModel> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    resolveFromCache(deferred)
                }

                override fun hideLoading() {}

                // Only a 2xx response with a non-null body counts as fresh data. Every other
                // outcome, including an exception while handling it, falls back to the cache.
                override fun onSuccess(result: Response<CountryCodeTransformResponseModel>) {
                    try {
                        if (result.isSuccessful) {
                            val remote = result.body()
                            if (remote != null) {
                                // The file is written before resolving, so later loadFromDisk
                                // calls see this body.
                                saveToCache(remote)
                                deferred.resolve(remote)
                            } else {
                                resolveFromCache(deferred)
                            }
                        } else {
                            resolveFromCache(deferred)
                        }
                    } catch (e: Exception) {
                        resolveFromCache(deferred)
                    }
                }
            })
    }

    /**
     * Rejects rather than resolving with null, so the deferred's callers get an error when nothing
     * is cached. When data exists, the listener is notified before the deferred resolves.
     */
    fun resolveFromCache(deferred: Deferred<CountryCodeTransformResponseModel?, Exception, Unit?>) {
        val cached = cache
        if (cached != null) {
            notifyCallback()
            deferred.resolve(cached)
        } else {
            deferred.reject(Exception("Cache is null, cannot resolve country code data"))
        }
    }

    /**
     * Passes STORE as the locale, which loadFromDisk ignores. It returns null when the read yields
     * no model or the model has no nationality codes.
     */
    fun getNationalityCodes(): ArrayList<CountryCodeInfo>? {
        return loadFromDisk(STORE)?.nationalityCode
    }

    /**
     * The callback then gets the codes held in cache, not those of model, because notifyCallback
     * reads only cache.
     */
    fun saveToCache(model: CountryCodeTransformResponseModel) {
        MetadataStore.writeToFile(context, STORE, model)
        notifyCallback()
    }

    /**
     * Does nothing while cache is null, so the listener may never hear of a load.
     */
    fun notifyCallback() {
        val cached = cache
        if (cached != null) {
            dataCallback.onCountryCodesLoaded(cached.nationalityCode)
        }
    }
}

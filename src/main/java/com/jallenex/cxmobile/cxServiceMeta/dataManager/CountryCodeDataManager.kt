/*
 * Supplies country-code metadata for a locale, either by reading the copy stored on disk or by
 * requesting it from the server with the stored ETag for this data type and locale. One shared
 * instance is kept in the companion and built on the application context. A remote fetch rejects
 * the given deferred at once when no network is available.
 */
package com.jallenex.cxmobile.cxServiceMeta.dataManager

import android.annotation.SuppressLint
import android.content.Context
import client.ApiClient
import client.AppHandle
import com.jallenex.mobile.core.utils.NetworkUtils
import app.travel.model.DataType
import app.travel.model.MetadataCountryCodeModel
import app.travel.model.MetadataStore
import org.jdeferred.Deferred

class CountryCodeDataManager(context: Context) : MetaDataManager<MetadataCountryCodeModel>(context) {

    override fun fetchRemote(fetchDeferred: Deferred<MetadataCountryCodeModel?, Exception, Unit?>, locale: String, callback: AppHandle) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The deferred is handed to DataCallback, so it is not settled here on this path.
            ApiClient.get("v1", locale, getStoredETag(dataType, locale), DataCallback(dataType, fetchDeferred, locale))
        } else {
            fetchDeferred.reject(Exception("No Network"))
        }
    }

    override fun loadFromDisk(locale: String): MetadataCountryCodeModel? {
        return MetadataStore.getCountryCodes(context, locale)
    }

    companion object {
        private val dataType = DataType.COUNTRY_CODE
        @SuppressLint("StaticFieldLeak")
        private var instance: CountryCodeDataManager? = null
        fun getInstance(context: Context): CountryCodeDataManager {
            if (instance == null) {
                // Holding the application context rather than the passed one keeps the static
                // instance from retaining an activity.
                instance = CountryCodeDataManager(context.applicationContext)
            }
            return instance!!
        }
    }
}

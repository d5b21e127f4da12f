/*
 * Provides the metadata map of type META_AEM_DATA for a locale through the MetaDataManager fetch
 * flow. Stored data is read from MetadataStore, and the remote request sends the stored tag for
 * that type. Replies go to the shared DataCallback, which saves a new body with its ETag and
 * reuses the cached copy on a 304.
 */
package com.jallenex.cxmobile.cxServiceMeta.dataManager

import android.annotation.SuppressLint
import android.content.Context
import app.service.ServiceApi
import app.service.ServiceApp
import app.travel.model.DataType
import app.travel.model.MetadataStore
import com.jallenex.mobile.core.utils.NetworkUtils
import org.jdeferred.Deferred

class MetaAemDataManager(context: Context) :
    MetaDataManager<Map<String, Any>>(context) {

    @SuppressLint("StaticFieldLeak")
    companion object {

        private val dataType = DataType.META_AEM_DATA

        private var instance: MetaAemDataManager? = null

    }

    override fun loadFromDisk(locale: String): Map<String, Any>? {
        return MetadataStore.getMetaAemData(context, locale)
    }

    override fun fetchRemote(
        deferred: Deferred<Map<String, Any>?, Exception, Unit?>,
        locale: String,
        app: ServiceApp,
    ) {
        // With no network the deferred is rejected at once and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            deferred.reject(Exception("No Network"))
            return
        }
        ServiceApi.fetchMetaAemData(
            "v1",
            locale,
            getStoredETag(dataType, locale),
            DataCallback(dataType, deferred, locale),
        )
    }
}

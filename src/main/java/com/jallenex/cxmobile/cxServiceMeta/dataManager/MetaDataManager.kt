/*
 * Base for locale-keyed metadata held in memory, on disk and remotely. getOrLoad keeps one
 * in-memory value for one locale and reloads it from disk through the subclass when the locale
 * changes. fetch either waits on the subclass's fetchRemote or answers from the cache and
 * refreshes in the background, and it pipes each success into the cache. ETags live in default
 * shared preferences, written by saveData and read by getStoredETag.
 */
package com.jallenex.cxmobile.cxServiceMeta.dataManager

import android.content.Context
import android.preference.PreferenceManager
import app.api3.BaseApiCallback
import app.service.ServiceApp
import app.storage2.LocaleDataCache
import app.travel.model.DataType
import com.orhanobut.logger.Logger
import okhttp3.Headers
import org.jdeferred.Deferred
import org.jdeferred.DonePipe
import org.jdeferred.FailPipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import retrofit2.Call
import retrofit2.Response

abstract class MetaDataManager<T>(val context: Context) {

    var cache: T? = null
    private var cacheLocale: String? = null

    fun getOrLoad(locale: String): T? {
        // Only one locale is held at a time: after "en" is cached, a call for "zh" replaces the
        // cache with zh's disk data. A null disk result leaves the cache null, so the next call
        // reads the disk again.
        if (cache == null || locale != cacheLocale) {
            cache = loadFromDisk(locale)
            cacheLocale = locale
        }
        return cache
    }

    abstract fun loadFromDisk(locale: String): T?

    fun getStoredETag(dataType: DataType, locale: String): String? {
        // With nothing cached for the locale an empty tag is returned, because a 304 reply
        // resolves from that cache.
        return if (getOrLoad(locale) == null) {
            ""
        } else {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(dataType.name + locale, "")
        }
    }

    abstract fun fetchRemote(
        deferred: Deferred<T?, Exception, Unit?>,
        locale: String,
        app: ServiceApp,
    )

    fun fetch(locale: String, mustBeFresh: Boolean, app: ServiceApp): Promise<T?, Exception, Unit?> {
        val deferred = DeferredObject<T?, Exception, Unit?>()
        val promise = deferred.promise()

        // A remote result is awaited only when fresh data is required or nothing is cached.
        // Otherwise the cached value is returned at once, and a second request updates the cache
        // if it succeeds; its failure is ignored.
        if (mustBeFresh || getOrLoad(locale) == null) {
            fetchRemote(deferred, locale, app)
        } else {
            deferred.resolve(cache)

            val refreshDeferred = DeferredObject<T?, Exception, Unit?>()
            fetchRemote(refreshDeferred, locale, app)
            refreshDeferred.promise()
                .done { result ->
                    cache = result
                    cacheLocale = locale
                }
        }

        // The deferred in the else branch is already resolved, so the fail pipe is reached only
        // from the direct remote call. It rejects when fresh data was required or nothing is
        // cached, and otherwise resolves with the cache.
        return promise.then(
            DonePipe { result: T? ->
                cache = result
                cacheLocale = locale
                DeferredObject<T?, Exception, Unit?>().resolve(result)
            },
            FailPipe { err: Exception? ->
                if (mustBeFresh || getOrLoad(locale) == null) {
                    DeferredObject<T?, Exception, Unit?>().reject(err)
                } else {
                    DeferredObject<T?, Exception, Unit?>().resolve(cache)
                }
            },
        )
    }

    fun saveData(dataType: DataType, locale: String, content: Any, eTag: String) {
        LocaleDataCache.saveData(context, dataType, locale, content)
        // The ETag key is the data type name plus the locale; for example, CONFIG and "en" give
        // "CONFIGen".
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(dataType.name + locale, eTag)
            .apply()
    }

    inner class DataCallback<M>(
        private val dataType: DataType,
        private val deferred: Deferred<M?, Exception, Unit?>,
        private val locale: String,
    ) : BaseApiCallback<M>() {
        override fun handleResponse(call: Call<M>, response: Response<M>) {
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The body and its ETag are saved before resolving; the base fetch's done
                        // pipe then puts the body into the cache.
                        saveData(dataType, locale, body, extractETag(response.headers()))
                        deferred.resolve(body)
                    } else {
                        deferred.reject(Exception("Invalid Response " + dataType.name))
                    }
                } else {
                    val rawResponse = response.raw().networkResponse
                    // A 304 is not a success in Retrofit, so the network response's code is
                    // checked and the cached or on-disk copy is returned.
                    if (rawResponse != null && rawResponse.code == 304) {
                        @Suppress("UNCHECKED_CAST")
                        deferred.resolve(getOrLoad(locale) as M?)
                    } else {
                        deferred.reject(
                            Exception(
                                "Encounter HTTP Error when retriving " + dataType.name,
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                deferred.reject(e)
            }
        }

        override fun onFailure(call: Call<M>, t: Throwable) {
            Logger.t("MetaPrep").e("Unable to " + dataType.name, t)
            deferred.reject(
                Exception("Encounter request Error when retrieving " + dataType.name),
            )
        }
    }

    companion object {
        @JvmStatic
        fun extractETag(headers: Headers): String {
            // A missing ETag header yields an empty string.
            return headers.get("ETag").orEmpty()
        }
    }
}

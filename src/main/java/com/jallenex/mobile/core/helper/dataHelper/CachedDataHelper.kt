/*
 * Base for helpers that load data of type K from a cache record supplied by subclasses and report
 * results through abstract callbacks.
 */
package com.jallenex.mobile.core.helper.dataHelper

import android.content.Context

abstract class CachedDataHelper<K> {

    private var apiVersion: String? = null

    var appLocale: String? = null
    /**
     * Left unset by the no-argument constructor; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    constructor()

    constructor(context: Context) {
        this.context = context
    }

    open fun refresh() {
        load(false)
    }

    /**
     * With no force and a record that is neither fresh nor expired, data goes to onLocalDataLoaded
     * and neither onLoadFinished nor notifyLoaded runs. A forced load, or a record that is fresh
     * or expired, goes to onRemoteDataLoaded and then both run. Without a record or cached data,
     * only the two finishing calls run.
     */
    open fun load(forceRemote: Boolean) {
        val storage = getStorage()
        var dataValid = true

        if (storage != null && hasCachedData(storage)) {
            if (!forceRemote && !isCacheFresh(storage) && !isCacheExpired(storage)) {
                onLocalDataLoaded(storage.data)
                if (!forceRemote) dataValid = false
            } else {
                onRemoteDataLoaded(storage.data)
            }
        }
        if (dataValid) {
            onLoadFinished()
            notifyLoaded()
        }
    }

    abstract fun isCacheExpired(storage: CacheRecord<K>): Boolean
    abstract fun notifyLoaded()
    abstract fun getStorage(): CacheRecord<K>?

    abstract fun onLocalDataLoaded(data: K?)

    abstract fun onRemoteDataLoaded(data: K?)

    abstract fun onLoadFinished()

    abstract fun hasCachedData(storage: CacheRecord<K>): Boolean

    abstract fun isCacheFresh(storage: CacheRecord<K>): Boolean
}

/*
 * Holds one cached value of type K with its owner id, update time and locale, and is serializable
 * for storage.
 */
package com.jallenex.mobile.core.helper.dataHelper

import java.io.Serializable

open class CacheRecord<K> : Serializable {
    var ownerId: String? = null
    var data: K? = null
    var cacheUpdateTime: Long = 0
    var locale: String = "en_HK"

    companion object {
        private const val serialVersionUID = -6379841951712179879L
    }
}

/*
 * Pairs an optional value of type K with a status: success, failure, loading or cached.
 */
package com.jallenex.mobile.core.helper.dataHelper

open class Resource<K>(val status: ResourceStatus, val data: K?) {

    enum class ResourceStatus {
        SUCCESS
        , FAIL
        , LOADING
        , CACHE
    }
}

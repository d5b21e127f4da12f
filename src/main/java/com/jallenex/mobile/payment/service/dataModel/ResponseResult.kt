/*
 * Wraps an API call outcome in one untyped slot that holds either a success value or an
 * ApiServiceFailure, and tells the two apart by runtime type. The companion factories build each
 * case, and getOrNull and getFailedOrNull read it back. The fold, onFailure and onSuccess
 * extensions branch on it, and the two callback extensions return the same instance so they can be
 * chained.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import okio.v0_2

/**
 * A value that is itself an ApiServiceFailure counts as a failure even when passed to success.
 */
class ResponseResult<T> constructor(internal val value: Any?) {

    companion object {
        fun <T> failure(error: ApiServiceFailure): ResponseResult<T> {
            return ResponseResult<T>(error)
        }

        fun <T> success(value: T): ResponseResult<T> {
            return ResponseResult(value)
        }
    }

    val isFailure: Boolean
        get() {
            return this.value is ApiServiceFailure
        }

    val isSuccess: Boolean
        get() {
            return this.value !is ApiServiceFailure
        }

    fun getOrNull(): T? {
        if (this.isFailure) {
            return null
        }
        return (this.value as? T)
    }

    fun getFailedOrNull(): ApiServiceFailure? {
        return (this.value as? ApiServiceFailure)
    }
}

/**
 * Transform the success or failure appropriately
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, R> ResponseResult<T>.fold(
    onSuccess: (data: T) -> R?,
    onFailure: (failure: ApiServiceFailure) -> R?
): R? {
    // A success whose value is null fails the cast, so it reaches v0_2.a and fold returns null
    // without calling either callback.
    if (this.isSuccess) {
        (this.value as? T)?.let { success ->
            return onSuccess(success)
        }
        v0_2.a("ResponseResult: Expected success value but cast failed")
    } else {
        (this.value as? ApiServiceFailure)?.let { failure ->
            return onFailure(failure)
        }
        v0_2.a("ResponseResult: Expected failure value but cast failed")
    }
    return null
}

/**
 * Perform the given _action_ on failure
 */
fun <T : Any> ResponseResult<T>.onFailure(action: (failure: ApiServiceFailure) -> Unit): ResponseResult<T> {
    val result = this
    result.getFailedOrNull()?.let { failure ->
        action(failure)
    }
    return result
}

/**
 * Perform the given _action_ on success
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> ResponseResult<T>.onSuccess(action: (data: T) -> Unit): ResponseResult<T> {
    val result = this
    if (result.isSuccess) {
        (result.value as? T)?.let { success ->
            action(success)
        }
    }
    return result
}

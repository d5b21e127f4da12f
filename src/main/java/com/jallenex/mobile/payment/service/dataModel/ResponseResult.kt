package com.jallenex.mobile.payment.service.dataModel

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

/**
 * Holds either a success value or an ApiServiceFailure in one untyped field.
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
            // Success is decided by the runtime type alone, so a success value that is itself an
            // ApiServiceFailure reads as failure.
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
        // Unchecked cast; null is returned when the value is not a T.
        return (this.value as? T)
    }

    fun getFailedOrNull(): ApiServiceFailure? {
        return (this.value as? ApiServiceFailure)
    }
}

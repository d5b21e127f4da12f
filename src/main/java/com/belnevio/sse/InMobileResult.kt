package com.belnevio.sse

import com.belnevio.InMobileException

/**
 * The outcome of a call that can succeed, fail, or end ambiguously (e.g. unregistering locally
 * while the server could not be told). [isSuccess] holds only for [success] results.
 */
class InMobileResult<out T> private constructor(
    val isSuccess: Boolean,
    val result: T?,
    val error: InMobileException?,
    val isRegistered: Boolean?
) {
    /** The result; the error, if there is one, is thrown instead. */
    @Suppress("UNCHECKED_CAST")
    fun getResultOrThrow(): T {
        error?.let { throw it }
        return result as T
    }

    companion object {
        fun <T> success(result: T): InMobileResult<T> =
            InMobileResult(true, result, null, null)

        fun <T> ambiguous(
            isRegistered: Boolean,
            result: T?,
            ambiguousError: InMobileException?
        ): InMobileResult<T> = InMobileResult(false, result, ambiguousError, isRegistered)
    }
}

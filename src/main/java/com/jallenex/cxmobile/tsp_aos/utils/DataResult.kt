package com.jallenex.cxmobile.tsp_aos.utils

import core.error.APIServiceFailedModel

/**
 * It holds either a value or an APIServiceFailedModel. The kind is decided at read time by type,
 * so a T that is itself an APIServiceFailedModel reads as an error.
 */
open class DataResult<out T>(val value: Any?) {

    val isError: Boolean
        get() = value is APIServiceFailedModel

    val isSuccess: Boolean
        get() = !isError

    /**
     * A successful null value also reads as null here, so use isSuccess to tell the two apart.
     */
    val valueOrNull: T?
        get() {
            if(isError) return null
            @Suppress("UNCHECKED_CAST") // this cast is ok since we already did isError check
            return value as T
        }

    val error: APIServiceFailedModel?
        get() {
            val e = value
            if(e is APIServiceFailedModel){
                return e
            }
            return null
        }

    open val rawValue: T?
        get() {
            return valueOrNull
        }
    /** Runs action with the value on success; returns this for chaining. */
    inline fun onSuccess(action: (T?) -> Unit): DataResult<T> {
        if (isSuccess) action(valueOrNull)
        return this
    }

    /** The success value (null included) through onSuccess, or the error through onFailure. */
    @Suppress("UNCHECKED_CAST")
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (APIServiceFailedModel) -> R): R {
        val e = error
        return if (e != null) onFailure(e) else onSuccess(valueOrNull as T)
    }

    /** Runs action with the error on failure; returns this for chaining. */
    // Same as onSuccess; some callers use this name.
    inline fun ifSuccess(action: (T?) -> Unit): DataResult<T> = onSuccess(action)

    inline fun onFailure(action: (APIServiceFailedModel) -> Unit): DataResult<T> {
        val e = error
        if (e != null) action(e)
        return this
    }

    companion object {
        fun <T> ofValue(value: T): DataResult<T> = DataResult(value)
        fun <T> ofError(value: APIServiceFailedModel): DataResult<T> = DataResult(value)
        fun <T> success(data: T?): DataResult<T> = DataResult(data)
        fun <T> error(error: APIServiceFailedModel): DataResult<T> = ofError(error)
        fun <T> failure(error: APIServiceFailedModel): DataResult<T> = ofError(error)
    }
}

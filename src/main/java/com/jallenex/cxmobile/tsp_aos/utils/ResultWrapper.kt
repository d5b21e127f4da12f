package com.jallenex.cxmobile.tsp_aos.utils

import core.error.APIServiceFailedModel

/**
 * Outcome of a booking-flow call: a value, or the APIServiceFailedModel the call failed with. A
 * DataResult whose value is typed and stable, so a checked rawValue smart-casts.
 */
class ResultWrapper<out T>(
    override val rawValue: T?,
    errorModel: APIServiceFailedModel? = null,
) : DataResult<T>(errorModel ?: rawValue) {

    companion object {
        fun <T> success(value: T): ResultWrapper<T> = ResultWrapper(value)

        fun <T> error(error: APIServiceFailedModel): ResultWrapper<T> = ResultWrapper(null, error)

        /** A null error leaves a result without value that still reads as a success. */
        fun <T> failure(error: APIServiceFailedModel?): ResultWrapper<T> = ResultWrapper(null, error)
    }
}

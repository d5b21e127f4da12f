package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.lrp.common.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * Passes every value on, and hands API errors to the callbacks: a Result2.Failure carrying an
 * LrpError, or an exception thrown upstream (as an LrpError with an empty code and the exception's
 * message). A Success or a failure ends loading first (onLoadingComplete / loadingIndicator); the
 * error then goes to onError, onFailure and errorHandler, whichever are given.
 */
fun <T> Flow<T>.catchApiErrors(
    onError: ((LrpError) -> Unit)? = null,
    onLoadingComplete: (() -> Unit)? = null,
    onFailure: ((LrpError?) -> Unit)? = null,
    loadingIndicator: (() -> Unit)? = null,
    errorHandler: ((LrpError?) -> Unit)? = null,
): Flow<T> {
    fun endLoading() {
        onLoadingComplete?.invoke()
        loadingIndicator?.invoke()
    }

    fun report(error: LrpError) {
        onError?.invoke(error)
        onFailure?.invoke(error)
        errorHandler?.invoke(error)
    }

    return onEach { value ->
        when (value) {
            is Result2.Success<*> -> endLoading()
            is Result2.Failure<*> -> {
                endLoading()
                report(value.errorData as? LrpError ?: LrpError("", ""))
            }
            else -> Unit
        }
    }.catch { exception ->
        endLoading()
        report(LrpError("", exception.message ?: ""))
    }
}

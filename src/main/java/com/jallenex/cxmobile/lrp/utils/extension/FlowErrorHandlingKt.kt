package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Extension function to automatically report API errors from Result.Failure instances
 * @param onError Callback function to handle error messages
 * @return Flow with error reporting functionality
 */
fun <T> Flow<T>.apiException(
    onError: ((String) -> Unit)? = null,
    onVerifyNumberError: ((LrpError) -> Unit)? = null
): Flow<T> {
    // Reports errors as a side effect and passes every value on to the collectors of the returned
    // flow.
    return flow {
        val errorReporter = ErrorReportingCollector<T>(onError, onVerifyNumberError)
        collect {
            errorReporter.emit(it)
            emit(it)
        }
    }
}

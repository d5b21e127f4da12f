package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.lrp.common.Result2
import kotlinx.coroutines.flow.FlowCollector
import localization.LocalizedStrings

/**
 * A FlowCollector that automatically reports API errors from Result.Failure instances
 */
class ErrorReportingCollector<T>(
    private val onError: ((String) -> Unit)?,
    private val onVerifyNumberError: ((LrpError) -> Unit)?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Result2.Failure<*>) {
            val errorData = value.errorData
            if (errorData is LrpError) {
                // An empty server message is replaced by the localized generic error text.
                onError?.invoke(errorData.message.ifEmpty {
                    LocalizedStrings.getString("common.serverSideErrors.genericErrorMessage")
                })
                // Runs for every LrpError failure, not only number checks; other failures and
                // successes report nothing.
                onVerifyNumberError?.invoke(errorData)
            }
        }
    }
}

package errors

import app.crashreport.CrashReporter
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

/**
 * Records a failed payment step of the extras (ancillary) checkout as a client-side error: the
 * step (PREAUTH, VALIDATION, ORDERCHANGE) and the first error code the server gave, if any.
 */
object PaymentErrorLogger {
    @JvmStatic
    fun logError(step: String, failure: ApiServiceFailure?) {
        val errorCode = failure?.coreRetrofitErrorModel?.errors?.firstOrNull()?.code.orEmpty()
        CrashReporter.logClientSideError(
            exception = failure?.throwable,
            errorMsg = "Payment $step failed${if (errorCode.isNotEmpty()) ": $errorCode" else ""}",
            logMessage = "PaymentError/$step"
        )
    }
}

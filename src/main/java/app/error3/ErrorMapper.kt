/*
 * Turns an ApiServiceFailure into a (code, message) pair taken from the first reported error, with
 * fallbacks. It can send that pair to TealiumHelper as an error event.
 */
package app.error3

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.helper.TealiumHelper

object ErrorMapper {
    fun toErrorPair(errorModel: ApiServiceFailure?): Pair<String, String> {
        val (code, msg) = buildErrorPair(errorModel, "", "")
        // An empty code becomes TECHNICAL_ERROR, and an empty message becomes the throwable's
        // stack trace, or TECHNICAL_ERROR if there is none. For example, title T, message M and no
        // code give (TECHNICAL_ERROR, "T - M").
        return Pair(code.ifEmpty { "TECHNICAL_ERROR" },
            msg.ifEmpty { errorModel?.throwable?.stackTraceToString() ?: "TECHNICAL_ERROR" })
    }

    fun buildErrorPair(errorModel: ApiServiceFailure?, errorMsg: String, errorCode: String) : Pair<String, String> {
        var msg = errorMsg
        var code = errorCode
        errorModel?.coreRetrofitErrorModel?.errors?.run {
            if (isNotEmpty()) {
                // Only the first error is read, and each value is replaced only when non-empty.
                first().apply {
                    if (!message.isNullOrEmpty()) {
                        msg = "$title - $message"
                    }
                    if (!this.code.isNullOrEmpty()) {
                        code = this.code ?: ""
                    }
                }
            }
        }
        return Pair(code, msg)
    }

    fun logError(apiName: String, serviceFailedModel: ApiServiceFailure?) {
        val (code, msg) = toErrorPair(serviceFailedModel)
        TealiumHelper.trackNdcAncError("ERROR::SYSTEM::APP::$code", msg)
    }
}

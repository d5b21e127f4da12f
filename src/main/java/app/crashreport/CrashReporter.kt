package app.crashreport

import com.jallenex.mobile.appconfig.AppConfigManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.Logger

object CrashReporter {
    private val TAG = javaClass.simpleName
    /**
     * Never changed here, so the fallback is false unless config says otherwise.
     */
    private var disabled = false
    /**
     * Log error to Firebase crashlytics. Wraps the given values into a [ClientSideException] and logs it
     * @param requestUrl: request url which used to retrieve data from server side
     * @param exception: Optional. Cause of the error
     * @param errorMsg: Optional. Additional error message provided by caller
     * @param logMessage: Optional. Additional message for debugging purpose
     */
    @JvmStatic
    @JvmOverloads
    fun logClientSideError(requestUrl: String = "",
                           exception: Throwable? = null ,
                           errorMsg: String? = null,
                           logMessage: String? = null) {
        val clientSideException = ClientSideException(requestUrl, errorMsg, exception, logMessage)
        logException(clientSideException)
    }

    /**
     *  Uses the given [ClientSideException] to generate crash log and report
     */
    @JvmStatic
    fun logException(exception: ClientSideException) {
        val message = buildLogMessage(exception.logMessage, exception.requestUrl,
                exception.errorMsg, exception.throwable)
        Logger.t(TAG).d(message)
        exception.throwable?.let { Logger.t(TAG).e(it.stackTraceToString()) }
        // Local logging always happens; only the Crashlytics upload is skipped when disabled.
        if (isFirebaseDisabled()) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        crashlytics.setCustomKey("errorType", "CLIENT_SIDE_ERROR")
        // Uses the caller's message first, then the cause's class name, else an empty string, so
        // the key is always set.
        crashlytics.setCustomKey("errorMsg", exception.errorMsg ?: exception.throwable?.javaClass?.name.orEmpty())
        crashlytics.setCustomKey("failingUrlKey", exception.requestUrl)
        // The wrapper is recorded, not the cause, so its message carries the extracted url
        // segment.
        crashlytics.recordException(exception)
    }

    /**
     * Log error to Firebase crashlytics. The exception details are only reported
     * when [exception] is given.
     * @param logMessage: Optional. Additional message for debugging purpose
     * @param exception: Optional. If the exception is caused by throwable exception, then throwable exception should passed into this parameter.
     * @param errorMsg: Optional. Client side error message
     * @param requestUrl: request url which used to retrieve data from server side
     */
    @JvmStatic
    @JvmOverloads
    fun logError(logMessage: String? = null,
                 exception: Throwable? = null,
                 errorMsg: String?= null,
                 requestUrl: String? = null) {
        val message = buildLogMessage(logMessage, requestUrl, errorMsg, exception)
        Logger.t(TAG).d(message)
        if (exception != null) Logger.t(TAG).e(exception.stackTraceToString())
        if (isFirebaseDisabled()) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        // Without an exception only the breadcrumb log is sent; no keys are set and nothing is
        // recorded.
        if (exception != null) {
            crashlytics.setCustomKey("errorMsg", errorMsg ?: exception.javaClass.name)
            crashlytics.setCustomKey("failingUrlKey", requestUrl ?: "")
            crashlytics.recordException(exception)
        }
    }

    fun buildLogMessage(logMessage: String?, requestUrl: String?, errorMsg: String?,
                                exception: Throwable?): String {
        // Parts are appended in a fixed order, each skipped when null or empty; e.g. logMessage
        // "x" and errorMsg "y" give "x ErrorMsg: y ". All null yields an empty string.
        var message = ""
        if (!logMessage.isNullOrEmpty()) {
            message += "$logMessage "
        }
        if (!requestUrl.isNullOrEmpty()) {
            message += "Request url: $requestUrl "
        }
        if (!errorMsg.isNullOrEmpty()) {
            message += "ErrorMsg: $errorMsg "
        }
        if (exception != null) {
            message += "Exception: $exception"
        }
        return message
    }

    fun isFirebaseDisabled(): Boolean {
        // A Boolean in app config overrides the local flag; a missing or non-Boolean value falls
        // back to it.
        val disableFirebase = AppConfigManager.create().appConfigData["disableFirebase"] as? Boolean
        if (disableFirebase != null) {
            return disableFirebase
        }
        return disabled
    }
}

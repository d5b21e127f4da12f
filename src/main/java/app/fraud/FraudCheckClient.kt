package app.fraud

import android.app.Application
import android.content.Context
import app.apiconfig.AppApiConfig
import app.crashreport.CrashReporter
import com.jallenex.mobile.appconfig.AppConfigManager
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.belnevio.InMobileException
import com.belnevio.InMobileStringObjectMapCallback
import com.belnevio.MMEController
import com.belnevio.MMEUtilities

object FraudCheckClient {
    /**
     * 2 retries means up to three attempts for each SDK call.
     */
    const val FRAUD_CHECK_SERVICES_RETRY_TIMES = 2

    private var appPrefix = "ICEMOB-"
    private var traceIdParam = ""
    private var accountGuid = "YOUR_ACCOUNT_GUID"
    private var applicationId = "YOUR_APPLICATION_ID"

    // Registration/config endpoint used to initialize the MME instance.
    private var registerEndpoint: String = AppApiConfig.domain + "amcls-cls-member-profile/v2.0/fraud/mobile_register"
    // Log endpoint, used for log upload and list updates.
    private var sendLogEndpoint : String = AppApiConfig.domain + "amcls-cls-member-profile/v2.0/fraud/mobile_log"

    /**
     * Reads fraud-check related values from the app config.
     * If a field/config is missing, the current implementation falls back to the hardcoded values.
     */
    fun getAccertifyConfig(): Map<String, Any> {
        // A missing or non-map accertifyConfiguration gives an empty map, so every getter falls
        // back to its field default; the config is read again on each lookup.
        return AppConfigManager.create().getConfigData()["accertifyConfiguration"] as? MutableMap<String, Any> ?: mutableMapOf()
    }

    fun getAppPrefix() : String {
        // Only a missing key or a null value triggers the fallback; any other value is used
        // through toString.
        return if (getAccertifyConfig()["appPrefix"] != null) getAccertifyConfig()["appPrefix"].toString() else appPrefix
    }

    fun getAccountGuid() : String {
        return if (getAccertifyConfig()["accountGUID"] != null) getAccertifyConfig()["accountGUID"].toString() else accountGuid
    }

    fun getApplicationId() : String {
        return if (getAccertifyConfig()["applicationID"] != null) getAccertifyConfig()["applicationID"].toString() else applicationId
    }

    /**
     * Appends the current trace id parameter to the register endpoint.
     */
    fun getRegisterEndpoint() : String {
        // traceIdParam is "" until initiate2 runs, so before then the endpoint has no query
        // suffix.
        return (if (getAccertifyConfig()["endPointRegister"] != null) getAccertifyConfig()["endPointRegister"].toString() else registerEndpoint) + traceIdParam
    }

    /**
     * Appends the current trace id parameter to the log endpoint.
     */
    fun getLogEndpoint() : String {
        return (if (getAccertifyConfig()["endPointLog"] != null) getAccertifyConfig()["endPointLog"].toString() else sendLogEndpoint) + traceIdParam
    }

    /**
     * Builds the `?trace_id=` query suffix appended to the register and log endpoints.
     */
    fun buildTraceParam(applicationContext: Context): String {
        val traceId = AppLocaleUtils.getShortUuid(context = applicationContext)
        return "?trace_id=$traceId"
    }

    /**
     * Initializes the MME/Accertify client with the current trace-aware endpoint
     * and vendor configuration values.
     *
     * On success the callback is notified; on failure the call is retried up to [retryTimes] times.
     */
    @JvmStatic
    fun initiate2(
        application: Application,
        retryTimes: Int,
        callback: InMobileStringObjectMapCallback?
    ) {
        // Each attempt, including retries, gets a fresh trace id, so the register and log
        // endpoints carry the id from the latest initiate.
        traceIdParam = buildTraceParam(application.applicationContext)

        // Exceptions thrown synchronously are logged and reported to the callback with no result;
        // no retry happens.
        try {
            val serverKeysMessage =
                MMEUtilities.readServerKeysMessage(application, "server_keys_message_hosted.json")
            MMEController.getInstance().initiate(
                application,
                getAccountGuid(),
                serverKeysMessage,
                getApplicationId(),
                getRegisterEndpoint(),
                InMobileStringObjectMapCallback { result, ex ->
                    onInitiate(retryTimes, application, callback, result, ex)
                })
        } catch (ex: Exception) {
            CrashReporter.logError(exception = ex, errorMsg = "Fraud Risk initiate failed")
            callback?.onComplete(null, ex as? InMobileException)
        }
    }

    /**
     * Start list refresh and then upload the generated client logs.
     *
     */
    @JvmStatic
    fun requestRootMalwareList(
        deviceTransactionId: String,
        retryTimes: Int,
        callback: InMobileStringObjectMapCallback?
    ) {
        // Logs are uploaded only after the list update reports no exception; a list-update failure
        // goes straight to the callback.
        requestListUpdate2(
            retryTimes = retryTimes,
            callback = InMobileStringObjectMapCallback { result_, ex_ ->
                onLogRetry(deviceTransactionId, retryTimes, callback, result_, ex_)
            }
        )
    }


    /**
     * Upload collected logs using the current trace-aware log endpoint.
     *
     */
    @JvmStatic
    fun sendLogs2(
        deviceTransactionId: String,
        retryTimes: Int,
        callback: InMobileStringObjectMapCallback?
    ) {
        MMEController.getInstance().sendLogs(
            deviceTransactionId,
            getLogEndpoint(),
            InMobileStringObjectMapCallback { result, ex ->
                onSendLogsResult(retryTimes, deviceTransactionId, callback, result, ex)
            })
    }

    /**
     * Request/update the client-side detection lists required by the fraud-check SDK.
     *
     * When no lists are given, the root signature, log configuration and
     * malware signature lists are requested.
     *
     */
    @JvmStatic
    fun requestListUpdate2(
        rootMalwareAndLogRequest: MutableList<String> = mutableListOf(),
        retryTimes: Int = FRAUD_CHECK_SERVICES_RETRY_TIMES,
        callback: InMobileStringObjectMapCallback? = null
    ) {
        // The default list is added into the list passed in, so a caller's empty mutable list is
        // changed; retries reuse that same list, so the items are not added twice.
        if (rootMalwareAndLogRequest.isEmpty()) {
            rootMalwareAndLogRequest.add("ROOT_SIG")   // Root detection signature list / root signature list.
            rootMalwareAndLogRequest.add("LOG_CONFIG") // Log configuration used by the SDK when preparing logs.
            rootMalwareAndLogRequest.add("MW_SIG")     // Malware signature list used for detection.
        }
        MMEController.getInstance().requestListUpdate(
            rootMalwareAndLogRequest,
            getLogEndpoint(),
            InMobileStringObjectMapCallback { result, ex ->
                onRequestListUpdate(
                    retryTimes,
                    rootMalwareAndLogRequest,
                    callback,
                    result,
                    ex
                )
            })
    }

    private fun onSendLogsResult(
        retryTimes: Int,
        deviceTransactionId: String,
        callback: InMobileStringObjectMapCallback?,
        result: Map<String, Any>?,
        ex: InMobileException?
    ) {
        if (ex != null || result == null) {
            // Each retry lowers the count by one; when it reaches 0 the failure is logged and
            // passed to the callback.
            if (retryTimes > 0) {
                sendLogs2(deviceTransactionId, retryTimes - 1, callback)
            } else {
                CrashReporter.logError(
                    requestUrl = getLogEndpoint(),
                    exception = ex,
                    errorMsg = "Fraud Risk sendLogs failed"
                )
                callback?.onComplete(result, ex)
            }
        } else {
            callback?.onComplete(result, ex)
        }
    }

    private fun onLogRetry(
        deviceTransactionId: String,
        retryTimes: Int,
        callback: InMobileStringObjectMapCallback?,
        result_: Map<String, Any>?,
        ex_: InMobileException?
    ) {
        // Success here means only no exception; a null result still moves on to sendLogs.
        if (ex_ == null) {
            sendLogs2(
                deviceTransactionId = deviceTransactionId,
                retryTimes = retryTimes,
                callback = InMobileStringObjectMapCallback { result__, ex__ ->
                    notifyCallback(callback, result__, ex__)
                })
        } else {
            // Runs once requestListUpdate2 reports an exception after its retries are used up.
            callback?.onComplete(result_, ex_)
        }
    }

    private fun notifyCallback(
        callback: InMobileStringObjectMapCallback?,
        result__: Map<String, Any>?,
        ex__: InMobileException?
    ) {
        callback?.onComplete(result__, ex__)
    }

    private fun onInitiate(
        retryTimes: Int,
        application: Application,
        callback: InMobileStringObjectMapCallback?,
        result: Map<String, Any>?,
        ex: InMobileException?
    ) {
        // A null result is treated as failure even when there is no exception.
        if (result == null || ex != null) {
            if (retryTimes > 0) {
                initiate2(application, retryTimes - 1, callback)
            } else {
                // Once retries are used up, the failure is logged and passed to the callback.
                CrashReporter.logClientSideError(
                    requestUrl = getRegisterEndpoint(),
                    exception = ex,
                    errorMsg = "Fraud Risk initiate failed",
                    logMessage = "Init MMEController accountGUID:${getAccountGuid()} applicationID:${getApplicationId()}"
                )
                callback?.onComplete(result, ex)
            }
        } else {
            callback?.onComplete(result, ex)
        }
    }

    private fun onRequestListUpdate(
        retryTimes: Int,
        rootMalwareAndLogRequest: MutableList<String>,
        callback: InMobileStringObjectMapCallback?,
        result: Map<String, Any>?,
        ex: InMobileException?
    ) {
        // Unlike initiate and sendLogs, a null result without an exception counts as success here.
        if (ex == null) {
            callback?.onComplete(result, ex)
        } else {
            if (retryTimes > 0) {
                requestListUpdate2(
                    rootMalwareAndLogRequest,
                    retryTimes - 1,
                    callback
                )
            } else {
                CrashReporter.logError(
                    requestUrl = getLogEndpoint(),
                    exception = ex,
                    errorMsg = "Fraud Risk requestListUpdate failed"
                )
                callback?.onComplete(result, ex)
            }
        }
    }
}

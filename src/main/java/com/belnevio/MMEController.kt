package com.belnevio

import android.content.Context
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.utilities.ApiStats
import com.belnevio.sse.utilities.runWrapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The callback form of [MMEControllerSuspendable]: each call runs on the controller's own scope
 * and hands its result or error to the callback.
 */
class MMEController private constructor() {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /** Starts the SDK against the server and registers the device. */
    fun initiate(
        context: Context,
        accountGUID: String,
        serverKeysMessage: ByteArray,
        applicationID: String,
        serverUrl: String,
        callback: InMobileStringObjectMapCallback
    ) {
        runWrapping(scope, "7000", ApiStats.MME_CONTROLLER_INITIATE_KEY, callback) {
            CoreHelper.coreStartup(context).mmeControllerSuspendable.initiate(
                accountGUID = accountGUID,
                applicationID = applicationID,
                serverKeysMessage = serverKeysMessage,
                serverUrl = serverUrl
            )
        }
    }

    /** Collects the configured logs and sends them for the given transaction. */
    fun sendLogs(
        transactionId: String?,
        serverUrl: String,
        callback: InMobileStringObjectMapCallback
    ) {
        runWrapping(scope, "7002", ApiStats.MME_CONTROLLER_SEND_LOGS_KEY, callback) {
            MMECore.getInstance().mmeControllerSuspendable.sendLogs(
                serverURL = serverUrl,
                transactionId = transactionId
            )
        }
    }

    /** Requests the latest version of the listed signature and configuration lists. */
    fun requestListUpdate(
        requestSelectionList: List<String>,
        serverUrl: String,
        callback: InMobileStringObjectMapCallback
    ) {
        runWrapping(scope, "7005", ApiStats.MME_CONTROLLER_REQUEST_LIST_UPDATE_KEY, callback) {
            MMECore.getInstance().mmeControllerSuspendable.requestListUpdate(
                serverURL = serverUrl,
                requestSelectionList = requestSelectionList
            )
        }
    }

    companion object {
        /** Serialises UBA uploads with the log sends. */
        @JvmField
        val lockUba = Any()

        @Volatile
        private var instance: MMEController? = null

        @JvmStatic
        fun getInstance(): MMEController =
            instance ?: synchronized(this) { instance ?: MMEController().also { instance = it } }
    }
}

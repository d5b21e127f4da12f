package com.belnevio

import android.content.Context
import com.belnevio.sse.MMEWrapperCommon
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.utilities.runWrapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Every public call shares one scope, and a distinct code per entry point tells their failures
 * apart.
 */
object MMEWrapper {

    /**
     * SupervisorJob keeps one failed call from cancelling the shared scope, so later calls can
     * still run on it.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private fun getCommonWrapper(
        applicationContext: Context?
    ): MMEWrapperCommon {
        // A null context fails here with code "1101" before any startup work, and the exception
        // surfaces inside runWrapping rather than at the caller.
        return applicationContext?.let {
            CoreHelper.coreStartup(it).mmeWrapperCommon
        } ?: throw InvalidParameterException(
            "MISSING_PARAMETER : APP",
            "1101",
            "Application is null during initialize",
        )
    }

    /**
     * This provides a set of suspendable methods that must be called within Coroutines
     */
    fun getInstanceSuspendable(context: Context): MMEWrapperSuspendable =
        CoreHelper.coreStartup(context).mmeWrapperSuspendable

    /**
     * Starts the SDK and updates signatures
     *
     * @param context The context of the application or activity
     * @param callback Callback for handling Success or Failure of the function
     */
    fun start(
        context: Context?,
        callback: MMEWrapperCallback
    ) {
        runWrapping(
            scope,
            "9001",
            "MMEWrapper:start:",
            callback
        ) {
            // Signature lists are updated only after initiate() has returned, so the order of
            // these two calls matters.
            getCommonWrapper(context).run {
                initiate()
                updateSigLists()
            }
        }
    }

    /**
     * Starts the SDK, updates signatures and sends the device logs
     * @param context The context of the application or activity
     * @param transactionId Nullable transaction id sent with the logs
     * @param disclosureMap Nullable map of disclosure overrides
     * @param callback Callback for handling Success or Failure of the function
     */
    fun sendDeviceData(
        context: Context?,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: MMEWrapperCallback
    ) {
        runWrapping(
            scope,
            "9000",
            "MMEWrapper:sendDeviceData:",
            callback
        ) {
            getCommonWrapper(context).run {
                initiate()
                updateSigLists()
                // Logs are sent last, after startup and the signature update have both finished.
                sendLogs(transactionId, disclosureMap)
            }
        }
    }

    /**
     * Starts the SDK, updates signatures and sends the device logs
     * @param context The context of the application or activity
     * @param callback Callback for handling Success or Failure of the function
     */
    fun sendDeviceData(
        context: Context?,
        callback: MMEWrapperCallback
    ) {
        runWrapping(
            scope,
            "9002",
            "MMEWrapper:sendDeviceData:",
            callback
        ) {
            // With no transaction id or disclosure map, the logs are sent with both as null; the
            // "9002" code keeps failures from this overload apart from the other one's "9000".
            getCommonWrapper(context).run {
                initiate()
                updateSigLists()
                sendLogs(null, null)
            }
        }
    }
}

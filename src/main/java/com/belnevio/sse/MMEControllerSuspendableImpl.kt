/*
 * Implements the suspendable controller by forwarding each call to one of two collaborators:
 * `ApiCore` handles authentication, device state checks, the list version and the whitebox item
 * operations, while `MMECommon` handles server exchanges such as initiate, messages, logs and
 * registration. Every method body runs inside `runWrapping` with its own numeric code string and a
 * label naming the method. Many delegate calls take their arguments in a different order from the
 * public signature, so the positions matter when editing. `sendLogs` first uploads pending UBA
 * data under a lock owned by `MMEController`.
 */
package com.belnevio.sse

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEConstants
import com.belnevio.MMEController
import com.belnevio.MMEControllerSuspendable
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.errorIM
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.utilities.runWrapping
import com.belnevio.uba.UbaProvider

/**
 * Keeps no state beyond the two collaborators given to the internal constructor, so every result
 * comes straight from them.
 */
@Suppress("TooManyFunctions")
class MMEControllerSuspendableImpl internal constructor(
    private val core: ApiCore,
    internal val delegate: MMECommon,
) : MMEControllerSuspendable {
    /**
     * Passes the activity, prompt info and callback through to the core unchanged; the return type
     * is whatever `runWrapping` yields for the core call.
     */
    override suspend fun authenticate(
        activity: FragmentActivity,
        authOptions: BiometricPrompt.PromptInfo,
        response: BiometricPrompt.AuthenticationCallback,
    ) = runWrapping("7018", "MMEControllerSuspendable:authenticate") {
        core.authenticate(activity, authOptions, response)
    }

    override suspend fun getMalwareDetectionState(): MalwareLog = runWrapping(
        "7008",
        "MMEControllerSuspendable:getMalwareDetectionState",
    ) { core.getMalwareDetectionState() }

    /**
     * The delegate takes `ipAddress` before `userId`, the reverse of this signature, and
     * `ipAddress` may be null here.
     */
    override suspend fun getPendingMessagesFromServer(
        userId: String,
        ipAddress: String?,
    ): List<InAuthenticateMessage> = runWrapping(
        "3008",
        "MMEControllerSuspendable:getPendingMessagesFromServer",
    ) { delegate.getPendingMessagesFromServer(ipAddress, userId) }

    override suspend fun getRootDetectionState(jailBreakDetectionOn: Boolean): RootLog = runWrapping(
        "7007",
        "MMEControllerSuspendable:getRootDetectionState",
    ) { core.getRootDetectionState(jailBreakDetectionOn) }

    override suspend fun initiate(
        userId: String,
        publicKey: String?,
        ipAddress: String,
        initiatePackets: Map<String, String>?,
        action: String?,
        pushCallback: ByteArray,
        intuiToken: String,
    ): Map<String, Any> =
        runWrapping("7000", "MMEControllerSuspendable:initiate") {
            // Positional order for the delegate is userId, pushCallback, ipAddress, publicKey,
            // initiatePackets, intuiToken, action, which differs from the parameter order above.
            delegate.initiate(
                userId,
                pushCallback,
                ipAddress,
                publicKey,
                initiatePackets,
                intuiToken,
                action,
            )
        }

    /**
     * `userId` is a list here, so a single update request can cover several users.
     */
    override suspend fun requestListUpdate(
        desiredVersion: String,
        userId: List<String>,
        publicKey: String?,
    ): Map<String, Any> = runWrapping(
        "7005",
        "MMEControllerSuspendable:requestListUpdate",
    ) {
        // The delegate receives the users first and the desired version last.
        delegate.requestListUpdate(
            userId,
            publicKey,
            desiredVersion,
        )
    }

    override suspend fun requestListVersion(userId: String): String =
        runWrapping("7004", "MMEControllerSuspendable:requestListVersion") {
            // When the core returns null for this user, the result comes from `errorIM` with the
            // `MISSING_SIGFILE` code instead of a version string.
            core.getListVersion(userId) ?: errorIM(
                "MISSING_SIGFILE",
                "1241",
                "Could not find a valid sigfile",
            )
        }

    override suspend fun sendCustomLog(
        serverURL: String,
        customLogMap: Map<String, String>?,
        transactionId: String?,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
        eventType: MMEConstants.MLEventType?,
    ): Map<String, Any> =
        runWrapping("7003", "MMEControllerSuspendable:sendCustomLog") {
            // The command list is always empty here. `transactionId` and `serverURL` take the
            // third and fourth positions, the same positions `sendLogs` below fills with
            // `logVersion` and `userId`.
            delegate.sendLogs(emptyList(), customLogMap, transactionId, serverURL, disclosureMap, eventType)
        }

    override suspend fun sendCustomerResponse(
        action: String,
        msg: InAuthenticateMessage,
        ipAddress: String,
        userId: String?,
        customerResponse: String?,
    ): Map<String, Any> =
        runWrapping(
            "3001",
            "MMEControllerSuspendable:sendCustomerResponse",
        ) {
            delegate.sendCustomerResponse(
                action,
                msg,
                ipAddress,
                userId,
                customerResponse,
            )
        }

    override suspend fun sendLogs(
        userId: String,
        commands: List<String>?,
        commandsToEncrypt: Map<String, String>?,
        logVersion: String?,
        customAttributes: Map<MMEConstants.DISCLOSURES, Boolean>?,
        mleventType: MMEConstants.MLEventType?,
    ): Map<String, Any> =
        runWrapping("7002", "MMEControllerSuspendable:sendLogs") {
            // Upload pending UBA data before the logs are sent
            if (UbaProvider.getInstance() != null) {
                // Locks on `MMEController.lockUba`, so this upload cannot overlap any other code
                // holding that lock; the null check above runs outside the lock.
                synchronized(MMEController.lockUba) {
                    try {
                        // The instance is read again inside the lock with a safe call, so it is
                        // skipped if it became null after the outer check.
                        UbaProvider.getInstance()?.upload()
                    } catch (e: Exception) {
                        // Upload failures are ignored
                    }
                }
            }
            // A null command list becomes an empty list, so the delegate always receives a
            // non-null list.
            delegate.sendLogs(
                commands ?: emptyList(),
                commandsToEncrypt,
                logVersion,
                userId,
                customAttributes,
                mleventType,
            )
        }

    override suspend fun unregister(publicKey: String) {
        runWrapping("7001", "MMEControllerSuspendable:unregister") {
            // The unregister result is unwrapped with `getResultOrThrow` and then discarded, so
            // this method returns `Unit`.
            delegate.unregister(publicKey).getResultOrThrow()
        }
    }

    override suspend fun updateDeviceToken(
        userId: String,
        deviceToken: String,
    ) {
        runWrapping("3008", "MMEControllerSuspendable:updateDeviceToken") {
            // Whatever the delegate returns is dropped, so callers get no result value.
            delegate.updateDeviceToken(userId, deviceToken)
        }
    }

    override suspend fun whiteBoxCreateItem(
        userId: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>,
    ) {
        runWrapping("7011", "MMEControllerSuspendable:whiteBoxCreateItem") {
            // The policies array is spread into varargs, so an empty array passes no policies.
            core.whiteBoxCreateItem(
                userId,
                data,
                *policies,
            )
        }
    }

    override suspend fun whiteBoxDestroyItem(
        userId: String,
        policies: Array<WhiteboxPolicy>,
    ) {
        runWrapping("7014", "MMEControllerSuspendable:whiteBoxDestroyItem") {
            core.whiteBoxDestroyItem(
                userId,
                *policies,
            )
        }
    }

    override suspend fun whiteBoxReadItem(
        userId: String,
        policies: Array<WhiteboxPolicy>,
    ): ByteArray {
        // Returns the bytes the core reads for this user and these policies.
        return runWrapping("7012", "MMEControllerSuspendable:whiteBoxReadItem") {
            core.whiteBoxReadItem(
                userId,
                *policies,
            )
        }
    }

    override suspend fun whiteBoxUpdateItem(
        userId: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>,
    ) {
        runWrapping("7013", "MMEControllerSuspendable:whiteBoxUpdateItem") {
            // Mirrors create, with the same argument order and spread of the policies.
            core.whiteBoxUpdateItem(
                userId,
                data,
                *policies,
            )
        }
    }
}

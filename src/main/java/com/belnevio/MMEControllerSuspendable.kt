package com.belnevio

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

/**
 * Suspendable functions of the MME SDK in a controller format, for easy inheritance into an MMEController.
 * @see <code>MMESuspendable</code>
 */
interface MMEControllerSuspendable {

    /** Initializes the SDK against the given server. Returns the server's objects to take action on. */
    @Throws(InMobileException::class)
    suspend fun initiate(
        accountGUID: String,
        advertisingID: String? = null,
        applicationID: String,
        customMap: Map<String, String>? = null,
        deviceToken: String? = null,
        serverKeysMessage: ByteArray,
        serverUrl: String
    ): Map<String, Any>

    /** Unregisters the device from the server. */
    @Throws(InMobileException::class)
    suspend fun unregister(serverURL: String)

    /** Sends an updated device token to the server. */
    @Throws(InMobileException::class)
    suspend fun updateDeviceToken(deviceToken: String, serverURL: String)

    /** Performs Fraud Detection policies and single transaction network call, execution depends on type of log events passed through the logSelectionList argument.
     *  Returns the server's objects to take action on. */
    @Throws(InMobileException::class)
    suspend fun sendLogs(
        serverURL: String,
        logSelectionList: List<String>? = null,
        customMap: Map<String, String>? = null,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        eventType: MMEConstants.MLEventType? = null,
    ): Map<String, Any>

    /** Performs Fraud Detection policies and single transaction network call with a custom log.
     *  Returns the server's objects to take action on. */
    @Throws(InMobileException::class)
    suspend fun sendCustomLog(
        serverURL: String,
        customLogMap: Map<String, String>?,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        eventType: MMEConstants.MLEventType? = null,
    ): Map<String, Any>

    /** Performs gets pending messages call. Returns the server's objects to take action on. */
    @Throws(InMobileException::class)
    suspend fun getPendingMessagesFromServer(serverURL: String, uID: String? = null): List<InAuthenticateMessage>

    /** Performs customer response network call. Returns the server's objects to take action on. */
    @Throws(InMobileException::class)
    suspend fun sendCustomerResponse(
        response: String, inAuthenticateMessage: InAuthenticateMessage, serverURL: String,
        eventId: String? = null, priority: String? = inAuthenticateMessage.priority
    ): Map<String, Any>

    /** Performs biometric authentication with an authentication prompt displayed to the user. */
    @Throws(InMobileException::class)
    suspend fun authenticate(
        activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo,
        callback: BiometricPrompt.AuthenticationCallback,
    )

    /** Returns the version of the list described by the given signature file. */
    @Throws(InMobileException::class)
    suspend fun requestListVersion(signatureFile: String): String

    /** Requests the latest version of the list/collection passed through the selection list(s). */
    @Throws(InMobileException::class)
    suspend fun requestListUpdate(
        serverURL: String,
        requestSelectionList: List<String>,
        deltaVersion: String? = null,
    ): Map<String, Any>

    /** Creates an item in the whitebox secure storage on the device. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxCreateItem(
        filename: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>
    )

    /** Returns the data of the whitebox item stored under <code>filename</code>. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxReadItem(filename: String, policies: Array<WhiteboxPolicy>): ByteArray

    /** Updates a whitebox Item
     * Use <code>whiteBoxCreateItem</code> if you haven't enrolled the <code>filename</code> already. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxUpdateItem(
        filename: String,
        data: ByteArray, policies: Array<WhiteboxPolicy>
    )

    /** Removes the item from the whitebox storage.
     *  To remove your item with File system Whitebox policies, pass the original set of policies used to build the item. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxDestroyItem(
        filename: String,
        policies: Array<WhiteboxPolicy>
    )

    /** This returns the log for the root detection policy. */
    @Throws(InMobileException::class)
    suspend fun getRootDetectionState(findHiddenBinaries: Boolean = false): RootLog

    /** This returns the log for Mobile Application Malware detection */
    @Throws(InMobileException::class)
    suspend fun getMalwareDetectionState(): MalwareLog

}

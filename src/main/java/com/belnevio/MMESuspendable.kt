package com.belnevio

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

/**
 * Functions of the MME SDK that are suspendable functions.
 * @see MMENetworkingSuspendable
 * @see MMEControllerSuspendable
 */
interface MMESuspendable {

    /**
     * Transport for the opaque objects built by this interface. The generate* functions,
     * unRegister and upgrade each return a ByteArray meant for the server. That ByteArray is
     * passed to sendPayloadMultipart together with the server URL, and the ByteArray it returns is
     * what handlePayload parses into the map of server objects to act on. Keeping transport here
     * lets callers use every payload builder through one object, with no separate networking
     * handle. Every member of both interfaces is declared to throw InMobileException, so callers
     * should expect a failure at each step: building the payload, sending it, or parsing the
     * reply. A failed send leaves nothing for handlePayload to parse.
     */
    val networking: MMENetworkingSuspendable

    /** Inits the SDK. */
    @Throws(InMobileException::class)
    suspend fun init(
        accountGUID: String, serverKeysMessage: ByteArray,
        applicationID: String? = null, advertisingID: String? = null
    )

    /**
     * Upgrades the SDK registration. Returns an opaque object to send to the server.
     */
    @Deprecated("This function is no longer necessary for SDK updates")
    @Throws(InMobileException::class)
    suspend fun upgrade(
        accountGUID: String,
        serverKeysMessage: ByteArray,
        applicationID: String? = null,
        advertisingID: String? = null
    ): ByteArray

    /** Checks if the device is registered */
    @Throws(InMobileException::class)
    suspend fun isRegistered(): Boolean

    /** Removes the registration data from the device. Returns an opaque object to send to the server. */
    @Throws(InMobileException::class)
    suspend fun unRegister(): ByteArray

    /** Checks if the device token needs an update. */
    @Throws(InMobileException::class)
    suspend fun isDeviceTokenUpdated(deviceToken: String): Boolean

    /** Builds and returns an opaque object. The objects contain a registration payload */
    @Throws(InMobileException::class)
    suspend fun generateRegistrationPayload(
        deviceToken: String? = null,
        customLog: Map<String, String>? = null
    ): ByteArray

    /** Builds and returns an opaque object. The objects contain Update a device token payload */
    @Throws(InMobileException::class)
    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String): ByteArray

    /** Performs Fraud Detection policies. Returns an opaque object to send to the server. The objects contain the selected logs */
    @Throws(InMobileException::class)
    suspend fun generateLogPayload(
        logSelectionList: List<String>? = null,
        customLog: Map<String, String>? = null,
        transactionID: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        eventType: MMEConstants.MLEventType? = null,
    ): ByteArray

    /** Parse the server Response */
    @Throws(InMobileException::class)
    suspend fun handlePayload(opaqueObject: ByteArray): Map<String, Any>

    /** Performs Customer Response code. Returns an opaque object to send to the server. The objects contain Customer Response */
    @Throws(InMobileException::class)
    suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage, response: String,
        eventId: String, priority: String? = null,
    ): ByteArray


    /** Generates a request payload to fetch a new list */
    @Throws(InMobileException::class)
    suspend fun generateListRequestPayload(
        requestSelectionList: List<String>,
        version: String? = null,
    ): ByteArray

    /** Generates a request payload to fetch a new delta list */
    @Throws(InMobileException::class)
    suspend fun generateDeltaRequestPayload(
        requestSelectionList: List<String>,
        toVersion: String? = null
    ): ByteArray

    /** Request pending messages from the server. Returns an opaque object to send to the server. */
    @Throws(InMobileException::class)
    suspend fun generatePendingMessagesRequest(uID: String? = null): ByteArray

    /**
     * Returns the version of the given list type.
     */
    @Throws(InMobileException::class)
    suspend fun getListVersion(listType: String): String

    /** Performs biometric authentication with an authentication prompt displayed to the user. */
    @Throws(InMobileException::class)
    suspend fun authenticate(
        activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo,
        callback: BiometricPrompt.AuthenticationCallback,
    )

    /** Creates an item in the whitebox secure storage on the device. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxCreateItem(
        name: String, data: ByteArray,
        policies: Array<WhiteboxPolicy>
    )

    /** Returns the data of the whitebox item stored under <code>name</code>. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxReadItem(name: String, policies: Array<WhiteboxPolicy>): ByteArray?

    /** Updates a whitebox Item
     * Use <code>whiteBoxCreateItem</code> if you haven't enrolled the <code>name</code> already. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxUpdateItem(
        name: String, data: ByteArray,
        policies: Array<WhiteboxPolicy>
    )

    /** Removes the item from the whitebox storage. To remove your item with File system Whitebox policies, pass the original set of policies used to build the item. */
    @Throws(InMobileException::class)
    suspend fun whiteBoxDestroyItem(
        name: String, policies: Array<WhiteboxPolicy>,
    )

    /** This returns the log for the root detection policy. */
    @Throws(InMobileException::class)
    suspend fun getRootDetectionState(detectHiddenBinaries: Boolean = false): RootLog

    /** This returns the local model scoring log for the given event type. */
    @Throws(InMobileException::class)
    suspend fun getLocalModelState(eventType: MMEConstants.MLEventType): MLScoringLog

    /** This returns the log for Mobile Application Malware detection */
    @Throws(InMobileException::class)
    suspend fun getMalwareDetectionState(): MalwareLog

    /** Returns true or false based on whether the device has enrolled at least one biometric */
    @Throws(InMobileException::class)
    suspend fun isBiometricsEnrolled(): Boolean

    /** Performs biometric authentication and returns the authentication result. */
    @Throws(InMobileException::class)
    suspend fun requireAuthentication(
        activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo,
    ): BiometricPrompt.AuthenticationResult

}

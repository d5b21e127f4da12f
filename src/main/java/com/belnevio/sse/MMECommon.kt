package com.belnevio.sse

import com.google.gson.reflect.TypeToken
import com.belnevio.InAuthenticateMessage
import com.belnevio.InvalidParameterException
import com.belnevio.MMEConstants
import com.belnevio.errorIM
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.networking.NetworkRequestService
import com.belnevio.sse.serialization.JsonSerializationService
import com.belnevio.sse.utilities.containsAny
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Ties the network service, API core, serializer and secure preferences together. Each public call
 * builds a payload in the API core, sends it with the network service, and usually passes the
 * reply back to the API core.
 */
internal class MMECommon(
    private val networkService: NetworkRequestService,
    internal val apiCore: ApiCore,
    private val serializer: JsonSerializationService,
    private val securePreferences: SecurePreferencesImpl
) {
    /**
     * This is the shared send-then-handle step. A failure in either call reaches the caller
     * unchanged.
     */
    internal suspend fun sendAndHandlePayload(
        serverURL: String?,
        payload: ByteArray?
    ): Map<String, Any> {
        val responseData = networkService.sendBytes(serverURL, payload)
        return apiCore.handlePayload(responseData)
    }

    /**
     * Initiates the SDK and returns list versions.
     *
     * @param accountGuid The account GUID.
     * @param serverKeysMessage The server keys message.
     * @param applicationId The application ID.
     * @param advertisingId The advertising ID.
     * @param customMap Optional custom data as key-value pairs.
     * @param serverUrl The server URL for registration.
     * @param deviceToken Optional device token.
     * @return Map containing list versions.
     */
    suspend fun initiate(
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String?,
        advertisingId: String?,
        customMap: Map<String, String>?,
        serverUrl: String?,
        deviceToken: String?
    ): Map<String, Any> {
        // Initialize the API core
        apiCore.initialize(accountGuid, serverKeysMessage, applicationId, advertisingId)

        // Check if already registered
        if (apiCore.isRegisteredPersistent()) {
            // Persistent -> return list version map
            return getFakeRegistrationResponse()
        }

        // Not persistent -> generate registration payload
        val payload = apiCore.generateRegistration(customMap, deviceToken)

        // Send to server
        val responseData = networkService.sendBytes(serverUrl, payload)

        // On a first registration, the map the API core builds from the server reply is returned
        // as is.
        val result = apiCore.handlePayload(responseData)

        return result
    }

    /**
     * Requests a list update.
     *
     * @param requestSelectionList List of lists to request updates for.
     * @param deltaVersion Optional delta version parameter.
     * @param serverURL The server URL for the request.
     * @return Map containing the list versions.
     */
    suspend fun requestListUpdate(
        requestSelectionList: List<String>,
        deltaVersion: String?,
        serverURL: String?,
    ): Map<String, Any> {
        // Create a mutable copy of the request selection list
        val vRequestSelectionList = requestSelectionList.toMutableList()

        // Check if root list needs refresh - compare local vs remote versions
        if (vRequestSelectionList.isNotEmpty() && vRequestSelectionList.containsAny("ROOT_SIG", "root")) {
            // The root list is skipped only when the remote version is known and equals the local
            // one. An unknown remote version always triggers a fetch.
            val localVersion = apiCore.getListVersion("ROOT_SIG")
            val remoteVersion = apiCore.getListVersion("REMOTE_ROOT_SIG")
            // If the remote version is known and matches the local one, skip getting it
            if (remoteVersion != null && remoteVersion == localVersion) {
                vRequestSelectionList.remove("ROOT_SIG")
            }
        }

        // Check if malware list needs refresh - compare local vs remote versions
        var wasProtectionEnabled = false
        // Like the root and log-config checks, MW_SIG is dropped from the request only when a
        // known remote malware version matches the local one.
        if (vRequestSelectionList.containsAny("MW_SIG", "malware")) {
            val localVersion = apiCore.getListVersion("MW_SIG")
            val remoteVersion = apiCore.getListVersion("REMOTE_MW_SIG")
            if (remoteVersion != null && remoteVersion == localVersion) {
                // Local and remote are the same, then we skip getting it
                vRequestSelectionList.remove("MW_SIG")
            } else {
                // A second, separate malware update runs later only when the versions differ and a
                // malware list version was already stored. A first download with nothing stored
                // goes out only with the main request.
                val hasLocalMalwareSig = securePreferences.getPlainText("mwSigListVersion") != null
                // If this flag is set, "MW_SIG" stays in the main request too. The malware list is
                // then asked for in the main request and again in the follow-up update.
                if (hasLocalMalwareSig) {
                    wasProtectionEnabled = true
                }
            }
        }

        // Check if log config needs refresh - compare local vs remote versions
        if (vRequestSelectionList.contains("LOG_CONFIG")) {
            // This follows the same rule as root. The log config is re-fetched unless a known
            // remote version matches the local one.
            val localVersion = apiCore.getListVersion("LOG_CONFIG")
            val remoteVersion = apiCore.getListVersion("REMOTE_LOG_CONFIG")
            if (remoteVersion != null && remoteVersion == localVersion) {
                vRequestSelectionList.remove("LOG_CONFIG")
            }
        }

        // If requesting no list updates, just return signature versions
        if (vRequestSelectionList.isEmpty()) {
            // This uses the caller's original list, so versions of lists skipped as up to date are
            // still reported.
            return getListVersions(requestSelectionList)
        }

        // An empty list makes awaitAll return at once when no follow-up update was started.
        val pendingUpdates = ArrayList<Deferred<Map<String, Any>>>()
        return coroutineScope {
            // The local malware version is read before the main update is handled. The follow-up
            // update therefore asks for a delta from the version held when this call started, not
            // from whatever the main reply stored.
            var localMalwareVersionString: String? = null
            if (vRequestSelectionList.containsAny("MW_SIG", "malware")) {
                localMalwareVersionString = apiCore.getListVersion("MW_SIG")
            }

            // Generate update payload
            val payload = apiCore.generateDeltaRequestPayload(vRequestSelectionList, deltaVersion)

            // Send to server
            val responseData = networkService.sendBytes(serverURL, payload)

            // Process response
            apiCore.handlePayload(responseData)

            // Get updated list versions
            val result = getListVersions(requestSelectionList)

            if (wasProtectionEnabled) {
                pendingUpdates.add(async {
                    val malwareSignaturePayload =
                        apiCore.generateDeltaRequestPayload(mutableListOf("MW_SIG"), localMalwareVersionString)
                    val malwareSignatureData = networkService.sendBytes(serverURL, malwareSignaturePayload)
                    apiCore.handlePayload(malwareSignatureData)
                })
            }
            // coroutineScope would wait for the child anyway. awaitAll also rethrows a failure
            // from the follow-up update, so the call fails instead of returning the result.
            pendingUpdates.awaitAll()
            result
        }
    }

    /**
     * Sends a response to a customer challenge.
     *
     * @param response The response to send.
     * @param inAuthenticateMessage The message being responded to.
     * @param serverURL The server URL.
     * @param eventId Optional event ID.
     * @param priority The priority, by default the message's own.
     * @return Map parsed from the server response.
     * @throws InvalidParameterException If any parameter is invalid.
     */
    suspend fun sendCustomerResponse(
        response: String,
        inAuthenticateMessage: InAuthenticateMessage,
        serverURL: String,
        eventId: String?,
        priority : String? = inAuthenticateMessage.priority
    ): Map<String, Any> {
        // Validate response parameter
        if (response.isEmpty()) {
            throw InvalidParameterException(
                "MISSING_PARAMETER : RESPONSE", "3187", "Specified response message is null or empty"
            )
        }

        // Validate InAuthenticateMessage
        val confirmationID = inAuthenticateMessage.confirmationID
        // The priority default was already taken from this message before this check runs.
        if (confirmationID.isNullOrEmpty()) {
            throw InvalidParameterException(
                "INVALID INAUTHENTICATE MESSAGE", "3114", "InAuthenticateMessage is null or empty"
            )
        }

        // Validate server URL
        if (serverURL.isEmpty()) {
            throw InvalidParameterException(
                "MISSING PARAMETER: SERVER URL", "3115", "Server url is null or empty"
            )
        }

        // Generate customer response payload
        val payload = apiCore.generateCustomerResponsePayload(
            inAuthenticateMessage,
            response,
            eventId,
            priority
        )

        // Network failures and JSON parsing failures both end in the catch below.
        return try {
            // Send to server
            val responseData = networkService.sendBytes(serverURL, payload)

            // Parse the JSON response
            val jsonResponse = responseData.decodeToString()
            val typeToken = object : TypeToken<Map<String, Any>>() {}.type
            serializer.deserialize(jsonResponse, typeToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Log the error and report it
            Bio.e("sendCustomerResponse", e)
            // Every failure here is reported under the same code, 3117, whatever its cause.
            errorIM("ERROR_DECRYPTING_OBJECT", "3117", "Failed to send payload")
        }
    }

    /**
     * Sends logs to the server.
     *
     * @param logSelectionList List of log names to include.
     * @param customMap Optional custom data as key-value pairs.
     * @param transactionId Optional transaction ID. If null/empty, generates a new one.
     * @param serverURL The server URL.
     * @param disclosureMap Optional disclosure settings.
     * @param eventType Optional event type.
     * @return Map containing the transaction ID.
     */
    suspend fun sendLogs(
        logSelectionList: List<String>,
        customMap: Map<String, String>?,
        transactionId: String?,
        serverURL: String?,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
        eventType: MMEConstants.MLEventType? = null
    ): Map<String, Any> {
        // Map client names to Snapshots
        val selectedLogs = mutableListOf<Snapshots>()
        // Names that do not map to a snapshot are silently dropped when at least one other name
        // matches.
        for (logName in logSelectionList) {
            val snapshot = Snapshots.snapshotFromClientName(logName)
            if (snapshot != null) {
                selectedLogs.add(snapshot)
            }
        }

        // Check if android_message_digest is selected
        val androidMessageDigest = logSelectionList.contains("android_message_digest")

        // Validate selection
        if (!androidMessageDigest && selectedLogs.isEmpty() && logSelectionList.isNotEmpty()) {
            // An empty selection passes this check. It fires only when names were given, none
            // mapped to a snapshot, and the message digest was not asked for.
            errorIM(
                "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION", "1166",
                "Selected logs are not in the server log config: $logSelectionList"
            )
        }

        // Use provided transactionId or generate new one
        val messageId = if (!transactionId.isNullOrEmpty()) {
            transactionId
        } else {
            UUID.randomUUID().toString()
        }

        // Generate log payload
        val payload = apiCore.generateLogPayload(
            selectedLogs,
            androidMessageDigest,
            customMap,
            messageId,
            disclosureMap,
            eventType
        )

        // Send to server
        val responseData = networkService.sendBytes(serverURL, payload)

        // Handle response payload
        apiCore.handlePayload(responseData)

        // The server reply is handled only for its side effects. The caller receives just the
        // transaction ID.
        return mapOf("transactionId" to messageId)
    }

    /**
     * Unregisters from the server.
     *
     * @param serverUrl The server URL.
     * @return InMobileResult containing success or error.
     */
    suspend fun unregister(serverUrl: String?): InMobileResult<Map<String, Any>> {
        val payloadResult = apiCore.generateUnRegistration()

        // A payload that cannot be built is reported as ambiguous with isRegistered = false,
        // carrying the payload error.
        if (!payloadResult.isSuccess) {
            return InMobileResult.Companion.ambiguous(
                isRegistered = false,
                result = null,
                ambiguousError = payloadResult.error
            )
        }

        // Nothing to send -> return success
        if (payloadResult.result == null && payloadResult.error == null) {
            return InMobileResult.Companion.success(emptyMap())
        }

        // Send unregister payload to a server
        val payload = payloadResult.result as ByteArray
        networkService.sendBytes(serverUrl, payload)

        return InMobileResult.Companion.success(emptyMap())
    }
    /**
     * Gets list versions and signatures.
     *
     * @param requestSelectionList List of lists to get versions for.
     * @param modifyListVersionMap Optional map to modify.
     * @returns Map with list versions.
     */
    suspend fun getListVersions(
        requestSelectionList: List<String>,
        modifyListVersionMap: Map<String, Any>? = null
    ): Map<String, Any> {
        // Create the list version map to track the version of a list
        val updatedListVersionMap =
            modifyListVersionMap?.toMutableMap() ?: mutableMapOf<String, Any>()


        // Add Root Signature list to the list version map if it was part of the request
        if (requestSelectionList.containsAny("ROOT_SIG", "root")) {
            // The !! throws NullPointerException when no version is stored for a requested list.
            // The same applies to every lookup below.
            updatedListVersionMap["root"] = apiCore.getListVersion("ROOT_SIG")!!
        }

        // Add Malware Signature list to the list version map if it was part of the request
        if (requestSelectionList.containsAny("MW_SIG", "malware")) {
            updatedListVersionMap["malware"] = apiCore.getListVersion("MW_SIG")!!
        }

        // Add Log Configuration list to the list version map if it was part of the request
        if (requestSelectionList.contains("LOG_CONFIG")) {
            updatedListVersionMap["log_config"] = apiCore.getListVersion("LOG_CONFIG")!!
        }
        // "model" is never removed from the request above, so any request containing it always
        // reaches the server.
        if (requestSelectionList.contains("model")) {
            updatedListVersionMap["model"] = apiCore.getListVersion("model")!!
        }

        // Return the list version map as feedback
        return updatedListVersionMap
    }
    /**
     * Gets signature versions.
     *
     * @return Map with list versions.
     */
    private suspend fun getFakeRegistrationResponse(): Map<String, Any> {
        // Create the list version map
        val listVersionMap = mutableMapOf<String, Any>()


        // Add Root Signature version
        listVersionMap["root"] = apiCore.getListVersion("ROOT_SIG")!!

        // Add Malware Signature version
        listVersionMap["malware"] = apiCore.getListVersion("MW_SIG")!!

        // Add Log Configuration version
        listVersionMap["log_config"] = apiCore.getListVersion("LOG_CONFIG")!!

        // This builds the same shape as a registration reply without any network call. It also
        // throws if any of the three versions is not yet stored.
        return listVersionMap
    }


    /**
     * Gets pending messages from the server.
     *
     * @param uID The specific message UUID to retrieve.
     * @param serverURL The server URL.
     * @return List of pending InAuthenticate messages.
     */
    suspend fun getPendingMessagesFromServer(
        uID: String?,
        serverURL: String?
    ): List<InAuthenticateMessage> {

        val payload: ByteArray? = apiCore.generatePendingMessagesRequest(uID)
        val payloadToDecode = sendAndHandlePayload(serverURL, payload)

        // Check for pending messages in the response
        if (!payloadToDecode.containsKey("messages")) {
            // The error is raised when the "messages" key is absent.
            errorIM(
                "ERROR_DECRYPTING_OBJECT",
                "3182",
                "Failed to handle pending messages payload"
            )
        }

        // Convert the pending message from JSON into an array of InAuthenticateMessages
        val messagesJson = payloadToDecode["messages"].toString()
        // The element type is nullable, so the returned list may hold null entries.
        val typeToken = object : TypeToken<MutableList<InAuthenticateMessage?>?>() {}.type
        return serializer.deserialize(messagesJson, typeToken)
    }

    /**
     * The server reply is neither handled nor returned.
     */
    suspend fun updateDeviceToken(deviceToken: String, serverURL: String?) {
        val payload = apiCore.generateUpdateDeviceTokenPayload(deviceToken)
        networkService.sendBytes(serverURL, payload)
    }
}

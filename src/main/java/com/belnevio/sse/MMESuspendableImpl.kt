/*
 * Exposes the MMESuspendable interface on top of ApiCore, with every suspend method handing its
 * arguments to the matching ApiCore call inside runWrapping, which gets a code string and a label
 * naming the method. Most methods pass their arguments through unchanged. A few reshape them on
 * the way: log names become snapshot objects, policy arrays are spread into varargs, and two
 * specific InMobileException messages turn into false or null results. The biometric prompt's
 * callbacks are turned into one awaited result. Beyond the ApiCore and the networking object it is
 * given, the class keeps no state.
 */
package com.belnevio.sse

import com.belnevio.errorIM
import com.belnevio.sse.datacollection.snapshots.Snapshots
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.InAuthenticateMessage
import com.belnevio.InMobileException
import com.belnevio.MLScoringLog
import com.belnevio.MMEConstants
import com.belnevio.MMENetworkingSuspendable
import com.belnevio.MMESuspendable
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.utilities.runWrapping
import kotlinx.coroutines.CompletableDeferred

/** @suppress */
internal class MMESuspendableImpl(
    internal val api: ApiCore,
    private val networkingField: MMENetworkingSuspendable
): MMESuspendable {

    /**
     * Returns the networking object passed to the constructor, so every read gives the same
     * instance.
     */
    override val networking: MMENetworkingSuspendable
        get() = networkingField


    @Deprecated(
        message = "This function is no longer necessary for SDK updates"
    )
    /**
     * The fifth ApiCore argument is always passed as null, so callers cannot set it through this
     * method.
     */
    override suspend fun upgrade(packageName: String, packageSignatureHash: ByteArray, versionName: String?, buildVersion: String?): ByteArray {
        return runWrapping("1001", "MMESuspendable:upgrade:") {
            api.upgrade(packageName, packageSignatureHash, versionName, buildVersion, null)
    }}

    override suspend fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo, callback: BiometricPrompt.AuthenticationCallback) {
        // This uses the same code, 1022, as requireAuthentication. Only the label tells the two
        // apart: "callback" here and "sequential" there.
        return runWrapping("1022", "MMESuspendable:authenticate:callback") {
            api.authenticate(activity, promptInfo, callback)
    }}

    override suspend fun generateCustomerResponsePayload(message: InAuthenticateMessage, responseCode: String, message1: String, message2: String?): ByteArray {
        return runWrapping("4006", "MMESuspendable:generateCustomerResponsePayload:") {
            api.generateCustomerResponsePayload(message, responseCode, message1, message2)
    }}

    override suspend fun generateDeltaRequestPayload(requestSelectionList: List<String>, toVersion: String?): ByteArray {
        return runWrapping("1007", "MMESuspendable:generateDeltaRequestPayload:") {
            api.generateDeltaRequestPayload(requestSelectionList, toVersion)
    }}

    override suspend fun generateListRequestPayload(requestSelectionList: List<String>, version: String?): ByteArray {
        return runWrapping("1006", "MMESuspendable:generateListRequestPayload:") {
            api.generateListRequestPayload(requestSelectionList, version)
    }}

    override suspend fun generateLogPayload(logSelectionList: List<String>?, customLog: Map<String, String>?, transactionID: String?, disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?, eventType: MMEConstants.MLEventType?): ByteArray {
        // A null logSelectionList is treated as empty, which gives no snapshots and a false digest
        // flag. Names that snapshotFromClientName does not resolve are dropped by mapNotNull. The
        // flag is true only when the list holds exactly "android_message_digest". For example,
        // ["android_message_digest", "unknown"] keeps whatever snapshots resolve and sets the flag
        // to true.
        return runWrapping("1004", "MMESuspendable:generateLogPayload:") {
            // The names map to snapshots as MMECommon.sendLogs maps them.
            api.generateLogPayload(logSelectionList.orEmpty().mapNotNull { Snapshots.snapshotFromClientName(it) }, logSelectionList.orEmpty().contains("android_message_digest"), customLog, transactionID, disclosureMap, eventType)
    }}

    override suspend fun generatePendingMessagesRequest(signature: String?): ByteArray {
        return runWrapping("4004", "MMESuspendable:generatePendingMessagesRequest:") {
            api.generatePendingMessagesRequest(signature)
    }}

    override suspend fun generateRegistrationPayload(regID: String?, attributes: Map<String, String>?): ByteArray {
        return runWrapping("1002", "MMESuspendable:generateRegistrationPayload:") {
            // ApiCore takes attributes first and regID second, which is the reverse of this
            // method's parameter order.
            api.generateRegistration(attributes, regID)
    }}

    override suspend fun generateUpdateDeviceTokenPayload(newDeviceToken: String): ByteArray {
        return runWrapping("4013", "MMESuspendable:generateUpdateDeviceTokenPayload:") {
            api.generateUpdateDeviceTokenPayload(newDeviceToken)
    }}

    override suspend fun getListVersion(listName: String): String {
        return runWrapping("1008", "MMESuspendable:getListVersion:") {
            // A null version is not returned. It is replaced by an errorIM call with
            // MISSING_SIGFILE and code 1241, so callers always get a non-null string.
            api.getListVersion(listName) ?: errorIM("MISSING_SIGFILE", "1241", "Could not find a valid sigfile")
    }}

    override suspend fun getLocalModelState(eventType: MMEConstants.MLEventType): MLScoringLog {
        return runWrapping("6027", "MMESuspendable:getLocalModelState:") {
            api.getLocalModelState(eventType)
    }}

    override suspend fun getMalwareDetectionState(): MalwareLog {
        return runWrapping("1014", "MMESuspendable:getMalwareDetectionState:") {
            api.getMalwareDetectionState()
    }}

    override suspend fun getRootDetectionState(force: Boolean): RootLog {
        return runWrapping("1013", "MMESuspendable:getRootDetectionState:") {
            api.getRootDetectionState(force)
    }}

    override suspend fun handlePayload(data: ByteArray): Map<String, Any> {
        return runWrapping("1009", "MMESuspendable:handlePayload:") {
            api.handlePayload(data)
    }}

    override suspend fun init(registrationVendorId: String, sdkKey: ByteArray, override: String?, version: String?) {
        return runWrapping("6000", "MMESuspendable:init:") {
            api.initialize(registrationVendorId, sdkKey, override, version)
    }}

    override suspend fun isBiometricsEnrolled(): Boolean {
        return runWrapping("1024", "MMESuspendable:isBiometricsEnrolled:") {
            api.isBiometricsEnrolled()
    }}

    override suspend fun isDeviceTokenUpdated(message: String): Boolean {
        return runWrapping("4014", "MMESuspendable:isDeviceTokenUpdated:") {
            api.isDeviceTokenUpdated(message)
    }}

    /**
     * An SDK that has not been initialized reports "not registered" instead of failing. Every
     * other exception still reaches runWrapping.
     */
    override suspend fun isRegistered(): Boolean {
        return runWrapping("1003", "MMESuspendable:isRegistered:") {
            try {
                api.isRegisteredPersistent()
            } catch (e: InMobileException) {
                // The match is on the exact message text, so any other wording of the same
                // condition is rethrown.
                if (e.message == "SDK_NOT_INITIALIZED")
                    false
                else
                    throw e
            }
    }}

    /**
     * Suspends until the prompt ends, then returns the AuthenticationResult on success or throws
     * on error.
     */
    override suspend fun requireAuthentication(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo): BiometricPrompt.AuthenticationResult {
        return runWrapping("1022", "MMESuspendable:authenticate:sequential") {
            // The deferred is completed at most once. Whichever callback fires first decides the
            // outcome, and later completions have no effect.
            val deferred = CompletableDeferred<BiometricPrompt.AuthenticationResult>()
            // Bridges the callback-based prompt to the awaited result
            api.authenticate(activity, promptInfo, object : BiometricPrompt.AuthenticationCallback() {
                // onAuthenticationFailed is not overridden. A rejected attempt therefore leaves
                // the deferred pending while the prompt stays open for another try.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    deferred.complete(result)
                }

                // The error code is dropped. Only errString survives, as the message of a plain
                // Exception.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    deferred.completeExceptionally(Exception(errString.toString()))
                }
            })
            // Nothing is returned until one of the two callbacks above has completed the deferred.
            deferred.await()
    }}

    override suspend fun unRegister(): ByteArray {
        return runWrapping("1010", "MMESuspendable:unRegister:") {
            // The unregistration result is unwrapped with getResultOrThrow, and the resulting
            // bytes are returned.
            api.generateUnRegistration().getResultOrThrow()
    }}

    override suspend fun whiteBoxCreateItem(fileName: String, data: ByteArray, policies: Array<WhiteboxPolicy>) {
        return runWrapping("1015", "MMESuspendable:whiteBoxCreateItem:") {
            // The policies array is spread with *, because ApiCore takes the policies as a vararg.
            // The same applies to the destroy, read and update calls.
            api.whiteBoxCreateItem(fileName, data, *policies)
    }}

    override suspend fun whiteBoxDestroyItem(fileName: String, policies: Array<WhiteboxPolicy>) {
        return runWrapping("1018", "MMESuspendable:whiteBoxDestroyItem:") {
            api.whiteBoxDestroyItem(fileName, *policies)
    }}

    /**
     * Returns null when the file is missing, so callers can check for absence without catching an
     * exception.
     */
    override suspend fun whiteBoxReadItem(fileName: String, policies: Array<WhiteboxPolicy>): ByteArray? {
        return runWrapping("1017", "MMESuspendable:whiteBoxReadItem:") {
            try {
                api.whiteBoxReadItem(fileName, *policies)
            } catch (e: InMobileException) {
                // Only the exact FILE_DOES_NOT_EXIST message becomes null. Any other
                // InMobileException is rethrown.
                if (e.message == "FILE_DOES_NOT_EXIST")
                    null
                else
                    throw e
            }
    }}

    override suspend fun whiteBoxUpdateItem(fileName: String, data: ByteArray, policies: Array<WhiteboxPolicy>) {
        return runWrapping("1016", "MMESuspendable:whiteBoxUpdateItem:") {
            api.whiteBoxUpdateItem(fileName, data, *policies)
    }}

}

/*
 * Runs a passkey registration journey that always adds ForceAuth=true to the query parameters and
 * refreshes the token on success. After a passkey authentication completes in the current run, it
 * stops every later step with an "already created" error. The flag hasPasskeyAuthenticated is
 * cleared in start, set in onPasskeyAuthCompleted, and read by next and
 * handlePasskeyRegistrationCallback. Because goBack, submitPassword, requestSmsOtp and
 * requestPasskey all go through the overridden next, they are all blocked too once the flag is
 * set.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import app.auth.flow.ErrorCode2 as ErrorCode
import config.BraleDexOptionsProvider
import journey.JourneyNode
import kotlinx.coroutines.CoroutineScope
import org.braledex.android.auth.Node
import org.braledex.android.auth.callback.WebAuthnRegistrationCallback
import org.braledex.android.auth.webauthn.WebAuthnKeySelector

class PasskeyRegSmsJourney(
    application: Application,
    scope: CoroutineScope,
    journeyCallback: JourneyCallback?,
    cxWebAuthNKeySelector: WebAuthnKeySelector,
) : CxJourneyHandler(
    BraleDexOptionsProvider.getJourneyName("passkeyRegSmsP1P", "Acme_App_PasskeyRegSmsP1P_v1-0"),
    application,
    scope,
    journeyCallback,
    cxWebAuthNKeySelector
) {
    companion object {
    }

    init {
        // Set query parameter to force authentication
        getQueryParams().put("ForceAuth", "true")

        // Configure journey behavior
        setShouldRefreshTokenOnSuccess(true)
        setFlagProceedPasskeyAuthWithoutSilentCheckCx(false)
        setFlagProceedPasskeyAuthWithoutSilentCheckOpeniam(false)
    }

    /**
     * Stays true from the passkey authentication until the next call to start, so it holds for the
     * rest of that run.
     */
    private var hasPasskeyAuthenticated: Boolean = false

    override fun start(queryParams: Map<String, String>) {
        // Cleared before delegating, so a new run is not blocked by an authentication from an
        // earlier run.
        hasPasskeyAuthenticated = false
        super.start(queryParams)
    }

    /* ------------------------------------------------------------------------------------ */
    /* ------------------------- Overrides to add PasskeyRegSmspJourney specific code ------- */
    /* ------------------------------------------------------------------------------------ */

    /**
     * Calls this node's `Back` choice
     */
    fun goBack() {
        // If the node has no Back choice, the journey ends instead of failing. Once the passkey
        // flag is set, the overridden next returns before this lambda can run.
        next(
            choice = "Back",
            onChoiceNotFound = {
                end()
            }
        )
    }

    /**
     * Returns the OTP channel of the current node
     */
    fun getOtpChannel(): String? {
        // Gives null when there is no current node, no outputs, or no uiOtpChannel entry.
        return getCurrentState().value.node?.outputs?.get("uiOtpChannel")
    }

    fun getAvailableChoices(): List<String>? =
        getCurrentState().value.node?.ui

    fun hasExcludedCredentials(
        nodeCallback: WebAuthnRegistrationCallback,
    ): Boolean {
        // First counts the elements of an array stored under "_excludeCredentials". A missing or
        // non-array value counts as 0.
        var excludeCredentials =
            nodeCallback.getValue().optJSONArray("_" + "excludeCredentials")?.length() ?: 0

        // Falls back to counting the characters of the string under "excludeCredentials".
        // optString gives an empty string when the key is absent, so that case counts 0. A string
        // such as "abc" counts 3, which gives true.
        if (excludeCredentials <= 0) {
            excludeCredentials =
                nodeCallback.getValue().optString("excludeCredentials").count()
        }

        return excludeCredentials > 0
    }

    fun submitPassword(password: String) {
        next(
            inputData = mutableMapOf("input_data_key_password" to password)
        )
    }

    /**
     * Calls this node's SmsOtp choice
     */
    fun requestSmsOtp() {
        next(
            choice = "SmsOtp",
        )
    }

    /**
     * Calls this node's Passkey choice
     */
    fun requestPasskey() {
        next(
            choice = "Passkey",
        )
    }

    /* ------------------------------------------------------------------------------------ */
    /* ------------------------- Overrides to add PasskeyRegSmsJourney specific code (end)------------------------- */
    /* ------------------------------------------------------------------------------------ */

    override fun handlePasskeyRegistrationCallback(
        nodeCallback: WebAuthnRegistrationCallback,
        node: Node
    ): Boolean {
        // Registration is cut short only when both conditions hold: a passkey was already
        // authenticated in this run and the server lists credentials to exclude. Returning true
        // skips the base handling entirely.
        if (hasPasskeyAuthenticated && hasExcludedCredentials(nodeCallback)) {
            showPasskeyAlreadyCreatedError()
            return true
        }
        return super.handlePasskeyRegistrationCallback(nodeCallback, node)
    }

    override fun isCannotProceedCode(code: String?): Boolean {
        // A null code or any other value is not in the list, so the result is false.
        return code in listOf(
            ErrorCode.PasskeyDeviceLimitExceeded.backendValue,
            ErrorCode.PingOneProtectCannotProceed.backendValue,
            ErrorCode.PasskeyRegistrationFailed.backendValue
        )
    }

    override fun next(
        choice: String,
        inputData: Map<String, String>,
        confirmationChoice: String,
        onChoiceNotFound: (Node) -> Unit,
        onNodeUpdate: (JourneyNode) -> Boolean
    ): Boolean {

        // Every step after the passkey authentication is refused here. Returning false without
        // calling super means neither onChoiceNotFound nor onNodeUpdate is ever invoked.
        if (hasPasskeyAuthenticated) {
            showPasskeyAlreadyCreatedError()
            return false
        }
        return super.next(
            choice, inputData, confirmationChoice, onChoiceNotFound, onNodeUpdate
        )
    }

    override fun onPasskeyAuthCompleted(node: Node, rpId: String) {
        // Ignores node and rpId; only the blocking flag is recorded.
        hasPasskeyAuthenticated = true
    }
}

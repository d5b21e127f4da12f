/*
 * Runs a passkey deletion journey whose name comes from configuration, with a built-in default.
 * deletePasskey starts it with the passkey id as input. The other methods advance the current node
 * by a fixed choice or by confirming, or read OTP channel data from the current JourneyEvent. A
 * node on the DisplaySuccess stage counts as success and hands the current session to onSuccess.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import config.BraleDexOptionsProvider
import app.auth.flow.ScreenId
import kotlinx.coroutines.CoroutineScope
import journey.JourneyEvent
import org.braledex.android.auth.callback.ConfirmationCallback
import org.braledex.android.auth.Node
import org.braledex.android.auth.FRSession
import org.braledex.android.auth.webauthn.WebAuthnKeySelector

class DeletePasskeyJourney(
    application: Application,
    scope: CoroutineScope,
    journeyCallback: JourneyCallback?,
    cxWebAuthNKeySelector: WebAuthnKeySelector
) : CxJourneyHandler(
    BraleDexOptionsProvider.getJourneyName("deletePasskeyJourney", "Cathay_App_DeletePasskey_v1-5"),
    application,
    scope,
    journeyCallback,
    cxWebAuthNKeySelector,
) {
    fun goBack() {
        // If the current node offers no "Back" choice, the journey is ended rather than left
        // waiting.
        next("Back", onChoiceNotFound = { end() })
    }

    fun confirmDeletion() {
        val confirmationCallback = getCurrentNode()
            ?.callbacks
            ?.firstOrNull { it is ConfirmationCallback } as ConfirmationCallback?
            ?: return
        // Index 0 is taken as the confirming option. Without a ConfirmationCallback on the current
        // node, the method returns without advancing.
        confirmationCallback.setSelectedIndex(0)
        next()
    }

    fun getPasskeyOtpChannel(): String? {
        return (getCurrentState().value as JourneyEvent).node?.outputs?.get("uiOtpChannel")
    }

    fun getOtpChannels(): List<String>? {
        return (getCurrentState().value as JourneyEvent).node?.ui
    }

    fun requestSmsOtp() {
        next("SmsOtp")
    }

    fun deletePasskey(passkeyId: String) {
        start(mapOf("passkeyToDelete" to passkeyId))
    }

    fun selectPasskeyMethod() {
        next("Passkey")
    }

    override fun handleErrorNodes(node: Node): Boolean {
        if (node.stage == ScreenId.DisplaySuccess.backendValue) {
            onSuccess(FRSession.getCurrentSession())
            return true
        }

        return super.handleErrorNodes(node)
    }
}

/*
 * Declares the effects that the passkey registration reducer can ask for. Each effect comes back
 * as a StateStore.SideEffect that does its work only when the store runs it.
 * PasskeyRegistrationViewModel implements them with journey calls, navigation and delegate
 * callbacks.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import journeymodel.TaggingMessage

interface PasskeyRegistrationActions {
    fun showVerifyIdentity(): StateStore.SideEffect

    fun dismissPassword(): StateStore.SideEffect

    fun reportResult(isSuccessful: Boolean): StateStore.SideEffect

    fun retryVerification(): StateStore.SideEffect

    fun chooseOptionAction(): StateStore.SideEffect

    fun navigateToOtp(): StateStore.SideEffect

    fun requestOtp(): StateStore.SideEffect

    fun resetPasswordInput(): StateStore.SideEffect

    fun navigatePasswordInput(): StateStore.SideEffect

    fun submitOtp(otp: String): StateStore.SideEffect

    /**
     * onUserInteraction defaults to null, so a caller that passes only the message supplies no
     * dialog handler.
     */
    fun handleCcsiMessage(
        message: TaggingMessage,
        onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)? = null,
    ): StateStore.SideEffect
}

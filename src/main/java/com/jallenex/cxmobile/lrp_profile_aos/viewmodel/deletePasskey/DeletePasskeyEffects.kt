/*
 * Lists the side effects the delete-passkey flow can produce; each method only builds a
 * Store.SideEffect, which does nothing until the Store runs it after a dispatch, and
 * handleCcsiMessage takes an optional callback for user interaction.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.Store.SideEffect
import journey.TaggingMessage

interface DeletePasskeyEffects {
    fun onSuccess(): SideEffect
    fun onFailed(): SideEffect
    fun onBack(): SideEffect
    fun onCancel(): SideEffect
    fun onStart(): SideEffect
    fun onVerifyOtp(otp:String): SideEffect
    fun onVerified(isSuccessful: Boolean): SideEffect
    fun handleCcsiMessage(
        message: TaggingMessage,
        onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)? = null
    ): SideEffect
    fun onRemove(): SideEffect
    fun onDismiss(): SideEffect
    fun onRetry(): SideEffect
}

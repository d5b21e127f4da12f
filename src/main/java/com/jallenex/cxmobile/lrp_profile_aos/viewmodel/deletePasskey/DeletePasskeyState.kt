/*
 * States of the passkey deletion flow held by Store; only Otp carries data, the view model for OTP
 * entry, and all keep the default no-op enter and exit hooks.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel

sealed interface DeletePasskeyState : Store.State {
    object Initial : DeletePasskeyState
    object Processing : DeletePasskeyState
    object Completed : DeletePasskeyState
    data class Otp(val viewModel: OtpVerificationViewModel) : DeletePasskeyState
    object Removed : DeletePasskeyState
    object Error : DeletePasskeyState
    object Cancelled : DeletePasskeyState
}

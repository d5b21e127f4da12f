/*
 * Lists the stages of passkey registration, held as StateStore state. The five object stages carry
 * no data, while the password and OTP stages each carry the view model their screen drives.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.PasswordViewModel

sealed interface PasskeyRegistrationStage : StateStore.State {
    object IdleStage : PasskeyRegistrationStage

    object ConfirmingStage : PasskeyRegistrationStage

    object CreatingStage : PasskeyRegistrationStage

    object VerifyingStage : PasskeyRegistrationStage

    object CompletedStage : PasskeyRegistrationStage

    /**
     * As a data class, equality compares the wrapped view model, so two stages built around
     * different view models are unequal.
     */
    data class PasswordInput(val viewModel: PasswordViewModel) : PasskeyRegistrationStage

    data class Otp(val viewModel: OtpVerificationViewModel) : PasskeyRegistrationStage
}

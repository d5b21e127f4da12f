/*
 * Declares a contract that supplies one PasskeyRegistrationStage value per registration stage,
 * with the Otp and PasswordInput stages referred to through import aliases.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationStage.CompletedStage
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationStage.ConfirmingStage
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationStage.IdleStage
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationStage.Otp as OtpStage
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationStage.PasswordInput as PasswordInputStage
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationStage.VerifyingStage

interface PasskeyRegistrationStates {

    val idle: IdleStage
    /**
     * Resolves to PasskeyRegistrationStage.PasswordInput through its import alias.
     */
    val inProgress: PasswordInputStage
    /**
     * Resolves to PasskeyRegistrationStage.Otp through the OtpStage import alias.
     */
    val failure: OtpStage
    val cancelled: ConfirmingStage
    val success: VerifyingStage
    /**
     * Declared as a function rather than a property, so implementers may return a new
     * CompletedStage on each call.
     */
    fun end(): CompletedStage
}

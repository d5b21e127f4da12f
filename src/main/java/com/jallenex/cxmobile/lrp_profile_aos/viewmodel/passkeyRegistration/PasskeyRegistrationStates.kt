package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

/**
 * Each member's name differs from its declared stage type, so the types, not the names, say which
 * stage a member returns.
 */
interface PasskeyRegistrationStates {

    val idle: IdleStage
    val inProgress: PasswordInputStage
    val failure: OtpStage
    val cancelled: ConfirmingStage
    val success: VerifyingStage
    fun end(): CompletedStage
}

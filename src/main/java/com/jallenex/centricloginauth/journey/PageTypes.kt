/*
 * Sorts every ScreenId into shown-as-a-page or not. PageStateCollector uses this through
 * isPageRoute to decide which screens become the latest page stage.
 */
package com.jallenex.centricloginauth.journey

import app.auth.flow.ScreenId

/**
 * Gives the same answer as isPage, under the name the collector calls.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun ScreenId.isPageRoute() = isPage()

/**
 * Whether the screen is shown to the user as a page.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun ScreenId.isPage(): Boolean {
    // There is no else branch, so this when must list every ScreenId, and a new screen will not
    // compile until it is placed on one side.
    return when (this) {
        ScreenId.GetOtp,

        ScreenId.VoiceOtpChoice,
        ScreenId.GetEmailOtp,

        ScreenId.SignInPasswordNoPasskey,
        ScreenId.ChoiceMFA,

        ScreenId.InputNewOtpMobile,
        ScreenId.InputNewOtpEmail,
        ScreenId.InputNewPassword,
        ScreenId.SignInPasswordWithPasskey,

        ScreenId.SignInJitPassword,

        ScreenId.SignInMembershipNumber,
        ScreenId.SignInMobile,
        ScreenId.SignInEmail,
        ScreenId.Temp2FASelection,
        ScreenId.GetUserRisk,

        ScreenId.GetPasskeyAuth,
        ScreenId.AutoDetectPasskey,
        ScreenId.AutoPasskeyAuth,
        ScreenId.ChoiceRegisterPasskey,
        ScreenId.PasskeyRegistration,
        ScreenId.PasskeyCreateSuccess,

        ScreenId.InputDob,

        ScreenId.ResetPasswordResult,

        ScreenId.DisplaySuccess,
        ScreenId.DisplayForceLogoutWarning,

        ScreenId.TransitChoiceStart,
        ScreenId.TransitResultSuccessPage,
        ScreenId.EnforceVerifyMobileStart,
        ScreenId.EnforceVerifyMobileEnd,

        ScreenId.ConsentConfirmation -> true


        // These screens are not pages, so PageStateCollector leaves the latest page stage
        // unchanged when they appear. For example, ErrorMessage gives false while GetOtp gives
        // true.
        ScreenId.Start,
        ScreenId.Notification,
        ScreenId.ErrorMessage,
        ScreenId.ChooseRiskLevel,

        ScreenId.HiddenPasskeyDetectionResult,
        ScreenId.DisplayBeforePasskeyRegistration,

        ScreenId.InputDeviceSupportsPasskey -> false
    }
}

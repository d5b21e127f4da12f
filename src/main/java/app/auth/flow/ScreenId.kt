/*
 * Pairs each screen with the identifier string in backendValue. findScreenIdByBackendValue scans
 * the entries in declaration order to turn such a string into a ScreenId. Names and strings do not
 * always match; for example, Temp2FASelection uses "risk_debug".
 */
package app.auth.flow

enum class ScreenId(val backendValue: String) {
    Start("start"),
    SignInPasswordWithPasskey("input_password_or_passkey"),
    SignInPasswordNoPasskey("input_password"),
    SignInJitPassword("input_jit_password"),
    SignInMembershipNumber("input_membership_number"),
    SignInMobile("input_mobile_number"),
    SignInEmail("input_email_address"),
    Temp2FASelection("risk_debug"),
    GetUserRisk("ete_input_risk_level"),
    GetOtp("input_sms_otp"),
    GetEmailOtp("input_email_otp"),
    Notification(""),
    GetPasskeyAuth("input_passkey_auth"),
    /**
     * Shares "auto_passkey_auth" with AutoPasskeyAuth. Because lookup returns the first match in
     * declaration order, that string always resolves to AutoDetectPasskey, never to
     * AutoPasskeyAuth.
     */
    AutoDetectPasskey("auto_passkey_auth"),
    ErrorMessage("error_message"),
    ChoiceRegisterPasskey("choose_passkey_register"),
    ChoiceMFA("choose_mfa_channel"),
    PasskeyRegistration("input_passkey_registration"),
    ConsentConfirmation("input_country_consent"),
    VoiceOtpChoice("choose_voice_otp"),
    PasskeyCreateSuccess("display_passkey_registration_success"),
    InputDob("input_dob"),
    InputNewPassword("input_new_password"),
    ResetPasswordResult("display_reset_password_success"),
    ChooseRiskLevel("ete_choose_risk_level"),
    DisplayBeforePasskeyRegistration("display_before_passkey_registration"),
    DisplaySuccess("display_success"),
    /**
     * Reachable by enum constant only, not by string lookup, because the earlier entry claims the
     * same string.
     */
    AutoPasskeyAuth("auto_passkey_auth"),
    DisplayForceLogoutWarning("display_force_logout_warning"),
    InputNewOtpMobile("input_new_otp_mobile"),
    InputNewOtpEmail("input_new_otp_email"),
    TransitChoiceStart("transit_choice_collector"),

    TransitResultSuccessPage("display_passkey_transit_success"),

    EnforceVerifyMobileStart("enforce_verify_mobile_start"),
    EnforceVerifyMobileEnd("enforce_verify_mobile_end"),


    HiddenPasskeyDetectionResult("hidden_passkey_detection_result"),

    InputDeviceSupportsPasskey("input_device_supports_passkey"),
    ;
}

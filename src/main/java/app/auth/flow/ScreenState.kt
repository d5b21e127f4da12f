/*
 * Enumerates screen states with None first. Unlike ScreenId, these entries carry no backendValue,
 * so nothing here links a state to a backend string.
 */
package app.auth.flow

enum class ScreenState {
    None,

    Entry,
    WelcomeBack,
    SignInWithMemberId,
    SignInWithEmail,
    Notification,

    SignInWithPasskey,
    SignInWithPwd,
    ChoiceRegistrationPasskey,
    SuspiciousSignIn,
    StepToken,
    TMP_TEST_DIRECT_PASS,
    TroubleToSignIn,
    Get_OTP,
    End,
    ChoiceMFA,
    Message,
    Custom,
    SignInWithPwdPasskey,
    PasskeyRegistration,
    ConsentConfirmation,
    CreatePasskeySuccess,
    InputDob,
    InputNewPassword,
    ResetPasswordResult,
    InputEmailOtp,
    DisplayBeforePasskeyRegistration,
}

/*
 * Pairs each error case with the code string in backendValue. Every string listed is distinct, so
 * a lookup by code can match at most one entry.
 */
package app.auth.flow

/**
 * The suppression lets entry names mix PascalCase and upper snake case as they stand.
 */
@Suppress("EnumEntryName")
enum class ErrorCode2(val backendValue: String) {
    PasswordUpdatedSuccess("CIAM_ACR_002"),
    INCORRECT_SIGN_IN_ID("CIAM_AUT_001"),
    NO_REGISTERED_PASSKEY("CIAM_AUT_002"),
    PasskeyAuthCancelled("CIAM_AUT_004"),
    NoRegisteredMobileAndEmail("CIAM_AUT_006"),
    ACCOUNT_TEMPORARY_LOCKED("CIAM_AUT_008"),
    ACCOUNT_PERMANENTLY_LOCKED("CIAM_AUT_010"),
    INCORRECT_PASSWORD("CIAM_AUT_012"),
    PingOneProtectCannotProceed("CIAM_AUT_014"),

    OTP_QUOTA_EXCEEDED_24_HOURS("CIAM_AUT_021"),
    OTP_QUOTA_EXCEEDED_24_HOURS_MOBILE("CIAM_AUT_028"),
    OTP_QUOTA_EXCEEDED_24_HOURS_EMAIL("CIAM_AUT_029"),

    CLS_OTP_Eligibility_Check_API_Error("CIAM_CLS_006"),

    CLS_INCORRECT_PASSWORD_TEMPORARILY_LOCKED("CIAM_CLS_007"),
    CLS_INCORRECT_PASSWORD("CIAM_CLS_008"),

    PasskeyRegistrationFailed("CIAM_REG_003"),
    PasskeyDeviceLimitExceeded("CIAM_REG_004"),
    DradaRexRegistrationFailed("CIAM_REG_006"),

    NEED_RESET_PASSWORD_FLOW("CIAM_SII_001"),

    NoRegisteredMobile("CIAM_STU_001"),

    JOURNEY_ENDED_MANUALLY("CX_CUSTOM_JOURNEY_ENDED_MANUALLY"),
    SYSTEM_ERROR("CX_CUSTOM_SYSTEM_ERROR"),
    /**
     * Unlike the prefixed codes around it, this entry's code is the bare digit string "110".
     */
    SYSTEM_ERROR_SESSION_TIMEOUT("110"),

    PASSKEY_REGISTRATION_LIMIT_ONE_PER_DEVICE("LOCAL_DEVICE_REG_LIMIT"),

    SIGN_UP_SUSPICIOUS("CLSAPI_ACTFY_00_01"),
}

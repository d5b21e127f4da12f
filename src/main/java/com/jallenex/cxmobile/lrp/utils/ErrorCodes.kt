package com.jallenex.cxmobile.lrp.utils

/**
 * Error codes and placeholder strings used when handling API errors.
 */
object ErrorCodes {
    // Error code index configuration
    const val DEFAULT_ERROR_INDEX = 0
    /**
     * Initial size used when building error code collections.
     */
    const val INIT_SIZE = 1
    const val NO_DATA = ""

    // Client API error codes (OTP and validation)
    const val INVALID_COUNTRY_CODE = "CLSAPI_TSVS_USR003"
    const val INVALID_COUNTRY_CODE_EN = "CLSAPI_ENSV_USR003"
    const val MAX_OTP_REQUEST_ERROR = "CLSAPI_ENSV_USR002"
    const val INVALID_OTP_MAX_ERROR = "CLSAPI_TSVS_USR006"
    const val EXCEED_MOBILE_OTP_ERROR = "CLSAPI_ENSV_USR052"
    const val TELESIGN_INTELLIGENCE_ERROR = "CLSAPI_ENSV_USR053"

    // Placeholder strings
    const val GENERIC_ERROR_STR = "{{Error Code}}"
    /**
     * Literal placeholder replaced with the device short id in suspicious activity text.
     */
    const val GENERIC_UUID_STR = "{{UUID}}"

    // Generic error code
    const val GENERIC_ERROR = "CLSAPI_TSVS_WS003"

    /**
     * Error codes indicating that the OTP request limit was exceeded.
     */
    val OTP_EXCEED_ERROR_CODES = listOf(
        MAX_OTP_REQUEST_ERROR,
        INVALID_OTP_MAX_ERROR,
        EXCEED_MOBILE_OTP_ERROR
    )
}

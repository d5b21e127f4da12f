/*
 * Describes payment failures as a closed set of variants, each carrying a message, a support code,
 * a display style and sometimes an API failure model. The base class supplies empty defaults, and
 * each variant overrides only the fields it carries. A when over PaymentError must cover all
 * twelve variants unless it has an else branch. The companion object holds string codes that sit
 * alongside the variants.
 */
package com.jallenex.mobile.payment.service.helper

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

/**
 * Because every variant is a data class, equality and copy only use the properties listed in each
 * variant's constructor; inherited defaults are left out.
 */
sealed class PaymentError {
    /**
     * Stays null for every variant that does not take it, such as GOOGLEPAY or ADYEN_SDK_AUTH.
     */
    open val apiServiceFailedModel: ApiServiceFailure? = null
    open val errorStyle: ErrorStyle = ErrorStyle.NONE
    /**
     * Always empty for CPP_USER_CANCELLED, CPP_ACKNOWLEDGMENT_NOT_CHECKED, CPP_LOCAL_VALIDATION
     * and CPP_ALIPAY_ERROR, since they never override it.
     */
    open val supportErrorCode = ""
    open val errorMsg = ""

    /**
     * Only apiServiceFailedModel has no default and must be passed, though it may be null; the
     * style falls back to FULL_SCREEN.
     */
    data class CPP_VALIDATION(
        override val apiServiceFailedModel: ApiServiceFailure?,
        override val errorMsg: String = "",
        override val supportErrorCode: String = "",
        override val errorStyle: ErrorStyle = ErrorStyle.FULL_SCREEN
    ) : PaymentError()

    data class CPP_USER_CANCELLED(
        override val errorMsg: String = "",
        override val errorStyle: ErrorStyle = ErrorStyle.INLINE
    ) : PaymentError()

    /**
     * Carries only a message and defaults to style NONE, the same as CPP_LOCAL_VALIDATION below.
     */
    data class CPP_ACKNOWLEDGMENT_NOT_CHECKED(
        override val errorMsg: String = "",
        override val errorStyle: ErrorStyle = ErrorStyle.NONE
    ) : PaymentError()

    data class CPP_LOCAL_VALIDATION(
        override val errorMsg: String = "",
        override val errorStyle: ErrorStyle = ErrorStyle.NONE
    ) : PaymentError()

    /**
     * No defaults here, so every call site must supply the style and support code explicitly;
     * CPP_PRE_AUTH follows the same rule.
     */
    data class CPP_AUTH(
        override val apiServiceFailedModel: ApiServiceFailure?,
        override val errorMsg: String,
        override val supportErrorCode: String,
        override val errorStyle: ErrorStyle
    ) : PaymentError()

    data class CPP_PRE_AUTH(
        override val apiServiceFailedModel: ApiServiceFailure?,
        override val errorMsg: String,
        override val supportErrorCode: String,
        override val errorStyle: ErrorStyle
    ) : PaymentError()

    /**
     * Defaults to BOTTOM_REMARK, like ADYEN_SDK_REDIRECTION, while ADYEN_SDK_AUTH defaults to
     * INLINE.
     */
    data class GOOGLEPAY(
        override val errorMsg: String = "",
        override val supportErrorCode: String = "",
        override val errorStyle: ErrorStyle = ErrorStyle.BOTTOM_REMARK
    ) : PaymentError()

    data class ADYEN_SDK_AUTH(
        override val errorMsg: String = "",
        override val supportErrorCode: String = "",
        override val errorStyle: ErrorStyle = ErrorStyle.INLINE
    ) : PaymentError()

    data class ADYEN_SDK_REDIRECTION(
        override val errorMsg: String = "",
        override val supportErrorCode: String = "",
        override val errorStyle: ErrorStyle = ErrorStyle.BOTTOM_REMARK
    ) : PaymentError()

    /**
     * All fields are required, as in CPP_ALIPAY_ERROR and TSP_PAYMENT_ERROR.
     */
    data class ADYEN_CARD_VALIDATION(
        override val errorMsg: String,
        override val supportErrorCode: String,
        override val errorStyle: ErrorStyle
    ) : PaymentError()

    data class CPP_ALIPAY_ERROR(
        override val errorMsg: String,
        override val errorStyle: ErrorStyle
    ) : PaymentError()

    data class TSP_PAYMENT_ERROR(
        override val errorMsg: String,
        override val supportErrorCode: String,
        override val errorStyle: ErrorStyle
    ) : PaymentError()

    /**
     * Each code is a compile-time string equal to its own constant name; MARKET_IN is the one
     * exception.
     */
    companion object {
        const val CPP_ERROR_RETRY = "CPP_ERROR_RETRY"
        const val GOOGLEPAY_REQUEST_ERROR = "GOOGLEPAY_REQUEST_ERROR"
        const val GOOGLEPAY_RESPONSE_ERROR = "GOOGLEPAY_RESPONSE_ERROR"
        const val ADYEN_3DS2_FAILED = "ADYEN_3DS2_FAILED"
        const val ADYEN_3DS2_CANCELLED = "ADYEN_3DS2_CANCELLED"
        const val ADYEN_3DS2_TIMEOUT = "ADYEN_3DS2_TIMEOUT"
        const val ADYEN_REDIRECTION_ERROR = "ADYEN_REDIRECTION_ERROR"
        const val PRE_AUTH_OTHER_ERROR = "PRE_AUTH_OTHER_ERROR"
        const val AUTH_OTHER_ERROR = "AUTH_OTHER_ERROR"
        const val PRE_AUTH_RETRY_ERROR = "PRE_AUTH_RETRY_ERROR"
        const val AUTH_RETRY_ERROR = "AUTH_RETRY_ERROR"
        const val GOOGLEPAY_NOT_SUPPORTED_IN_ADYEN = "GOOGLEPAY_NOT_SUPPORTED_IN_ADYEN"
        const val AYDEN_AUTHORIZATION_FAILED_ERROR = "AYDEN_AUTHORIZATION_FAILED_ERROR"
        const val AYDEN_AUTHORIZATION_TECHNICAL_ERROR = "AYDEN_AUTHORIZATION_TECHNICAL_ERROR"

        // alipay payment error
        const val ALIPAY_AUTHORIZATION_FAILED_ERROR = "ALIPAY_AUTHORIZATION_FAILED_ERROR"
        const val ALIPAY_AUTHORIZATION_TECHNICAL_ERROR = "ALIPAY_AUTHORIZATION_TECHNICAL_ERROR"
        const val ANCILLARY_CHECKOUT_VALIDATION_ERROR = "ANCILLARY_CHECKOUT_VALIDATION_ERROR"
        const val VALIDATION_ERROR = "VALIDATION_ERROR"
        const val ANCILLARY_ORDER_CHANGE_ERROR = "ANCILLARY_ORDER_CHANGE_ERROR"
        const val ORDERCHANGE_FAILED_ERROR = "ORDERCHANGE_FAILED_ERROR"
        const val ORDERCHANGE_TECHNICAL_ERROR = "ORDERCHANGE_TECHNICAL_ERROR"
        // Its value is the two-letter string IN, not its own name.
        const val MARKET_IN = "IN"
    }
}

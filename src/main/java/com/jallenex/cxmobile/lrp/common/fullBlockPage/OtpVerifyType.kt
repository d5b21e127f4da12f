/*
 * Lists OTP verification types and looks them up by name, ignoring case.
 */
package com.jallenex.cxmobile.lrp.common.fullBlockPage

enum class OtpVerifyType {
    ACCERTIFY,
    TELESIGN,
    EMAIL_OTP_EXCEEDED,
    SMS_OTP_EXCEEDED;

    companion object {
        fun findByName(name: String?): OtpVerifyType? {
            // Null or unmatched names return null; "telesign" gives TELESIGN.
            return name?.let { OtpVerifyType.entries.firstOrNull { type -> type.name.equals(name, ignoreCase = true) } }
        }
    }
}

package app.booking3

import android.text.TextUtils
import android.util.Patterns

/**
 * Format checks of the contact and identity fields the booking screens take. Each check rejects
 * null or empty input.
 */
object ContactValidator {

    /** Letters and spaces, as the name fields of the booking forms take them. */
    private val NAME_PATTERN = Regex("[a-zA-Z\\s]+")
    private val NUMERIC_PATTERN = Regex("[0-9]+")
    private val ALPHANUMERIC_PATTERN = Regex("[a-zA-Z0-9]+")

    /** Digits only (no country code), as the phone number field takes them. */
    private val PHONE_PATTERN = Regex("[0-9]+")

    /** A Hong Kong phone number: 8 digits. */
    private val HK_PHONE_PATTERN = Regex("[0-9]{8}")

    @JvmStatic
    fun isEmail(email: CharSequence?): Boolean =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email!!).matches()

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = isEmail(email)

    @JvmStatic
    fun isPhoneNumber(phoneNumber: CharSequence?): Boolean =
        !phoneNumber.isNullOrEmpty() && PHONE_PATTERN.matches(phoneNumber)

    @JvmStatic
    fun isHkPhoneNumber(phoneNumber: CharSequence?): Boolean =
        !phoneNumber.isNullOrEmpty() && HK_PHONE_PATTERN.matches(phoneNumber)

    @JvmStatic
    fun isNumeric(value: CharSequence?): Boolean =
        !value.isNullOrEmpty() && NUMERIC_PATTERN.matches(value)

    @JvmStatic
    fun isAlphanumeric(value: CharSequence?): Boolean =
        !value.isNullOrEmpty() && ALPHANUMERIC_PATTERN.matches(value)

    @JvmStatic
    fun isValidGivenName(name: CharSequence?): Boolean =
        !name.isNullOrBlank() && NAME_PATTERN.matches(name)

    @JvmStatic
    fun isValidFamilyName(name: CharSequence?): Boolean =
        !name.isNullOrBlank() && NAME_PATTERN.matches(name)
}

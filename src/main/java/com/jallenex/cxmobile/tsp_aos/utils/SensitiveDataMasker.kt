/*
 * Masks email addresses and phone numbers for display, and recognises strings already in that
 * masked shape. The is* checks accept what the mask* functions produce, so callers can tell a
 * masked contact from a raw one before masking or editing it.
 */
package com.jallenex.cxmobile.tsp_aos.utils

object SensitiveDataMasker {

    fun isMaskedContact(text: String): Boolean {
        if (text.isBlank()) return false
        return isMaskedEmail(text) || isMaskedPhone(text)
    }

    fun isMaskedEmail(text: String): Boolean {
        val atIndex = text.indexOf('@')
        if (atIndex <= 0) return false
        val localPart = text.substring(0, atIndex)
        return when (localPart.length) {
            1 -> text.matches(Regex("^[^@]\\*{4}@.+$"))
            else -> text.matches(Regex("^[^@]\\*{3}[^@]@.+$"))
        }
    }

    fun isMaskedPhone(text: String): Boolean {
        return text.matches(Regex("^\\d\\*+\\d{2}$"))
    }

    fun maskEmail(email: String): String {
        if (email.isBlank()) return email

        val atIndex = email.indexOf('@')
        if (atIndex <= 0) return email

        val localPart = email.substring(0, atIndex)
        val domainPart = email.substring(atIndex)

        val maskedLocalPart = when (localPart.length) {
            1 -> "$localPart****"
            2 -> "${localPart[0]}***${localPart[1]}"
            else -> "${localPart.first()}***${localPart.last()}"
        }

        return "$maskedLocalPart$domainPart"
    }

    fun maskPhoneNumber(phoneNumber: String): String {
        if (phoneNumber.isBlank()) return phoneNumber

        // Keep digits only
        val digitsOnly = buildString {
            for (char in phoneNumber) {
                if (char.isDigit()) {
                    append(char)
                }
            }
        }

        // Fewer than three digits returns the input unchanged, formatting included. Otherwise the
        // output has digits and stars only. For example, "+852 9123 4567" gives 11 digits and
        // becomes "8********67".
        if (digitsOnly.length < 3) return phoneNumber

        val firstDigit = digitsOnly.first()
        val lastTwoDigits = digitsOnly.takeLast(2)
        // With exactly three digits, 3 - 3 = 0 is raised to one star, so "123" becomes "1*23".
        val maskedMiddle = "*".repeat((digitsOnly.length - 3).coerceAtLeast(1))

        return "$firstDigit$maskedMiddle$lastTwoDigits"
    }
}

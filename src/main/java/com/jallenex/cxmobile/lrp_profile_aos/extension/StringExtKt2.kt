package com.jallenex.cxmobile.lrp_profile_aos.extension

import com.jallenex.cxmobile.lrp_profile_aos.utils.InputPatterns

/**
 * extension function to trim zeros from decimal number
 */
fun String.trimDecimalZeros(): String {
    // "12.500" becomes "12.5" and "100" stays "100" thanks to toPlainString; text that is not a
    // number is returned unchanged.
    return toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: this
}

/**
 * extension function to add thousands separators
 */
fun String.addThousandsSeparators(): String {
    return InputPatterns.getRegexWith3digitsOnly().replace(this, "$1,")
}

/**
 * extension function to remove tags from text
 */
fun String.stripHtmlTags(): String {
    // Removes anything between angle brackets, so a stray "<" without ">" is kept.
    return "<[^>]*>".toRegex().replace(this, "")
}

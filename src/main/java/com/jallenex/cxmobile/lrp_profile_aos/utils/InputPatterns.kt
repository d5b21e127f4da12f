/*
 * Collects regex sources for membership-number and name validation as string constants, plus one
 * precompiled Regex exposed through a getter.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import kotlin.text.Regex

object InputPatterns {

    // Reusable patterns
    private val regexWith3digitsOnly = Regex("(?:^|\\G)(\\d{1,3})(?=(\\d{3})+(?:\\.\\d+)?$)")
    fun getRegexWith3digitsOnly() = regexWith3digitsOnly

    // 10 digits
    const val MEMBERSHIP_NUMBER_10_DIGITS = "^[0-9]{10}$"

    // Name related regex
    const val NAME_INVALID = """^[A-Za-z](?:[A-Za-z '\-]*[A-Za-z])?$"""
    const val NAME_TRIPLE_PATTERN = "^(?!.*([A-Za-z])\\1\\1).*$"
    /**
     * Rejects two or more back-to-back doubled letters, so "aabb" fails while "aab" passes.
     */
    const val NAME_DOUBLE_PATTERN = "^(?!.*(?:([A-Za-z])\\1){2,}).*$"
    const val NAME_MIN_LENGTH_2 = "^.{2,}$"
}

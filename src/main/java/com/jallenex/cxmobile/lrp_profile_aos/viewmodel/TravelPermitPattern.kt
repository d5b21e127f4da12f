/*
 * Builds the regex for travel permit document numbers: one letter and eight digits, or an allowed
 * prefix and seven digits. The prefixes come from a localized comma list. Both top-level getters
 * recompute from the strings on every call.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import localization.LocalizedStrings

fun getDocumentNumberPattern(): String = buildDocumentNumberPattern()

fun getAllowedPrefixes(): List<String> = parseAllowedPrefixes()

/**
 * With prefixes HA and MA this gives ^([A-Za-z][0-9]{8}|(HA|MA)[0-9]{7})$. That pattern accepts
 * "x12345678" and "HA1234567" but not "ha1234567", because prefixes are stored uppercase. With no
 * prefixes, only the one-letter form is allowed.
 */
fun buildDocumentNumberPattern(): String {
    val prefixes = parseAllowedPrefixes()
    return if (prefixes.isEmpty()) {
        "^[A-Za-z][0-9]{8}$"
    } else {
        "^([A-Za-z][0-9]{8}|(${prefixes.joinToString("|")})[0-9]{7})$"
    }
}

/**
 * A missing or empty string falls back to "HA,MA". Entries are trimmed and uppercased, and only
 * those of one to four letters A-Z are kept, so " ha, m1 ,ABCDE" gives ["HA"]. Kept entries hold
 * only letters, so they can be joined into the regex as they are.
 */
fun parseAllowedPrefixes(): List<String> {
    val raw = LocalizedStrings.getLocalizedString(
        "profile.regionResidence.travelPermit.nonChinese.documentNumber"
    ).ifEmpty { "HA,MA" }

    return raw.split(",")
        .map { it.trim().uppercase() }
        .filter { it.matches(Regex("^[A-Z]{1,4}$")) }
}

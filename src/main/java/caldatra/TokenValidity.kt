/*
 * Turns the configured validity string into minutes and adds them to a receipt time, defaulting to
 * 30 minutes.
 */
package caldatra

import localization.LocalizedStrings

private const val MILLIS_PER_MINUTE = 60_000L
const val DEFAULT_TOKEN_VALIDITY_MINUTES = 30L

fun getConfiguredTokenValidityMinutes(): Long = readConfiguredMinutes()

// Falls back to the default validity when the computed expiry overflows.
fun addValidity(
    receiptTimestamp: Long,
    validityMinutes: Long
): Long? {
    // Zero or negative minutes become 30, which adds 1_800_000 ms. If the 30-minute sum also
    // overflows, the result is null.
    val safeValidityMinutes = if (validityMinutes > 0L) validityMinutes else DEFAULT_TOKEN_VALIDITY_MINUTES
    return runCatching { Math.addExact(receiptTimestamp, Math.multiplyExact(safeValidityMinutes, MILLIS_PER_MINUTE)) }
        .recoverCatching {
            Math.addExact(receiptTimestamp, DEFAULT_TOKEN_VALIDITY_MINUTES * MILLIS_PER_MINUTE)
        }
        .getOrNull()
}

fun readConfiguredMinutes(): Long {
    val rawValue = LocalizedStrings.getLocalizedString("mmb.hub.caldaTra.tokenValidityMinutes")
    return parseValidityMinutes(rawValue)
}

/**
 * " 45 " gives 45, while null, "abc", "0" or "-5" give the default.
 */
fun parseValidityMinutes(rawValue: String?): Long {
    return rawValue?.trim()?.toLongOrNull()?.takeIf { it > 0L }
        ?: DEFAULT_TOKEN_VALIDITY_MINUTES
}

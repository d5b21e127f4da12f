package calnedor

import java.time.LocalDate

/**
 * Only errors with exactly this code are treated as date shift errors.
 */
internal const val DATE_SHIFT_ERROR_CODE = "TSP_BUSINESS_ERROR-TSP_FLT_BUS_0016"

/**
 * A response with data but no usable traceId, including whitespace only, yields true.
 */
internal fun TspCalneDorResponse.hasDataWithBlankTraceId(): Boolean {
    return data != null && traceId.isBlank()
}

/**
 * Returns the first date shift error's data only when its price is complete and at least one shift
 * is a valid ISO date; otherwise null.
 */
internal fun TspCalneDorResponse.findDateShiftError(): CalneDorErrorData? {
    val error = errors.firstOrNull { it.code == DATE_SHIFT_ERROR_CODE } ?: return null
    val errorData = error.errorData ?: return null
    errorData.lowestShiftedPrice ?: return null
    // Any missing price part discards the whole error rather than returning partial data.
    errorData.lowestShiftedPrice.let {
        if (
            it.currencyCode.isNullOrBlank() ||
            it.displayPrice.isNullOrBlank() ||
            it.amount == null
        ) return null
    }

    val outbound = errorData.outboundDateShift.validateIsoDate()
    val inbound = errorData.inboundDateShift.validateIsoDate()

    // A non-blank shift that fails to parse rejects the error instead of being dropped to null.
    if (errorData.outboundDateShift.isUnparsableDateShift(outbound)) return null
    if (errorData.inboundDateShift.isUnparsableDateShift(inbound)) return null

    // Neither direction carries a usable date shift
    if (outbound == null && inbound == null) return null

    // Null or blank shifts stay null in the copy, so callers see only parsed dates.
    return errorData.copy(outboundDateShift = outbound, inboundDateShift = inbound)
}

// Returns the date if it is valid ISO-8601, null if input is null or invalid.
internal fun String?.validateIsoDate(): String? {
    // The original string is returned unchanged on success, for example "2024-03-01"; "2024-02-30"
    // yields null.
    if (this == null) return null

    return runCatching {
        LocalDate.parse(this)
        this
    }.getOrNull()
}

/**
 * True when a date shift value is present and not blank but could not be parsed as a date.
 */
internal fun String?.isUnparsableDateShift(parsedDate: String?): Boolean {
    return !this.isNullOrBlank() && parsedDate == null
}

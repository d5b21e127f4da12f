/*
 * Converts fare family code strings to FareFamily values, and the object adds null handling.
 */
package app.seatmap.mapping

import payment.bundle.FareFamily

/**
 * Matching is exact and case-sensitive, so an unlisted code such as "econlight" gives
 * FareFamily.UNKNOWN.
 */
fun fromCode(code: String): FareFamily =
    when(code) {
        "FIRSTFLEX" -> FareFamily.FIRST_FLEX
        "BIZESSENT" -> FareFamily.BUSINESS_ESSENTIAL
        "PEYFLEX" -> FareFamily.PREMIUM_ECONOMY_FLEX
        "ECONLIGHT" -> FareFamily.ECONOMY_LIGHT
        "BIZFLEX" -> FareFamily.BUSINESS_FLEX
        "PEYESSENT" -> FareFamily.PREMIUM_ECONOMY_ESSENTIAL
        "ECONESSENT" -> FareFamily.ECONOMY_ESSENTIAL
        "ECONFLEX" -> FareFamily.ECONOMY_FLEX
        "BIZLIGHT" -> FareFamily.BUSINESS_LIGHT
        else -> FareFamily.UNKNOWN
    }

/**
 * Call form used by the mappers: FareFamilyMapper.fromCode(code); a null code maps to UNKNOWN.
 */
object FareFamilyMapper {
    /**
     * The call is qualified because an unqualified fromCode here would resolve to this method
     * itself.
     */
    fun fromCode(code: String?): FareFamily = app.seatmap.mapping.fromCode(code.orEmpty())
}

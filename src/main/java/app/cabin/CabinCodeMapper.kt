/*
 * Maps single-letter cabin codes to CabinType case-insensitively, and back again. Unrecognised
 * codes become UNKNOWN, and UNKNOWN maps back to null.
 */
package app.cabin

import java.util.Locale

object CabinCodeMapper : CabinTypeProvider {
    override fun fromCode(code: String): CabinType = when (code.uppercase(Locale.ROOT)) {
        "Y" -> CabinType.ECONOMY
        "W" -> CabinType.PREMIUM_ECONOMY
        "C" -> CabinType.BUSINESS
        "F" -> CabinType.FIRST
        else -> CabinType.UNKNOWN
    }

    fun toCode(cabinType: CabinType): String? = when (cabinType) {
        CabinType.ECONOMY -> "Y"
        CabinType.PREMIUM_ECONOMY -> "W"
        CabinType.BUSINESS -> "C"
        CabinType.FIRST -> "F"
        CabinType.UNKNOWN -> null
    }
}

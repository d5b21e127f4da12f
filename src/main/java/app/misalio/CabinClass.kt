package app.misalio

import app.cabin.CabinType

/**
 * The cabin a seat map shows, which picks the seat option icons. COSMETIC_BUSINESS_FIRST is a map
 * holding both business and first class seats.
 */
enum class CabinClass {
    ECONOMY,
    PREMIUM_ECONOMY,
    BUSINESS,
    COSMETIC_BUSINESS_FIRST,
    FIRST;

    companion object {
        /**
         * The cabin class of the map's cabin types (nulls and UNKNOWN ignored): one known cabin gives
         * its class, business together with first gives COSMETIC_BUSINESS_FIRST; none, or any other
         * mix, gives null.
         */
        fun fromCabinTypes(cabinTypes: List<CabinType?>): CabinClass? {
            val types = cabinTypes.filterNotNull().filter { it != CabinType.UNKNOWN }.toSet()
            return when (types) {
                setOf(CabinType.ECONOMY) -> ECONOMY
                setOf(CabinType.PREMIUM_ECONOMY) -> PREMIUM_ECONOMY
                setOf(CabinType.BUSINESS) -> BUSINESS
                setOf(CabinType.FIRST) -> FIRST
                setOf(CabinType.BUSINESS, CabinType.FIRST) -> COSMETIC_BUSINESS_FIRST
                else -> null
            }
        }
    }
}

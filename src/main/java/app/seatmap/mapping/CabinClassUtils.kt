/*
 * Gives each CabinType a localized display name and a sort rank, and the object exposes both as
 * plain functions taking the cabin type.
 */
package app.seatmap.mapping

import app.cabin.CabinType
import localization.LocalizedStrings

/**
 * Utility to provide localized cabin class names.
 */
fun CabinType.getCabinClassName(): String {
    // Any cabin type beyond the four listed gets an empty name and no string lookup.
    return when (this) {
        CabinType.ECONOMY -> LocalizedStrings.getLocalizedString("tsp.mobile.common.economy")
        CabinType.PREMIUM_ECONOMY -> LocalizedStrings.getLocalizedString("tsp.mobile.common.premium")
        CabinType.BUSINESS -> LocalizedStrings.getLocalizedString("tsp.mobile.common.business")
        CabinType.FIRST -> LocalizedStrings.getLocalizedString("tsp.mobile.common.first")
        else -> ""
    }
}

fun CabinType.getCabinClassRank(): Int {
    // Ranks rise from Economy 0 to First 3; any other type gets Int.MAX_VALUE, so it sorts after
    // all four in ascending order.
    return when (this) {
        CabinType.ECONOMY -> 0
        CabinType.PREMIUM_ECONOMY -> 1
        CabinType.BUSINESS -> 2
        CabinType.FIRST -> 3
        else -> Int.MAX_VALUE
    }
}

/**
 * Call form used by the mappers: CabinClassUtils.getCabinClassName(cabinType).
 */
object CabinClassUtils {
    fun getCabinClassName(cabinType: CabinType): String = cabinType.getCabinClassName()
    fun getCabinClassRank(cabinType: CabinType): Int = cabinType.getCabinClassRank()
}

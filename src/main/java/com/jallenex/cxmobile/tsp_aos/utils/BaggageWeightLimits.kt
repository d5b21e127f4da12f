package com.jallenex.cxmobile.tsp_aos.utils

import app.ancillary.BaggageRestriction

/**
 * Utility to extract standard baggage weight limits from BaggageRestriction.
 */
object BaggageWeightLimits {

    private const val TYPE_WEIGHT = "weight"
    private const val QUALIFIER_UP_TO = "upTo"
    private const val UNIT_KILOGRAM = "kilogram"
    private const val UNIT_POUND = "pound"

    /** Returns the "up to" kilogram limit as value followed by display unit, or null. */
    fun getKilogramLimit(restrictions: List<BaggageRestriction>): String? {
        // Type, qualifier and unit match ignoring case; the first match wins, so a duplicate later
        // entry is ignored. Example: value 23 with display unit "kg" gives "23kg".
        return restrictions
            .filter { it.type.equals(TYPE_WEIGHT, ignoreCase = true) }
            .firstOrNull { it.qualifier.equals(QUALIFIER_UP_TO, ignoreCase = true) &&
                    it.unit.equals(UNIT_KILOGRAM, ignoreCase = true) }
            ?.let { "${it.value}${it.displayUnit}" }
    }

    /** Returns the "up to" pound limit as value followed by display unit, or null. */
    fun getPoundLimit(restrictions: List<BaggageRestriction>): String? {
        // Same matching as the kilogram lookup but for pounds; returns null on an empty list or
        // when no entry matches.
        return restrictions
            .filter { it.type.equals(TYPE_WEIGHT, ignoreCase = true) }
            .firstOrNull { it.qualifier.equals(QUALIFIER_UP_TO, ignoreCase = true) &&
                    it.unit.equals(UNIT_POUND, ignoreCase = true) }
            ?.let { "${it.value}${it.displayUnit}" }
    }
}

package com.jallenex.cxmobile.tsp_aos.utils

/**
 * Utility class for region and country detection
 */
object CountryRegionChecker {
    /**
     * Check if the country is one of the supported countries
     * @param country Country code of the current country
     * @return True if the country is supported, false otherwise
     */
    fun isSupportedCountry(country: String): Boolean {
        // The comparison is exact and case-sensitive, so "my" does not match.
        return country == "MY" ||
                country == "AU" ||
                country == "IN" ||
                country == "US"
    }

    /**
     * Whether the given name is asked before the family name for an app locale such as "en_US";
     * the country part after the underscore is checked with [isSupportedCountry].
     */
    fun shouldShowGivenNameFirst(locale: String): Boolean {
        return isSupportedCountry(locale.substringAfter('_'))
    }
}

package app.travel.model

import java.io.Serializable

/**
 * The phone country code list: the frequently used countries shown first, then all countries.
 */
data class MetadataCountryCodeModel(
    var frequentlyUsedCountries: List<Country> = ArrayList(),
    var countries: List<Country> = ArrayList()
) : Serializable

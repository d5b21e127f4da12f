package app.travel.model

import java.io.Serializable

/**
 * One airline of the airline metadata, keyed by its airline code in the metadata map.
 */
data class MetadataAirlineDetailModel(
    var name: String = "",
    var url: String? = null
) : Serializable

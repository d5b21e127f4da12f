package app.travel.model

import java.io.Serializable

/**
 * One airport of the airport metadata, keyed by its airport code in the metadata map.
 */
data class MetadataAirportDetailModel(
    var airport: AirportModel = AirportModel(),
    var city: CityModel = CityModel(),
    var country: CountryModel = CountryModel(),
    var region: String = ""
) : Serializable

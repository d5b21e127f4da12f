/*
 * Describes one end of a trip: an airport, its city and country codes, and a time, all filled by
 * Gson and read-only outside the class. All five strings take part in equals, hashCode and
 * toString, so instances can be used as set members or map keys and are compared field by field by
 * RefundCancelBound.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelAirportInfo {
    @SerializedName("airportCode")
    var airportCode: String? = null
        private set

    @SerializedName("airportCityName")
    var airportCityName: String? = null
        private set

    @SerializedName("cityCode")
    var cityCode: String? = null
        private set

    @SerializedName("countryCode")
    var countryCode: String? = null
        private set

    /**
     * The time stays as the raw JSON text and is never parsed, so two spellings of the same
     * instant compare as unequal.
     */
    @SerializedName("dateTime")
    var dateTime: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelAirportInfo) return false
        if (airportCode != other.airportCode) return false
        if (airportCityName != other.airportCityName) return false
        if (cityCode != other.cityCode) return false
        if (countryCode != other.countryCode) return false
        if (dateTime != other.dateTime) return false
        return true
    }

    override fun hashCode(): Int {
        // A null airportCode hashes as 0 through the nullable-receiver extension, the same as the
        // `?: 0` form used on the lines below.
        var result = airportCode.hashCode()
        result = 31 * result + (airportCityName?.hashCode() ?: 0)
        result = 31 * result + (cityCode?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelAirportInfo(airportCode=$airportCode, airportCityName=$airportCityName, cityCode=$cityCode, countryCode=$countryCode, dateTime=$dateTime)"
    }
}

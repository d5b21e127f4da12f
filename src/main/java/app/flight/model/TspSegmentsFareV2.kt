/*
 * Describes one flight segment decoded from JSON by Gson. It carries timing, aircraft, carrier,
 * fare, cabin, transit and stopover details, plus meal, wifi and flat-bed feature info. Stopovers
 * appear twice: as plain strings in stopoverList and as code, city and full-name records in
 * stopoverInfoList.
 */
package app.flight.model

import app.pricing.MealInfo
import app.pricing.TspDuration
import app.pricing.TspFlightFeatureInfo
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from JSON keys in three places: the arrival key fills destination,
 * departure fills origin, and aircraftTypeCode fills airCraftTypeCode. The day difference arrives
 * as a String, and numOfSeats is typed Number, so its runtime class depends on Gson's number
 * handling.
 */
data class SegmentsFareV2(
    @SerializedName("segmentID")
    val segmentID: String,
    @SerializedName("duration")
    val duration: TspDuration,
    @SerializedName("segmentType")
    val segmentType: String,
    @SerializedName("aircraftTypeCode")
    val airCraftTypeCode: String,
    @SerializedName("displayAirCraftName")
    val displayAirCraftName: String,
    @SerializedName("arrival")
    val destination: OriginDestinationV2,
    @SerializedName("departure")
    val origin: OriginDestinationV2,
    @SerializedName("arrivalTimeDayDiff")
    val arrivalTimeDayDiff: String,
    @SerializedName("carrierInfo")
    val carrierInfo: CarrierInfo,
    @SerializedName("fareBasisCode")
    val fareBasisCode: String,
    @SerializedName("rbd")
    val rbd: String?,
    @SerializedName("cabinType")
    val cabinType: CabinType,
    @SerializedName("hasTransit")
    val hasTransit: Boolean,
    @SerializedName("transitDuration")
    val transitDuration: TspDuration?,
    @SerializedName("isOtherCarrier")
    val isOtherCarrier: Boolean,
    @SerializedName("isDiffCabin")
    val isDiffCabin: Boolean,
    @SerializedName("hasStopover")
    val hasStopover: Boolean,
    @SerializedName("stopoverList")
    val stopoverList: List<String>,
    @SerializedName("fareFamilyCabinType")
    val fareFamilyCabinType: String,
    @SerializedName("mealInfo")
    val mealInfo: MealInfo,
    @SerializedName("numOfSeats")
    val numOfSeats: Number,
    @SerializedName("stopoverInfoList")
    val stopoverInfoList: List<TspStopoverInfoList>,
    @SerializedName("wifiInfo")
    val wifiInfo: TspFlightFeatureInfo,
    @SerializedName("flatBedInfo")
    val flatBedInfo: TspFlightFeatureInfo,
    @SerializedName("aircraftInfoLink")
    val aircraftInfoLink: String?,
    @SerializedName("aircraftInfoTitle")
    val aircraftInfoTitle: String?
)

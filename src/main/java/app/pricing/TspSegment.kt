/*
 * One flight segment parsed from JSON by Gson: cabin, aircraft, carriers, departure and arrival
 * airports, transit and stopover data, fare family and meal details. Nested objects such as
 * carrierInfo and transitDuration are mapped in the same parse.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark keys treated as optional, but Gson sets fields by reflection, so a missing
 * key can still leave a non-null field null at runtime. dayDiff is a string, not a number.
 */
data class TspSegment(
    @SerializedName("segmentID")
    val segmentID: String,
    @SerializedName("segmentType")
    val segmentType: String?,
    @SerializedName("cabinType")
    val cabinType: String,
    @SerializedName("cabinDisplayName")
    val cabinDisplayName: String,
    @SerializedName("cabinTypeClassName")
    val cabinTypeClassName: String,
    @SerializedName("cabinClassNameEng")
    val cabinClassNameEng: String?,
    @SerializedName("aircraftTypeCode")
    val aircraftTypeCode: String,
    @SerializedName("dayDiff")
    val dayDiff: String,
    @SerializedName("departure")
    val departure: AirportInfo,
    @SerializedName("arrival")
    val arrival: AirportInfo,
    @SerializedName("carrierInfo")
    val carrierInfo: TspCarrierInfo,
    @SerializedName("displayAirCraftName")
    val displayAirCraftName: String,
    @SerializedName("hasTransit")
    val hasTransit: Boolean?,
    @SerializedName("transitDuration")
    val transitDuration: TspDuration,
    @SerializedName("hasStopover")
    val hasStopover: Boolean?,
    @SerializedName("stopoverList")
    val stopoverList: List<String>?,
    @SerializedName("isDiffCabin")
    val isDiffCabin: Boolean,
    @SerializedName("fareFamily")
    val fareFamily: TspFareFamily?,
    @SerializedName("rbd")
    val rbd: String?,
    @SerializedName("mealInfo")
    val mealInfo: MealInfo?,
    @SerializedName("journeyCabinType")
    val journeyCabinType: String?
)

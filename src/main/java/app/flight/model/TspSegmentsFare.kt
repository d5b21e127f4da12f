/*
 * Describes one flight segment of a fare as Gson reads it from JSON: its timing, departure and
 * arrival points, carrier and aircraft, cabin and booking class, transit and stopover details,
 * meals and seat count.
 */
package app.flight.model

import app.pricing.MealInfo
import app.pricing.TspDuration
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName sets the JSON key, so the Kotlin name can differ from it: the arrival key
 * fills destination and the departure key fills origin. Private properties are still filled by
 * Gson but cannot be read outside the class.
 */
data class TspSegmentsFare(
	@SerializedName("segmentID") private val segmentID: String,
	@SerializedName("duration") private val duration: TspDuration,
	@SerializedName("segmentType") private val segmentType: String,
	@SerializedName("aircraftTypeCode") val airCraftTypeCode: String,
	@SerializedName("displayAirCraftName") val displayAirCraftName: String,
	@SerializedName("arrival") val destination: OriginDestination2,
	@SerializedName("departure") val origin: OriginDestination2,
	@SerializedName("arrivalTimeDayDiff") val arrivalTimeDayDiff: String,
	@SerializedName("carrierInfo") val carrierInfo: CarrierInfo,
	@SerializedName("fareBasisCode") private val fareBasisCode: String,
	@SerializedName("rbd") val rbd: String,
	@SerializedName("cabinType") val cabinType: CabinType,
	@SerializedName("hasTransit") val hasTransit: Boolean,
	@SerializedName("transitDuration") val transitDuration: TspDuration,
	@SerializedName("isOtherCarrier") private val isOtherCarrier: Boolean,
	@SerializedName("isDiffCabin") val isDiffCabin: Boolean,
	@SerializedName("hasStopover") val hasStopover: Boolean,
	@SerializedName("stopoverList") val stopoverList: List<String>,
	@SerializedName("fareFamilyCabinType") private val fareFamilyCabinType: String,
	@SerializedName("mealInfo") val mealInfo: MealInfo,
	@SerializedName("numOfSeats") private val numOfSeats: Number
)

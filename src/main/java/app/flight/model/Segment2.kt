package app.flight.model

import app.pricing.MealInfo
import app.pricing.TspFlightFeatureInfo
import com.google.gson.annotations.SerializedName

/**
 * The cabin an offer (CabinData) gives one segment of the journey, matched to SegmentsFareV2 by
 * segment id, with the meal and flat-bed details of that cabin when they differ; both may be
 * absent.
 */
data class Segment2(
    @SerializedName("segmentID")
    val segmentId: String,
    @SerializedName("cabinClass")
    val cabinClass: String?,
    @SerializedName("rbd")
    val rbd: String? = null,
    @SerializedName("mealInfo")
    val mealInfo: MealInfo?,
    @SerializedName("flatBedInfo")
    val flatBedInfo: TspFlightFeatureInfo?
)

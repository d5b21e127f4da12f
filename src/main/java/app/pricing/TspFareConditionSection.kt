package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * Fare conditions grouped by category, each holding TspTellaTroV2 entries; Gson can leave
 * any list null when its key is absent.
 */
data class TspFareConditionSection(
    @SerializedName("seat")
    val seat: List<TspTellaTroV2>,
    @SerializedName("baggage")
    val baggage: List<TspTellaTroV2>,
    @SerializedName("flexibility")
    val flexibility: List<TspTellaTroV2>,
    @SerializedName("loyalty")
    val loyalty: List<TspTellaTroV2>,
    @SerializedName("restriction")
    val restriction: List<TspTellaTroV2>
)

package app.flight.model

import app.pricing.TspTellaTroV2
import com.google.gson.annotations.SerializedName

/**
 * The fare conditions of one cabin offer, one list per kind (seat reservation, checked baggage,
 * change fee, cancellation); each entry carries its key, text, availability and price.
 */
data class TellaTro(
    @SerializedName("seat")
    val seat: List<TspTellaTroV2>,
    @SerializedName("baggage")
    val baggage: List<TspTellaTroV2>,
    @SerializedName("changeFee")
    val changeFee: List<TspTellaTroV2>,
    @SerializedName("cancellation")
    val cancellation: List<TspTellaTroV2>
)

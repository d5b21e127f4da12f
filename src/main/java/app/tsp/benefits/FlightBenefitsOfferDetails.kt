package app.tsp.benefits

import app.pricing.Price2
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without running the Kotlin constructor, so a missing key can leave a non-null
 * String or tellaTro null at runtime. Only fareClass is declared nullable.
 */
data class FlightBenefitsOfferDetails(
    @SerializedName("outBoundId")
    private val outBoundId: String,
    @SerializedName("inBoundId")
    private val inBoundId: String,
    @SerializedName("airBoundId")
    internal val airBoundId: String,
    @SerializedName("tellaTro")
    internal val tellaTro: FlightOfferConditions,
    @SerializedName("perAdultPriceTotal")
    internal val perAdultPriceTotal: Price2,
    @SerializedName("fareClass")
    internal val fareClass: FlightOfferFareClass?,
    @SerializedName("isLowest")
    private val isLowest: Boolean,
    @SerializedName("isValteTix")
    internal val isValteTix: Boolean
) {
    /**
     * Prints under a different name from the class; keep it stable if logs are matched on it.
     */
    override fun toString(): String =
        "TspFlightBenefitsOfferDetails(" +
                "outBoundId=$outBoundId, " +
                "inBoundId=$inBoundId, " +
                "airBoundId=$airBoundId, " +
                "tellaTro=$tellaTro, " +
                "perAdultPriceTotal=$perAdultPriceTotal, " +
                "fareClass=$fareClass, " +
                "isLowest=$isLowest, " +
                "isValteTix=$isValteTix)"
}

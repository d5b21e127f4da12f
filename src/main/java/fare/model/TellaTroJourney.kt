package fare.model

import com.google.gson.annotations.SerializedName
import app.pricing.TspFareConditionSection

/**
 * Gson maps each JSON key to the property named in its SerializedName, so renaming a property is
 * safe but changing the key string breaks parsing. Gson does not enforce Kotlin nullability, so
 * the non-null fields can still hold null.
 */
data class TellaTroJourney(
    @SerializedName("airBoundId")
    val airBoundId: String,
    @SerializedName("flightIdList")
    val flightIdList: List<String>?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("fareFamilyCode")
    val fareFamilyCode: String?,
    @SerializedName("fareFamilyName")
    val fareFamilyName: String?,
    @SerializedName("tellaTro")
    val tellaTro: Map<String, TspFareConditionSection>
) {
    /**
     * The text begins with "TspTellaTroJourney", not this class name, so logs and anything
     * matching on that prefix keep the Tsp form.
     */
    override fun toString(): String {
        return "TspTellaTroJourney(airBoundId=$airBoundId, flightIdList=$flightIdList, origin=$origin, destination=$destination, fareFamilyCode=$fareFamilyCode, fareFamilyName=$fareFamilyName, tellaTro=$tellaTro)"
    }
}

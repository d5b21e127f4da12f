package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One marketing preference sent with the enrolment: the channel ("EMAIL" or "SMS"), the kind of
 * message (e.g. "CX OFFERS-FLIGHTS") and the member's choice ("Y" or "N"). The JSON keys are those
 * of the profile service's preference items.
 */
data class CommunicationPref(
    @SerializedName("requestChannel")
    private val type: String,
    @SerializedName("requestNature")
    private val info: String,
    @SerializedName("requestSelection")
    private val status: String
)

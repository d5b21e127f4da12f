package app.flight.model

import app.pricing.Promotion
import com.google.gson.annotations.SerializedName

/**
 * Flight search response (v2): the journeys of the requested cabin, the lowest price per cabin
 * tab, the filter indicators and the requested flights. Gson fills it, so a key absent from the
 * JSON leaves the field null despite its Kotlin type; the nullable fields may be absent.
 */
data class ResponseModelV2(
    @SerializedName("targetCabinFlight")
    val targetCabinFlight: TspCabinFlightV2,
    @SerializedName("lowestPriceByCabin")
    val lowestPriceByCabin: List<CabinTabItem>?,
    @SerializedName("finalFilterIndicators")
    val finalFilterIndicators: FilterIndicatorSet,
    @SerializedName("requestFlightInfo")
    val requestFlightInfo: List<RequestFlightInfoV2>?,
    @SerializedName("matchedCountryMessage")
    val matchedCountryMessage: List<String>?,
    @SerializedName("isShowUORedirectBanner")
    val isShowUORedirectBanner: Boolean,
    @SerializedName("promotion")
    val promotion: Promotion?,
    /** The booking office that priced this search; tracking reports it as booking.office_id. */
    @SerializedName("officeId")
    val officeId: String? = null
)

/*
 * Gson-mapped offer pricing response that ties a cart id to travelers, journeys, segments, payment
 * conclusion and mandatory-field rules. It also carries miles and club-point totals, a miles error
 * flag, policy texts, a type string and an errors list.
 */
package app.flight.offer

import app.pricing.PaxList
import app.pricing.PaymentConclusion
import app.pricing.TspTellaTro
import app.pricing.TspJourney
import app.pricing.TspSegment
import com.google.gson.annotations.SerializedName

/**
 * errors is List<Any>, so Gson fills it with maps, lists, strings, doubles or booleans to match
 * each JSON element, and callers must cast each entry.
 */
data class OfferPriceResponse(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("perOccurrence") val perOccurrence: List<TspTellaTro>,
    @SerializedName("totalMiles") val totalMiles: Int,
    @SerializedName("totalClubPoints") val totalClubPoints: Int,
    @SerializedName("isMilesError") val isMilesError: Boolean,
    @SerializedName("paxList") val paxList: List<PaxList>,
    @SerializedName("journeys") val journeys: List<TspJourney>,
    @SerializedName("segments") val segments: List<TspSegment>,
    @SerializedName("paymentConclusion") val paymentConclusion: PaymentConclusion,
    @SerializedName("mandatoryFields") val mandatoryFields: TspMandatoryField,
    @SerializedName("displayJourneyFareFamily") val displayJourneyFareFamily: Boolean,
    @SerializedName("policyInfos") val policyInfos: List<String>,
    @SerializedName("type") val type: String,
    @SerializedName("errors") val errors: List<Any>
)

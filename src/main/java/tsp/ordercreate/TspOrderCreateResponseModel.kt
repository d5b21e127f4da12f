/*
 * Maps an order-create response onto a Kotlin data class through Gson field names. It carries
 * booking, payment and office identifiers, passengers, journeys and segments, prices, ancillaries,
 * hold details and an errors list. Every property is declared non-null, but Gson fills them by
 * reflection, so absent JSON keys can still produce nulls.
 */
package tsp.ordercreate

import app.pricing.BookingOnHold
import app.pricing.PaxList
import app.pricing.TspJourney
import app.pricing.TspSegment
import com.google.gson.annotations.SerializedName
import tsp.model.TspAncillaries
import tsp.model.TspPrices

/**
 * errors is typed List<Any>, so Gson turns its entries into generic maps, lists, strings, booleans
 * or doubles that need casting. Both date-time fields stay as raw strings.
 */
data class TspOrderCreateResponseModel(
    @SerializedName("bookingID")
    val bookingID: String,
    @SerializedName("paymentID")
    val paymentID: String,
    @SerializedName("officeID")
    val officeID: String,
    @SerializedName("market")
    val market: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("salesPort")
    val salesPort: String,
    @SerializedName("paxList")
    val paxList: List<PaxList>,
    @SerializedName("journeys")
    val journeys: List<TspJourney>,
    @SerializedName("segments")
    val segments: List<TspSegment>,
    @SerializedName("orderCreationDateTime")
    val orderCreationDateTime: String,
    @SerializedName("paymentTimeLimitDateTime")
    val paymentTimeLimitDateTime: String,
    @SerializedName("isMixedFareFamily")
    val isMixedFareFamily: Boolean,
    @SerializedName("displayJourneyFareFamily")
    val displayJourneyFareFamily: Boolean,
    @SerializedName("prices")
    val prices: TspPrices,
    @SerializedName("bookingOnHold")
    val bookingOnHold: BookingOnHold,
    @SerializedName("ancillaries")
    val ancillaries: TspAncillaries,
    @SerializedName("type")
    val type: String,
    @SerializedName("errors")
    val errors: List<Any>,
)

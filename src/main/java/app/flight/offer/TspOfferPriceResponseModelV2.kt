/*
 * Holds a priced-offer response that Gson fills from JSON. Each property is bound to the key in
 * its @SerializedName, so Kotlin names can change without changing the JSON format. Only
 * tripHashValue, promotion and pricing are declared nullable.
 */
package app.flight.offer

import app.bookmark.model.FavorTorreMex
import app.preview.CartAncillaryPreview
import app.pricing.Promotion
import app.pricing.PaxListV2
import app.pricing.PaymentConclusion
import app.pricing.TspDurationV2
import app.pricing.TspJourneyV2
import app.pricing.TspSegment
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var that feeds the data-class equals and hashCode, so mutating one changes
 * the hash of an instance already held in a hash set or map. paymentConclusion and airPriceDetails
 * share one type but read separate keys. Because errors is List<Any>, Gson builds its elements as
 * generic maps, lists, strings, doubles or booleans.
 */
data class OfferPriceResponse2(
    @SerializedName("cartId") var cartId: String,
    @SerializedName("totalMiles") var totalMiles: Int,
    @SerializedName("totalClubPoints") var totalClubPoints: Int,
    @SerializedName("isMilesError") var isMilesError: Boolean,
    @SerializedName("paxList") var paxList: List<PaxListV2>,
    @SerializedName("journeys") var journeys: List<TspJourneyV2>,
    @SerializedName("segments") var segments: List<TspSegment>,
    @SerializedName("paymentConclusion") var paymentConclusion: PaymentConclusion,
    @SerializedName("displayJourneyFareFamily") var displayJourneyFareFamily: Boolean,
    @SerializedName("policyInfos") var policyInfos: List<String>,
    @SerializedName("durationBeforeDeparture") var durationBeforeDeparture: TspDurationV2,
    @SerializedName("airPriceDetails") var airPriceDetails: PaymentConclusion,
    @SerializedName("bookmarkFlightDetail") var bookmarkFlightDetail: FavorTorreMex,
    @SerializedName("ancillaries") var ancillaries: OfferPriceAncillaries,
    @SerializedName("bookingOnHold") var bookingOnHold: OfferPriceBookingOnHold,
    @SerializedName("cartAncillaryPreview") var cartAncillaryPreview: CartAncillaryPreview,
    @SerializedName("tripHashValue") var tripHashValue: String?,
    @SerializedName("promotion") var promotion: Promotion?,
    @SerializedName("pricing") var pricing: OfferPriceInboundPricingType?,
    @SerializedName("type") var type: String,
    @SerializedName("errors") var errors: List<Any>,
)

package tsp.model

import app.cart.InsuranceStatus
import app.pricing.BookingOnHold
import app.pricing.Promotion
import app.pricing.TspDurationV2
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a retrieved order. Gson fills fields by reflection, so a non-null field missing
 * from the JSON can still come out null; the nullable ones (paymentTimeLimit, upsell, cross-sell,
 * insurance, promotion, evlarex, retriable) mark parts that may be absent. creationDateTime and
 * paymentTimeLimit stay as raw strings.
 */
data class TspRetrieveOrderResponseModel(
    @SerializedName("tspId")
    val tspId: String,
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("market")
    val market: String,
    @SerializedName("salesPort")
    val salesPort: String,
    @SerializedName("posId")
    val posId: String,
    @SerializedName("travelers")
    val travelers: List<TspTraveler>,
    @SerializedName("bounds")
    val bounds: List<TspBound>,
    @SerializedName("prices")
    val prices: TspPrices,
    @SerializedName("bookingFlow")
    val bookingFlow: String,
    @SerializedName("ancillaries")
    val ancillaries: TspAncillaries,
    @SerializedName("bookingOnHold")
    val bookingOnHold: BookingOnHold,
    @SerializedName("freeCancelMessage")
    val freeCancelMessage: String,
    @SerializedName("creationDateTime")
    val creationDateTime: String,
    @SerializedName("paymentTimeLimit")
    val paymentTimeLimit: String?,
    @SerializedName("upsellOptions")
    val upsellOptions: List<TspUpsellOption>?,
    @SerializedName("crossSellOptions")
    val crossSellOptions: List<TspCrossSellOption>?,
    @SerializedName("durationBeforeDeparture")
    val durationBeforeDeparture: TspDurationV2,
    @SerializedName("insurance")
    val insurance: InsuranceStatus?,
    @SerializedName("promotion")
    val promotion: Promotion?,
    @SerializedName("evlarex")
    val evlarex: TspOrderEvlarex?,
    @SerializedName("retriable")
    val retriable: Boolean?,
)

/*
 * Holds the order details read from the data block of a query-order polling reply. Gson fills the
 * fields through their SerializedName keys, since every setter is private and nothing in this
 * class assigns the lateinit fields. The two booleans start as false and keep that value when
 * their keys are absent. Every other field is lateinit and stays unset if its key is missing.
 * equals, hashCode and toString read every field, so each of them throws
 * UninitializedPropertyAccessException when any lateinit field was not filled.
 */
package tsp.order.polling

import app.pricing.BookingOnHold
import app.pricing.PaymentConclusion
import app.pricing.TspJourney
import app.pricing.TspSegment
import com.google.gson.annotations.SerializedName
import tsp.model.TspAncillaries
import tsp.model.TspPrices

/**
 * Class representing the order response data
 */
class QueryOrderPollingData {
    /**
     * Each property pairs a JSON key with a public getter and a private setter, so outside code
     * can read but not reassign it; reading one whose key was absent throws.
     */
    @SerializedName("ancillaries")
    lateinit var ancillaries: TspAncillaries
        private set

    @SerializedName("bookingID")
    lateinit var bookingID: String
        private set

    @SerializedName("bookingOnHold")
    lateinit var bookingOnHold: BookingOnHold
        private set

    @SerializedName("brand")
    lateinit var brand: String
        private set

    /**
     * Unlike the lateinit fields, this flag has an initializer, so an absent key leaves false
     * rather than an unset field.
     */
    @SerializedName("displayJourneyFareFamily")
    var displayJourneyFareFamily = false
        private set

    @SerializedName("isMixedFareFamily")
    var isMixedFareFamily = false
        private set

    @SerializedName("journeys")
    lateinit var journeys: List<TspJourney>
        private set

    @SerializedName("market")
    lateinit var market: String
        private set

    @SerializedName("officeID")
    lateinit var officeID: String
        private set

    @SerializedName("orderCreationDateTime")
    lateinit var orderCreationDateTime: String
        private set

    @SerializedName("paymentConclusion")
    lateinit var paymentConclusion: PaymentConclusion
        private set

    @SerializedName("paymentID")
    lateinit var paymentID: String
        private set

    @SerializedName("paymentTimeLimitDateTime")
    lateinit var paymentTimeLimitDateTime: String
        private set

    @SerializedName("prices")
    lateinit var prices: TspPrices
        private set

    @SerializedName("salesPort")
    lateinit var salesPort: String
        private set

    @SerializedName("segments")
    lateinit var segments: List<TspSegment>
        private set

    /**
     * Checks identity first as a shortcut, then compares all sixteen fields one by one; an object
     * of any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryOrderPollingData) return false

        if (bookingID != other.bookingID) return false
        if (paymentID != other.paymentID) return false
        if (officeID != other.officeID) return false
        if (market != other.market) return false
        if (brand != other.brand) return false
        if (salesPort != other.salesPort) return false
        if (journeys != other.journeys) return false
        if (segments != other.segments) return false
        if (orderCreationDateTime != other.orderCreationDateTime) return false
        if (paymentTimeLimitDateTime != other.paymentTimeLimitDateTime) return false
        if (paymentConclusion != other.paymentConclusion) return false
        if (isMixedFareFamily != other.isMixedFareFamily) return false
        if (displayJourneyFareFamily != other.displayJourneyFareFamily) return false
        if (prices != other.prices) return false
        if (bookingOnHold != other.bookingOnHold) return false
        return ancillaries == other.ancillaries
    }

    /**
     * Folds the same sixteen fields that equals compares, in the same order, as result = 31 *
     * result + field hash, so equal objects get equal hashes; Int overflow simply wraps. With two
     * fields, hashes 5 and 7 would give 31 * 5 + 7 = 162. A boolean adds 1231 for true and 1237
     * for false.
     */
    override fun hashCode(): Int {
        var result = bookingID.hashCode()
        result = 31 * result + paymentID.hashCode()
        result = 31 * result + officeID.hashCode()
        result = 31 * result + market.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + salesPort.hashCode()
        result = 31 * result + journeys.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + orderCreationDateTime.hashCode()
        result = 31 * result + paymentTimeLimitDateTime.hashCode()
        result = 31 * result + paymentConclusion.hashCode()
        result = 31 * result + isMixedFareFamily.hashCode()
        result = 31 * result + displayJourneyFareFamily.hashCode()
        result = 31 * result + prices.hashCode()
        result = 31 * result + bookingOnHold.hashCode()
        result = 31 * result + ancillaries.hashCode()
        return result
    }

    /**
     * Prints every field under the label TspQueryOrderPollingData, expanding lists and nested
     * objects through their own toString.
     */
    override fun toString(): String {
        return "TspQueryOrderPollingData(bookingID=$bookingID, paymentID=$paymentID, officeID=$officeID, market=$market, brand=$brand, salesPort=$salesPort, journeys=$journeys, segments=$segments, orderCreationDateTime=$orderCreationDateTime, paymentTimeLimitDateTime=$paymentTimeLimitDateTime, paymentConclusion=$paymentConclusion, isMixedFareFamily=$isMixedFareFamily, displayJourneyFareFamily=$displayJourneyFareFamily, prices=$prices, bookingOnHold=$bookingOnHold, ancillaries=$ancillaries)"
    }

}

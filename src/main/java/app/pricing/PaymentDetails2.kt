/*
 * Holds a payment's price breakdown as read from JSON through the SerializedName keys, and gives
 * it value semantics. Each property has a private setter, so outside code only reads the amounts,
 * while Gson writes the fields directly. equals and hashCode both cover all ten properties in the
 * same order, so equal objects get equal hashes, and toString prints them under a
 * TspPaymentDetails label.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class PaymentDetails2 {
    /**
     * The eight lateinit properties must all be set before equals, hashCode or toString runs,
     * because reading an unset one throws UninitializedPropertyAccessException.
     */
    @SerializedName("totalAmount")
    lateinit var totalAmount: BasicPrice
        private set

    @SerializedName("baseAmount")
    lateinit var baseAmount: BasicPrice
        private set

    @SerializedName("pricePerPaxAmount")
    lateinit var pricePerPaxAmount: BasicPrice
        private set

    @SerializedName("surchargeAmount")
    lateinit var surchargeAmount: BasicPrice
        private set

    /**
     * The JSON key is plural (airTransportationCharges) while the property name is singular, so
     * renaming either side breaks the mapping.
     */
    @SerializedName("airTransportationCharges")
    lateinit var airTransportationCharge: BasicPrice
        private set

    @SerializedName("taxAmount")
    lateinit var taxAmount: BasicPrice
        private set

    @SerializedName("carrierSurchargeBreakdown")
    lateinit var carrierSurchargeBreakdown: List<TspTaxBreakdown>
        private set

    @SerializedName("taxBreakdown")
    lateinit var taxBreakdown: List<TspTaxBreakdown>
        private set

    /**
     * Only these two amounts may be absent; in equals a null matches only null, and in hashCode a
     * null adds 0.
     */
    @SerializedName("bookingSponsorshipAmount")
    var bookingSponsorshipAmount: BasicPrice? = null
        private set

    @SerializedName("totalTicketPromotionAmount")
    var totalTicketPromotionAmount: BasicPrice? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDetails2) return false
        if (totalAmount != other.totalAmount) return false
        if (baseAmount != other.baseAmount) return false
        if (pricePerPaxAmount != other.pricePerPaxAmount) return false
        if (surchargeAmount != other.surchargeAmount) return false
        if (airTransportationCharge != other.airTransportationCharge) return false
        if (taxAmount != other.taxAmount) return false
        if (carrierSurchargeBreakdown != other.carrierSurchargeBreakdown) return false
        if (taxBreakdown != other.taxBreakdown) return false
        if (bookingSponsorshipAmount != other.bookingSponsorshipAmount) return false
        if (totalTicketPromotionAmount != other.totalTicketPromotionAmount) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, so field
     * order changes the result and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = totalAmount.hashCode()
        result = 31 * result + baseAmount.hashCode()
        result = 31 * result + pricePerPaxAmount.hashCode()
        result = 31 * result + surchargeAmount.hashCode()
        result = 31 * result + airTransportationCharge.hashCode()
        result = 31 * result + taxAmount.hashCode()
        result = 31 * result + carrierSurchargeBreakdown.hashCode()
        result = 31 * result + taxBreakdown.hashCode()
        result = 31 * result + (bookingSponsorshipAmount?.hashCode() ?: 0)
        result = 31 * result + (totalTicketPromotionAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspPaymentDetails(totalAmount=$totalAmount, baseAmount=$baseAmount, pricePerPaxAmount=$pricePerPaxAmount, surchargeAmount=$surchargeAmount, airTransportationCharge=$airTransportationCharge, taxAmount=$taxAmount, carrierSurchargeBreakdown=$carrierSurchargeBreakdown, taxBreakdown=$taxBreakdown, bookingSponsorshipAmount=$bookingSponsorshipAmount, totalTicketPromotionAmount=$totalTicketPromotionAmount)"
    }
}

package app.ancillary

import app.preview.Evlarex
import app.preview.PreviewBookingOnHold
import com.google.gson.annotations.SerializedName
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Data class representing the ancillary preview response model
 * Contains traveler membership, seats, baggage, and order detail information
 */
data class AncillaryPreviewResponse(
    @SerializedName("travelerMembership")
    var travelerMembership: List<AncillaryMembership>,
    
    @SerializedName("seats")
    var seats: Seats,
    
    @SerializedName("baggage")
    var baggage: Baggage2,
    
    @SerializedName("baggagePolicies")
    var baggagePolicies: List<BaggagePolicy>,
    
    @SerializedName("orderDetail")
    var orderDetail: TspRetrieveOrderResponseModel,
    
    @SerializedName("bookingOnHold")
    var bookingOnHold: PreviewBookingOnHold,
    
    @SerializedName("insurance")
    var insurance: Insurance,

    @SerializedName("evlarex")
    var evlarex: Evlarex?
) {
    /**
     * Prints every nested model through its own toString, so the output grows with the number of
     * travellers, bounds and order details. evlarex is the only nullable field and prints as
     * "null" when absent.
     */
    override fun toString(): String =
        "TspAncillaryPreviewResponseModel(travelerMembership=$travelerMembership, seats=$seats, " +
            "baggage=$baggage, baggagePolicies=$baggagePolicies, orderDetail=$orderDetail, " +
            "bookingOnHold=$bookingOnHold, insurance=$insurance, evlarex=$evlarex)"
}

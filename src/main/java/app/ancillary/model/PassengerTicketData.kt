package app.ancillary.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so field changes affect previously serialized instances unless serialVersionUID is
 * kept in step.
 */
data class PassengerTicketData(
    var pnr: String,
    @SerializedName("pax_number")
    var paxNumber: String,
    var type: String
) : Serializable {

    // The type is intentionally left out of the string form
    override fun toString(): String {
        // The label reads MmbSeatTrackingData, not this class name.
        return "MmbSeatTrackingData(pnr='$pnr', paxNumber='$paxNumber')"
    }

    companion object {
        private const val serialVersionUID = -3212300916088003904L
    }
}

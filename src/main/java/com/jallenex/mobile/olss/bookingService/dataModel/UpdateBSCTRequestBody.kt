/*
 * Request body that picks one passenger's segment by rloc, passengerId and segmentId. It adds
 * flags for removing a baby bassinet, removing a seat and choosing a bassinet seat.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The three ids have no defaults and must be passed on construction, though each may be null.
 * Every flag stays false unless it is set.
 */
data class UpdateBSCTRequestBody(
    @SerializedName("rloc")
    var rloc: String?,
    @SerializedName("passengerId")
    var passengerId: String?,
    @SerializedName("segmentId")
    var segmentId: String?,
    @SerializedName("requireRemoveBabyBassinet")
    var requireRemoveBabyBassinet: Boolean = false,
    @SerializedName("requireRemoveSeat")
    var requireRemoveSeat: Boolean = false,
    @SerializedName("selectedBabyBassinetSeat")
    var selectedBabyBassinetSeat: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = -2071484075261290386L
    }
}

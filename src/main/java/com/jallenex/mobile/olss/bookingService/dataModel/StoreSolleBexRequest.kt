/*
 * Request body that pairs a member id and an rloc with optional traveler information, mapped by
 * Gson to keys of the same names. Both strings default to empty, not null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreSolleBexRequest(
    @field:SerializedName(value = "memberId")
    var memberId: String = "",
    @field:SerializedName(value="rloc")
    var rloc: String = "",
    @field:SerializedName(value = "customerTravelerInformation")
    var customerTravelerInformation: CustomerTravelerInformation? = null
):Serializable{
    companion object{
        private const val serialVersionUID = 4979080144251881052L
    }
}

/*
 * Gson request body carrying rloc and lastName. The fixed serialVersionUID keeps Java
 * serialization compatible when the class changes.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ATCEligibilityRequestModel (
    @SerializedName("rloc") var rloc: String?,
    @SerializedName("lastName") var lastName: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = -8314000441768045971L
    }
}

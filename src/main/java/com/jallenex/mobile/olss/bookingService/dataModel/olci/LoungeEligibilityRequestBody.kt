/*
 * Holds the rloc and the family and given name strings sent in a lounge eligibility request, with
 * JSON keys pinned by @SerializedName.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoungeEligibilityRequestBody(
    @SerializedName("rloc")
    var rloc: String = "",
    @SerializedName("familyName")
    var familyName: String = "",
    @SerializedName("givenName")
    var givenName: String = ""
):Serializable {

    private companion object {
        private const val serialVersionUID: Long = 6545915893202356010
    }
}

/*
 * Response model reporting whether a communication-preference update succeeded, along with an
 * optional booking token. success defaults to false and bookingToken to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateMemberCommsPrefResponseModel(
    @SerializedName(value = "bookingToken")
    var bookingToken: String? = null,
    @SerializedName(value = "success")
    var success: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = -6826419137122335594L
    }
}

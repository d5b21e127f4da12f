/*
 * Response wrapper holding only the list of SingleTokenErrorModel entries read from the errors
 * key; Gson leaves it null when that key is absent.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.singleToken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddSkResponseModel (

        @Expose
        @SerializedName("errors")
        var errors: List<SingleTokenErrorModel>? = null

): Serializable {
    companion object {
        private const val serialVersionUID = -8507236320628809743L
    }
}

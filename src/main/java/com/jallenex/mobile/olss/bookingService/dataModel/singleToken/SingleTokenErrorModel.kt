/*
 * One error entry with a code, type, field name and message, each read from its SerializedName key
 * and null when absent.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.singleToken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SingleTokenErrorModel (

        @Expose
        @SerializedName("errorCode")
        var errorCode: String? = null,

        @Expose
        @SerializedName("type")
        var type: String? = null,

        @Expose
        @SerializedName("fieldName")
        var fieldName: String? = null,

        @Expose
        @SerializedName("message")
        var message: String? = null

): Serializable {
    companion object {
        private const val serialVersionUID = 959694425556934290L
    }
}

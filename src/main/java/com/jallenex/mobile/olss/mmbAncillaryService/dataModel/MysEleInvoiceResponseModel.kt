/*
 * Gson-mapped submission reply holding a nullable success flag, a bookingToken that defaults to
 * empty, and an optional list of OlssError entries.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MysEleInvoiceResponseModel(
        @Expose
        @SerializedName("success")
        var success: Boolean? = null,
        @Expose
        @SerializedName("bookingToken")
        var bookingToken: String = "",
        @Expose
        @SerializedName("errors")
        var errors: List<OlssError>? = null
): Serializable{
        companion object {
                private const val serialVersionUID = -5745221813898312006L
        }
}

/*
 * Holds a check reply mapped through Gson: a nullable result flag plus a list of error models,
 * both null until the JSON supplies them.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.singleToken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TdCheckResponseModel (
    @SerializedName("checkResult")
    @Expose
    var checkResult: Boolean? = null,
    @SerializedName("errors")
    @Expose
    var errors: MutableList<SingleTokenErrorModel>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = 8740286919382530021L
    }
}

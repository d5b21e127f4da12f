/*
 * Record that Gson maps to JSON and Java can serialize, holding one regrade position that defaults
 * to 0.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegradePosition(
    @SerializedName("position") var position: Int = 0
) : Serializable {
    companion object {
        /**
         * Fixed serialization version for serialized instances.
         */
        private const val serialVersionUID: Long = 7234561890123456796
    }
}

/*
 * Gson-mapped product and customer identifiers for one passenger segment in a regrade request;
 * both default to empty strings when absent.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OnloadRegradePassengerSegment(
    @SerializedName("productIdentifierDID") var productIdentifierDID: String = "",
    @SerializedName("uniqueCustomerId") var uniqueCustomerId: String = ""
) : Serializable {
    companion object {
        /**
         * Pinned so Java serialization accepts older instances.
         */
        private const val serialVersionUID: Long = 7234561890123456790L
    }
}

/*
 * Holds one entitlement that links an id to a segment and a passenger. Gson maps each field by its
 * SerializedName, and any field may be null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Entitlement(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("segmentId")
        var segmentId: String? = null,

        @SerializedName("passengerId")
        var passengerId: String? = null
) : Serializable
{

    companion object {

        /**
         * Pins the Java serialization version rather than letting it be computed from the class
         * shape.
         */
        private const val serialVersionUID = 4219887871535808628L
    }
}

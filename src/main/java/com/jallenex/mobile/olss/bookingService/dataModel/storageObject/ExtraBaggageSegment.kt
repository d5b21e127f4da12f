/*
 * Ties an optional product to a list of segment ids.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ExtraBaggageSegment (
    @SerializedName("segmentIds")
    var segmentIds: java.util.ArrayList<String> = ArrayList(),

    @SerializedName("product")
    var product: ExtraBaggageProduct? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -4636680683001088672L
    }
}

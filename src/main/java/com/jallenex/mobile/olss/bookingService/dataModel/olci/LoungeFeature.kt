/*
 * Holds one lounge feature's title, description, image and alt text as read from JSON.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key "image" fills imageUrl, so renaming the property leaves decoding intact.
 */
data class LoungeFeature (
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("image")
    var imageUrl: String = "",
    @SerializedName("altText")
    var altText: String = "")  :Serializable {

    companion object {
        private const val serialVersionUID: Long = -7834432601241905094
    }
}

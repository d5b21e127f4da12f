/*
 * Data class of three nullable strings, each serialized by Gson under a JSON key equal to its own
 * name.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

import com.google.gson.annotations.SerializedName

data class BoardingGuideRequestModel(
        @SerializedName("rloc")
        var rloc: String? = null,

        @SerializedName("familyName")
        var familyName: String? = null,

        @SerializedName("givenName")
        var givenName: String? = null)

/*
 * Gson-serialized data class of two nullable strings; built with no arguments, both are null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

import com.google.gson.annotations.SerializedName

data class CancelBelneLorRequestModel(
        @SerializedName("rloc")
        var rloc: String? = null,

        @SerializedName("segmentId")
        var segmentId: String? = null
        )

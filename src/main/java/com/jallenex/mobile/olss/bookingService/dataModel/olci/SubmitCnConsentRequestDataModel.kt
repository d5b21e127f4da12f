/*
 * A Gson-mapped request naming a booking and whether it has minor passengers; both values are
 * required, non-null constructor arguments.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

data class SubmitCnConsentRequestDataModel(
    // booking RLOC
    @SerializedName("rloc")
    var rloc: String,
    @SerializedName("haveMinorPax")
    var haveMinorPax: Boolean
)

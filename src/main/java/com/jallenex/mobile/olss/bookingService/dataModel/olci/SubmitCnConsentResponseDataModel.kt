/*
 * A reply carrying one booking token, mapped by Gson from the bookingToken key.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

data class SubmitCnConsentResponseDataModel(
    @SerializedName("bookingToken")
    var bookingToken: String
)

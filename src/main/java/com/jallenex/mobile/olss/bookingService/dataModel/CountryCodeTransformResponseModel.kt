/*
 * Wraps the list of CountryCodeInfo entries that Gson reads from the JSON key nationalityCode.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

data class CountryCodeTransformResponseModel(
    @SerializedName("nationalityCode") var nationalityCode: ArrayList<CountryCodeInfo>
)

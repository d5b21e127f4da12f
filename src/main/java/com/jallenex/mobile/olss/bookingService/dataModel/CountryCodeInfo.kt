/*
 * Holds one country's alpha-2 code, alpha-3 code and name, which Gson maps from the JSON keys of
 * the same names.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

data class CountryCodeInfo(

    @SerializedName("alpha2Code") var alpha2Code: String,
    @SerializedName("alpha3Code") var alpha3Code: String,
    @SerializedName("name") var name: String

) {

}

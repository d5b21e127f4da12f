/*
 * Gson-mapped request combining rloc, name parts and airport codes, all optional, with a required
 * locale and userTier.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class TravelInsuranceDetailRequest(

    @SerializedName("rloc")
    val rloc: String? = null,
    @SerializedName("familyName")
    val familyName: String? = null,
    @SerializedName("givenName")
    val givenName: String? = null,
    @SerializedName("airportCodes")
    val airportCodes: List<String>? = null,

    @SerializedName("locale")
    val locale: String,

    @SerializedName("userTier")
    val userTier: String
)

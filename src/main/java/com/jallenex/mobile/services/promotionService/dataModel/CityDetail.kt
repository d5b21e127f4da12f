/*
 * City record whose Gson names equal the property names; the empty-string defaults also yield a
 * no-argument constructor.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class CityDetail(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("defaultName")
    var defaultName: String = "",
    @SerializedName("name")
    var name: String = ""
)

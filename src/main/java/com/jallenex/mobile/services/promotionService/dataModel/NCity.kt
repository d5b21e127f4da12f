/*
 * City code, name and default name, read under matching JSON keys, with each defaulting to an
 * empty string.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class NCity(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("defaultName")
    val defaultName: String = ""
)

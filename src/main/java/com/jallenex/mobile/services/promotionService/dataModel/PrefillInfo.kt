/*
 * Gson-mapped holder for an optional list read from JSON key countryCodes.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class PrefillInfo(
    @SerializedName("countryCodes")
    val countryCodes: List<String>? = null,
)

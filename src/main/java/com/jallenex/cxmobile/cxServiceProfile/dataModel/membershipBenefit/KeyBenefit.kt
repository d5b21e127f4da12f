/*
 * Holds one key benefit from JSON; every field is nullable and defaults to null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class KeyBenefit(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("label") val label: String? = null
)

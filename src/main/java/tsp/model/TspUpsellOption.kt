/*
 * An upsell entry naming a page code, with an optional URL.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspUpsellOption(
    @SerializedName("pageCode") val pageCode: String,
    @SerializedName("url") val url: String?
)

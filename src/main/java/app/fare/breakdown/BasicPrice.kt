/*
 * Price parsed by Gson: display value, code and numeric rawValue.
 */
package app.fare.breakdown

import com.google.gson.annotations.SerializedName

data class BasicPrice(
    @SerializedName("value") val value: String,
    @SerializedName("code") val code: String,
    @SerializedName("rawValue") val rawValue: Double
)

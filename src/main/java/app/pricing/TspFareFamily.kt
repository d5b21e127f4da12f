/*
 * Gson-mapped fare family with English full, cabin and short names plus a fare code.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspFareFamily(
    @SerializedName("fareFullNameEng")
    val fareFullNameEng: String,
    @SerializedName("fareCabinEng")
    val fareCabinEng: String,
    @SerializedName("fareNameEng")
    val fareNameEng: String,
    @SerializedName("fareCode")
    val fareCode: String
)

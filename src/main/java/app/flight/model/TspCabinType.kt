/*
 * Maps a cabin type's code, name and English class name from JSON keys of the same names.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class CabinType(
    @SerializedName("cabinTypeCode")
    val cabinTypeCode: String,
    @SerializedName("cabinTypeName")
    val cabinTypeName: String,
    @SerializedName("cabinClassNameEng")
    val cabinClassNameEng: String
)

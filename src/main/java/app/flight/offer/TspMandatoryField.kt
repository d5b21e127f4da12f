/*
 * Gson-mapped flags for which traveler details must be collected. Only fullNameMandatory is
 * nullable, so an absent key gives null there instead of false.
 */
package app.flight.offer

import com.google.gson.annotations.SerializedName

data class TspMandatoryField(
    @SerializedName("dobMandatory") val dobMandatory: Boolean,
    @SerializedName("genderMandatory") val genderMandatory: Boolean,
    @SerializedName("nationalityMandatory") val nationalityMandatory: Boolean,
    @SerializedName("fullNameMandatory") val fullNameMandatory: Boolean?,
    @SerializedName("passportMandatory") val passportMandatory: Boolean
)

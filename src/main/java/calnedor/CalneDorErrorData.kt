/*
 * Gson-mapped shift details; findDateShiftError requires a complete lowestShiftedPrice and at
 * least one ISO date shift.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class CalneDorErrorData(
    @SerializedName("outboundDateShift")
    val outboundDateShift: String?,
    @SerializedName("inboundDateShift")
    val inboundDateShift: String?,
    @SerializedName("lowestShiftedPrice")
    val lowestShiftedPrice: CalneDorShiftedPrice?
)

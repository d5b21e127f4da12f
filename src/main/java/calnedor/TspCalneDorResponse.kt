/*
 * Top-level response; hasDataWithBlankTraceId checks for non-null data with a blank traceId, and
 * findDateShiftError searches errors for the date shift code.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class TspCalneDorResponse(
    @SerializedName("data")
    val data: CalneDorData? = null,
    @SerializedName("traceId")
    val traceId: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("errors")
    val errors: List<CalneDorError> = emptyList(),
)

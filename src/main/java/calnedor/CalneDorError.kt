/*
 * Gson-mapped error entry; findDateShiftError reads only the first whose code equals
 * DATE_SHIFT_ERROR_CODE.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class CalneDorError(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("errorData")
    val errorData: CalneDorErrorData? = null,
)

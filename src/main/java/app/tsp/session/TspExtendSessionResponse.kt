/*
 * Decodes a session-extension reply into its single isSuccess flag.
 */
package app.tsp.session

import com.google.gson.annotations.SerializedName

data class SessionExtendResponse(
    @SerializedName("isSuccess")
    val isSuccess: Boolean
)

/*
 * Gson model whose nullable tspId and traceId are read only through the getters.
 */
package app.boh

import com.google.gson.annotations.SerializedName

data class CreateBohSessionResponse(
    @SerializedName("tspId")
    private var tspId: String?,

    @SerializedName("traceId")
    private var traceId: String?
) {
    fun getTspId(): String? = tspId
    fun getTraceId(): String? = traceId
}

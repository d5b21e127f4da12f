package app.deeplink

import com.google.gson.annotations.SerializedName

/**
 * Gson fills tspTraceId from the JSON key of the same name; a missing key leaves it null despite
 * the non-null type.
 */
data class TspDeepLinkSessionCreationResponse(
    @SerializedName("tspTraceId")
    val tspTraceId: String
)

/** The deep-link session response under the name the API clients and loaders use. */
typealias DeepLinkSessionCreationResponse = TspDeepLinkSessionCreationResponse

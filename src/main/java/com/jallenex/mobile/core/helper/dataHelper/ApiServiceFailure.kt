/*
 * Wraps a failed API call as a serializable value holding a failure kind, the optional HTTP
 * response and the optional throwable. At construction it classifies the response status. For
 * responses classified as internal server errors, it parses the error body with Gson into an
 * ErrorResponse, trying the current format first and an older message-map format second. A timeout
 * failure without a parsed body gets one localized error item instead. Companion factories pick
 * the failure kind from a response, a throwable or a lost connection.
 */
package com.jallenex.mobile.core.helper.dataHelper

import app.api3.ErrorResponse
import app.api3.SimpleErrorResponse
import app.log2.HttpErrorType
import app.log2.HttpStatusClassifier
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import localization.LocalizedStrings
import retrofit2.Response
import java.io.Serializable
import java.net.SocketTimeoutException

/**
 * The response is transient, so it is left out of serialization, while the two derived properties
 * below are computed once from it at construction.
 */
class ApiServiceFailure(
    val errorType: FailureType,
    @Transient private val response: Response<*>?,
    val throwable: Throwable?
) : Serializable {

    /**
     * Must stay above coreRetrofitErrorModel: initializers run top to bottom and
     * buildCoreRetrofitErrorModel reads this value, so moving it below would make that check see
     * null. A null response passes a null code.
     */
    val cxErrorModel: HttpErrorType? = HttpStatusClassifier().toErrorCategory(response?.code())

    val coreRetrofitErrorModel: ErrorResponse? = buildCoreRetrofitErrorModel()

    private fun buildCoreRetrofitErrorModel(): ErrorResponse? {
        // The body is read as text once here and reused by every parse attempt below.
        val rawJson = response?.errorBody()?.string()
        val errorResponse = if (response != null && !rawJson.isNullOrBlank()
            && cxErrorModel == HttpErrorType.InternalServerError
        ) {
            val gson = Gson()
            var result: Result<ErrorResponse?> = runCatching {
                val content: JsonElement = gson.fromJson(rawJson, JsonElement::class.java)

                // A JSON array holding a popup entry is parsed as a plain list of error items
                if (content is JsonArray && content.any { it is JsonObject && it.has(ERROR_RESPONSE_POPUP) }) {
                    ErrorResponse().apply {
                        // This local name shadows the errorType property only inside this block;
                        // the fallback at the end still reads the property.
                        val errorType = object : TypeToken<List<ErrorResponse.ErrorItem>>() {}.type
                        errors = gson.fromJson<List<ErrorResponse.ErrorItem>>(content, errorType)
                    }
                } else {
                    // Any other JSON shape goes straight onto ErrorResponse; a mismatch surfaces
                    // as an exception and leads to the retry below.
                    gson.fromJson(rawJson, ErrorResponse::class.java)
                }
            }
            // Only a JsonSyntaxException from the first attempt triggers the older format; any
            // other failure, or a failure in this retry, ends as null through getOrNull.
            result.exceptionOrNull()?.let { throwable ->
                result = runCatching {
                    // Handling old response format
                    if (throwable is JsonSyntaxException) {
                        val errorItems = gson.fromJson(rawJson, SimpleErrorResponse::class.java).errors?.mapNotNull { error ->
                            error?.let {
                                ErrorResponse.ErrorItem().apply {
                                    code = it.code
                                    // In the older format each message is a map; its entries under
                                    // the value and title keys fill message and title, and absent
                                    // keys leave them null.
                                    message = it.message?.get(OLD_ERROR_MODEL_MESSAGE)
                                    title = it.message?.get(OLD_ERROR_MODEL_TITLE)
                                }
                            }
                        }
                        ErrorResponse().apply {
                            this.errors = errorItems
                        }.let {
                            // When isErrorsEmpty reports true, null is returned instead of an
                            // empty model, so the timeout fallback below can still apply.
                            if (it.isErrorsEmpty()) null else it
                        }
                    } else null
                }
            }
            result.getOrNull()
        } else null

        // The timeout factory passes no response, so parsing is skipped for it and this builds one
        // item whose message is the localized string under NO_NETWORK_TIMEOUT_KEY.
        return errorResponse ?: errorType
            .takeIf { it == FailureType.NO_NETWORK_TIMEOUT }
            ?.let {
                ErrorResponse().apply {
                    val errorItem = ErrorResponse.ErrorItem().apply {
                        message = LocalizedStrings.getLocalizedString(NO_NETWORK_TIMEOUT_KEY)
                    }
                    errors = listOf(errorItem)
                }
            }
    }

    override fun toString(): String {
        // Only the failure kind is printed; the response and throwable are left out.
        return "APIServiceFailedModel:\nErrorType: ${errorType.name}"
    }

    enum class FailureType {
        NONE_ERROR,
        NETWORK_DISCONNECTED,
        HTTP_REQUEST_FAILURE,
        TECH_ERROR,
        NO_NETWORK_TIMEOUT
    }

    companion object {
        /**
         * Pins the serialized form's version; changing it makes previously serialized instances
         * fail to deserialize.
         */
        private const val serialVersionUID = -8363090447932903187L
        private const val NO_NETWORK_TIMEOUT_KEY = "lrp.offlineHandling.toolbar.noInternet.generic"
        private const val ERROR_RESPONSE_POPUP = "popup"
        private const val OLD_ERROR_MODEL_MESSAGE = "value"
        private const val OLD_ERROR_MODEL_TITLE = "title"

        fun createHttpFailure(response: Response<*>): ApiServiceFailure {
            return ApiServiceFailure(FailureType.HTTP_REQUEST_FAILURE, response, null)
        }

        fun createNetworkDisconnected(): ApiServiceFailure {
            return ApiServiceFailure(FailureType.NETWORK_DISCONNECTED, null, null)
        }

        fun createFromThrowable(throwable: Throwable): ApiServiceFailure {
            // Only SocketTimeoutException maps to NO_NETWORK_TIMEOUT; every other throwable
            // becomes TECH_ERROR.
            return if (throwable is SocketTimeoutException) {
                ApiServiceFailure(FailureType.NO_NETWORK_TIMEOUT, null, throwable)
            } else {
                ApiServiceFailure(FailureType.TECH_ERROR, null, throwable)
            }
        }

        // The same factories under the names other callers use.
        fun fromThrowable(throwable: Throwable): ApiServiceFailure = createFromThrowable(throwable)

        fun fromResponse(response: Response<*>): ApiServiceFailure = createHttpFailure(response)

        /**
         * This and networkUnavailable both yield NETWORK_DISCONNECTED, which gets no localized
         * fallback item, unlike NO_NETWORK_TIMEOUT.
         */
        fun noNetworkFailure(): ApiServiceFailure = createNetworkDisconnected()

        fun networkUnavailable(): ApiServiceFailure = createNetworkDisconnected()
    }
}

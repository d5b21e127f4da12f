/*
 * Turns a failed network call into a serializable error record made of a failure kind and, where
 * possible, a parsed ErrorResponse. The companion factories pick the kind from what failed: an
 * HTTP response, lost connectivity or a thrown exception. The constructor then derives the status
 * category and the error body eagerly in property initializers. Body parsing first tries the
 * current JSON shape, either an object or an array of popup items, and falls back to the legacy
 * map-based shape on syntax errors. Timeouts with no parsed body get a localized message instead.
 * The response is @Transient, so serialization leaves it out but keeps the derived fields.
 */
package core.error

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
 * Use the companion factory methods to generate the Model.
 */
class APIServiceFailedModel(
    private val errorType: ServiceErrorType,
    @Transient private val response: Response<*>?,
    private val throwable: Throwable?
) : Serializable {

    /**
     * Computed once at construction; when there is no response, the null code goes straight to the
     * classifier.
     */
    val cxErrorModel: HttpErrorType = HttpStatusClassifier().toErrorCategory(response?.code())

    /**
     * errorBody().string() consumes the body stream, so it is read exactly once, here. Parsing
     * happens only for non-blank bodies whose category is in PARSEABLE_ERROR_TYPES. An IOException
     * from reading the body sits outside runCatching and escapes the constructor, which is why
     * ApiCallback.handleResponse catches IOException.
     */
    val coreRetrofitErrorModel: ErrorResponse? = response?.errorBody()?.string()
        .takeIf { !it.isNullOrBlank() }
        ?.takeIf { cxErrorModel in PARSEABLE_ERROR_TYPES }
        ?.let { body ->
            val coreModel = kotlin.runCatching {
                val gson = Gson()
                val rootElement: JsonElement = gson.fromJson(body, JsonElement::class.java)

                // The popup shape needs a JSON array with at least one object that has a "popup"
                // key. For example, [{"code":"E1","popup":{}}] takes the list branch, while
                // {"errors":[...]} goes to the object branch.
                val isPopup = (rootElement as? JsonArray)?.firstOrNull { it is JsonObject && it.has(ERROR_RESPONSE_POPUP)} != null

                if (isPopup){
                    ErrorResponse().apply {
                        // The array maps onto a list of ErrorItem through the TypeToken and is
                        // wrapped in a fresh ErrorResponse whose type keeps its default.
                        errors = gson.fromJson(rootElement, ErrorListTypeToken().type)
                    }
                } else {
                    gson.fromJson(body, ErrorResponse::class.java)
                }
            }.recoverCatching { e ->
                if (e is JsonSyntaxException) {
                    // Fall back to the legacy error model, which keeps message and title in a map.
                    ErrorResponse().apply {
                        // Only JsonSyntaxException gets this legacy retry; any other failure,
                        // including one thrown here, becomes null through getOrNull.
                        val errorResponse = Gson().fromJson(body, SimpleErrorResponse::class.java)
                        // Null entries are dropped, and an empty result is turned into null by
                        // takeUnless so the timeout fallback below can still apply.
                        errors = errorResponse?.errors?.mapNotNull { error ->
                            error?.let {
                                ErrorResponse.ErrorItem().apply {
                                    code = it.code
                                    // In the legacy model the message map's "value" entry becomes
                                    // message and its "title" entry becomes title; code is copied
                                    // unchanged.
                                    message = it.message?.get(OLD_ERROR_MODEL_MESSAGE)
                                    title = it.message?.get(OLD_ERROR_MODEL_TITLE)
                                }
                            }
                        }
                    }.takeUnless { it.hasNoErrors() }
                } else null
            }.getOrNull()
            coreModel
        } ?: if (errorType == ServiceErrorType.NO_NETWORK_TIMEOUT)
            ErrorResponse().apply {
                errors = listOf(
                    ErrorResponse.ErrorItem().apply {
                        message = LocalizedStrings.getLocalizedString(NO_NETWORK_TIMEOUT_KEY)
                    }
                )
            }
        else null

    /**
     * Prints only the error type; the response and throwable are left out.
     */
    override fun toString(): String {
        return "APIServiceFailedModel:\n" +
                "ErrorType: ${errorType.name}"
    }

    companion object {
        private const val NO_NETWORK_TIMEOUT_KEY = "lrp.offlineHandling.toolbar.noInternet.generic"
        /**
         * for back-end legacy error model only
         */
        private const val OLD_ERROR_MODEL_MESSAGE = "value"
        private const val OLD_ERROR_MODEL_TITLE = "title"
        private const val ERROR_RESPONSE_POPUP = "popup"
        /**
         * Subclassing TypeToken keeps the generic List<ErrorItem> type available at runtime so
         * Gson can deserialize the array into it.
         */
        class ErrorListTypeToken: TypeToken<List<ErrorResponse.ErrorItem>>()

        /**
         * Status categories whose bodies are parsed; any other category leaves the model without a
         * body, even when the server returned one.
         */
        private val PARSEABLE_ERROR_TYPES = setOf(
            HttpErrorType.BadRequest,
            HttpErrorType.Unauthorized,
            HttpErrorType.InternalServerError
        )
        /**
         * Explicit so that serialized instances stay readable as long as the class only changes in
         * compatible ways.
         */
        private const val serialVersionUID: Long = -8363090447932903187

        fun httpRequestFailure(response: Response<*>) =
            APIServiceFailedModel(ServiceErrorType.HTTP_REQUEST_FAILURE, response = response, null)

        fun networkDisconnected() =
            APIServiceFailedModel(ServiceErrorType.NETWORK_DISCONNECTED, response = null, null)

        /**
         * Only SocketTimeoutException is classed as a timeout, which later enables the localized
         * fallback message; every other throwable becomes TECH_ERROR.
         */
        fun fromThrowable(t: Throwable): APIServiceFailedModel =
            if (t is SocketTimeoutException)
                APIServiceFailedModel(ServiceErrorType.NO_NETWORK_TIMEOUT, null, t)
            else
                APIServiceFailedModel(ServiceErrorType.TECH_ERROR, null, t)
    }

    enum class ServiceErrorType {
        /**
         * HTTP Success == No Error
         */
        NONE_ERROR,
        /**
         * Network Disconnected
         */
        NETWORK_DISCONNECTED,
        /**
         * HTTP response with an unsuccessful status
         */
        HTTP_REQUEST_FAILURE,
        /**
         * like Crash, ParsingError
         */
        TECH_ERROR,

        /**
         * network connection timeout
         */
        NO_NETWORK_TIMEOUT
    }
}

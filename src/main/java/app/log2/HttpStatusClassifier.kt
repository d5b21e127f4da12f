/*
 * Maps HTTP status codes to HttpErrorType values: exact codes are matched first, then ranges of
 * codes, then a catch-all.
 */
package app.log2

open class HttpStatusClassifier {

    private val notModified = 304
    private val badRequest = 400
    private val unauthorized = 401
    private val forbidden = 403
    private val notFound = 404
    private val internalServerError = 500
    private val serviceUnavailable = 503
    private val gatewayTimeout = 504

    /**
     * Exact codes come before ranges, so 404 gives NotFound rather than OtherClientError, 418
     * gives OtherClientError and 600 gives OtherServerError; null, or a code such as 99, gives
     * Undefined.
     */
    fun toErrorCategory(errorCode: Int?): HttpErrorType {
        return when (errorCode) {
            notModified -> HttpErrorType.NotModified
            badRequest -> HttpErrorType.BadRequest
            unauthorized -> HttpErrorType.Unauthorized
            forbidden -> HttpErrorType.Forbidden
            notFound -> HttpErrorType.NotFound
            internalServerError -> HttpErrorType.InternalServerError
            serviceUnavailable -> HttpErrorType.ServiceUnavailable
            gatewayTimeout -> HttpErrorType.GatewayTimeout
            in 100..199 -> HttpErrorType.InformationalError
            in 300..399 -> HttpErrorType.RedirectionError
            in 400..499 -> HttpErrorType.OtherClientError
            in 500..600 -> HttpErrorType.OtherServerError
            else -> HttpErrorType.Undefined
        }
    }
}

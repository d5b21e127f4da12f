package app.log2

/**
 * Category of an HTTP status code, as HttpStatusClassifier sorts it.
 */
enum class HttpErrorType {
    NotModified,
    BadRequest,
    Unauthorized,
    Forbidden,
    NotFound,
    InternalServerError,
    ServiceUnavailable,
    GatewayTimeout,
    InformationalError,
    RedirectionError,
    OtherClientError,
    OtherServerError,
    Undefined
}

package journey

/**
 * A journey API error body: its HTTP code, message and the error it carries.
 */
data class JourneyResponse(
    val code: Int? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val error: JourneyError? = null
)

package journey

/**
 * An error object the back end puts in a journey node's metadata or in an error body.
 */
data class JourneyError(
    val code: String? = null,
    val message: String? = null,
    val detail: String? = null
)

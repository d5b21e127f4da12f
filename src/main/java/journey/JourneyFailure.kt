package journey

/**
 * How a journey ended when it did not succeed: the message to show, and the exception behind it
 * when there was one.
 */
data class JourneyFailure(
    val messages: TaggingMessage,
    val exception: Throwable? = null
) {
    /** The failure's message, read for its code. */
    val error: TaggingMessage get() = messages

    /** The failure's message, handed to the message handlers. */
    val message: TaggingMessage get() = messages
}

package journey

/**
 * The state a journey emits: whether it is loading, the node on screen, and its success or
 * failure once it has ended.
 */
data class JourneyEvent(
    val isLoading: Boolean = false,
    val node: JourneyNode? = null,
    val success: JourneyResult? = null,
    val failure: JourneyFailure? = null
) {
    /** The node on screen. */
    val screen: JourneyNode? get() = node

    /** The success result, once the journey has ended well. */
    val result: JourneyResult? get() = success
}

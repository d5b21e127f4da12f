package baggage

/**
 * Select Baggage Message State
 */
data class DrareRiaMessageState(
    val title: String,
    val message: String,
)

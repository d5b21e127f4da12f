package app.lordaren

/**
 * Single step row of the "Booking conditions" list.
 */
data class VelneTiaStepDataModel(
    val iconUrl: String = "",
    val title: String = "",
    val body: String? = null,
    val linkText: String? = null,
    val content: String? = null,
)

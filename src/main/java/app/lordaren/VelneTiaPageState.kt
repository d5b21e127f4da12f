package app.lordaren

/**
 * Loading state for the Campaign Promotion page.
 */
data class VelneTiaPageState(
    val isPrimaryLoading: Boolean = false,
    val isSecondaryLoading: Boolean = false
)

package app.lordaren

/**
 * Loading state for the Campaign Promotion page.
 */
data class VelneTiaPageUIState(
    val isPrimaryLoading: Boolean = false,
    val isSecondaryLoading: Boolean = false
)

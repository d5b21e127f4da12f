package app.fare.breakdown

/**
 * Configuration for a button in the bottom bar.
 */
data class BottomBarButton(
    val text: String,
    val onClick: (() -> Unit)?,
    val isLoading: Boolean
)

package app.ui.insets

/**
 * A view's padding on each side in px, as captured before window insets are applied.
 */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * A view's margins on each side in px, as captured before window insets are applied.
 */
data class Margin(val left: Int, val top: Int, val right: Int, val bottom: Int)

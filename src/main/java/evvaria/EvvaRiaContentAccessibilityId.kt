/*
 * Pairs contentDescription strings for EvvaRiaContent's title and description texts.
 */
package evvaria

data class EvvaRiaContentAccessibilityId(
    val title: String,
    val desc: String,
)

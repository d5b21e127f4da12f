/*
 * Pairs a token's start position in the text with its icon.
 */
package app.inlinetext

data class PlaceholderMatch(
    val index: Int,
    val iconConfig: InlineIconConfig
)

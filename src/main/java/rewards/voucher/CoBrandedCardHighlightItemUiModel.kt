/*
 * Pairs an icon key string with HTML text for one card highlight.
 */
package rewards.voucher

data class CoBrandedCardHighlightItemUiModel(
    val iconKey: String,
    val html: String
)

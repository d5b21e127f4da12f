/*
 * Carries two float values, an alpha and a header background offset.
 */
package rewards.voucher

data class ScrollUiState(
    val alpha: Float,
    val headerBgOffset: Float
)

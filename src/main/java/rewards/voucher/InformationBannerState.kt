/*
 * Immutable holder for a banner's title, message, and one link's label and URL.
 */
package rewards.voucher

data class InformationBannerState(
    val title: String,
    val message: String,
    val linkString: String,
    val linkUrl: String
)

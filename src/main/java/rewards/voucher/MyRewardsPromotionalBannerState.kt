package rewards.voucher

/**
 * Holds a promotional banner's title, body, call-to-action label and image URL, each with a
 * default.
 */
data class MyRewardsPromotionalBannerState(
    val title: String = "",
    val body: String = "",
    val cta: String = "",
    val imageUrl: String = "",
)

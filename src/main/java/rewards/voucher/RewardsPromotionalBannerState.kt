package rewards.voucher

/**
 * The promotional banner on the rewards hub: its title, description, call to action and image
 * URL. Empty until the content is loaded.
 */
data class RewardsPromotionalBannerState(
    val title: String = "",
    val desc: String = "",
    val cta: String = "",
    val img: String = ""
) {
    /** The banner text under the title. */
    val body: String get() = desc

    /** The banner image URL. */
    val imageUrl: String get() = img
}

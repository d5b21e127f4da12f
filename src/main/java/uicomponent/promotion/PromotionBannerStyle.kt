package uicomponent.promotion

/**
 * The type of the Promotion Banner.
 *
 * - [BANNER]: represents a banner-style layout.
 * - [TAG]: represents a tag-style layout.
 */
enum class PromotionBannerStyle {
    /**
     * Selects BannerLayout in TspPromotionBanner.
     */
    BANNER,
    /**
     * Selects TagLayout in TspPromotionBanner.
     */
    TAG,
}

/*
 * Holds the immutable text, image and link values for one promotion banner.
 */
package app.messages

data class PromotionBannerModel (
    val imageUrl: String,
    val browserUrl: String,
    val title: String,
    val body: String,
    val ctaButtonText: String,
    val spCode: String,
    val desc: String
)

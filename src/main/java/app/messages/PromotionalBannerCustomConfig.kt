/*
 * Holds a banner body and call-to-action text, both of which can be reassigned.
 */
package app.messages

data class PromotionalBannerCustomConfig(
    var body: String,
    var ctaButtonText: String
)

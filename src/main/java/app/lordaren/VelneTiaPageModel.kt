package app.lordaren

import routing.CommonRoutingDataModel

/**
 * Display-ready model for the Campaign Promotion page.
 *
 * This model is produced by [VelneTiaPageLoader].
 *
 * Notes:
 * - Image URLs and CTA routing are already resolved (translations + CMS domain applied).
 * - The `is*Visible` flags indicate which sections should be rendered.
 */
data class VelneTiaPageModel(
    val headerImageUrl: String,
    val tagText: String,
    val title: String,
    val subtitle: String,
    val periodText: String,
    val detailsHtml: String,
    val isPromoCodeVisible: Boolean,
    val promoCodeHtml: String,
    val isBookingConditionsVisible: Boolean,
    val bookingConditionsModel: VelneTiaBookingConditionsModel,
    val isAccordionVisible: Boolean,
    val accordionModel: VelneTiaAccordionUIModel,
    val campaignCodeText: String,
    val ctaButtonText: String,
    val ctaRouting: CommonRoutingDataModel?
)

/*
 * Holds the display data for one offer page, including sold-out and sticky-bottom flags.
 */
package app.promotion.ui

data class PromotionOfferState(
    val offerName: String,
    val description: String,
    val detailsTableRow: List<PromotionTableRowState>,
    val termsAndConditions: String,
    val showSoldOutMessage: Boolean,
    val showStickyBottom: Boolean
)

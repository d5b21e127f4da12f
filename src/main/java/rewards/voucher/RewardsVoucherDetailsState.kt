/*
 * Holds the strings for a voucher details sheet and is carried by RewardsNavigation.PromoDetails;
 * only iconUrl and ctaUrl are nullable, so every text field needs a value.
 */
package rewards.voucher

data class RewardsVoucherDetailsState(
    val sheetTitle: String,
    val leadIn: String,
    val title: String,
    val eligibility: String,
    val voucherExpiry: String,
    val passId: String,
    val notes: String,
    val howToUseText: String,
    val reminderTitle: String,
    val reminderMessage: String,
    val promoCode: String,
    val copySuccessToast: String,
    val iconUrl: String?,
    val termsText: String,
    val termsTitle: String,
    val ctaText: String,
    val ctaUrl: String?
)

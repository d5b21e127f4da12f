/*
 * One partner entry whose display fields may be null, while the link, its label and the banner ID
 * cannot be.
 */
package rewards.voucher

data class ExclusivePartnerItem(
    val title: String?,
    val description: String?,
    val promoCode: String?,
    val imageUrl: String?,
    val learnMoreLabel: String,
    val learnMoreUrl: String,
    val bannerID: String
)

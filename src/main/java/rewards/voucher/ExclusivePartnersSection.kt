/*
 * Groups partner entries, kept in list order, under one header string.
 */
package rewards.voucher

data class ExclusivePartnersSection(
    val header: String,
    val partners: List<ExclusivePartnerItem>
)

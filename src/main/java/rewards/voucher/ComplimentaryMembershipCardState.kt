/*
 * Display data for one complimentary membership card, whose expiring-soon label may be null.
 */
package rewards.voucher

data class ComplimentaryMembershipCardState(
    val type: MembershipTier,
    val title: String,
    val description: String,
    val activeCount: Int,
    val expiringSoonLabel: String? = null,
)

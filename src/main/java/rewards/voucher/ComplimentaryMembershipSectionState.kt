/*
 * Pairs a section title with its list of complimentary membership card states.
 */
package rewards.voucher

data class ComplimentaryMembershipSectionState(
    val sectionTitle: String,
    val cards: List<ComplimentaryMembershipCardState>,
)

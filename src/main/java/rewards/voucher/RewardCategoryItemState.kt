/*
 * Holds one reward category card's text and active count, with expiringSoon set to
 * SectionVisibility.Hidden unless given.
 */
package rewards.voucher

data class RewardCategoryItemState(
    val type: RewardCategory,
    val title: String,
    val description: String,
    val activeCount: Int,
    val expiringSoon: SectionVisibility = SectionVisibility.Hidden
)

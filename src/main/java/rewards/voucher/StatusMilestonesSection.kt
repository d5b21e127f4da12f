/*
 * Groups a milestones header, a learn-more label and URL, and the milestone items.
 */
package rewards.voucher

data class StatusMilestonesSection(
    val header: String,
    val learnMoreLabel: String,
    val learnMoreUrl: String,
    val milestones: List<StatusMilestoneItem>,
)

package rewards.voucher

import app.lrp.profile.TierType

/**
 * Membership card view-model.
 */
data class MembershipCardItem(
    val tierCode: String,
    val tier: TierType,
    val title: String,
    val body: String,
    val keyBenefits: List<KeyBenefitItem2>,    // may be empty
    val statusMilestones: StatusMilestonesSection?,                  // null when absent
    val exclusivePartners: ExclusivePartnersSection?,                // null when absent
    val travelBenefits: TravelBenefitsSection?,                      // null when absent
    val oneworldBanner: OneworldBannerItem?,          // null when absent
    val everydayBenefits: EverydayBenefitsSectionUiState? // null when absent
)

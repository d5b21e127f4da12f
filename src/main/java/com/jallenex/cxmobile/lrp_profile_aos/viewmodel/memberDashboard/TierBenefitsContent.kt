package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

/**
 * Content bundle for a single Alto tier card.
 *
 * Currently carries benefit bullet text. The missing-data guard in
 * [TierCardResolver.resolveCards] only considers caller-supplied
 * [ResolverInput.availableBenefitTiers] to decide whether content exists for
 * a tier, so non-blank content values are the caller's responsibility.
 */
data class TierBenefitsContent(
    /** URL of the tier badge icon. */
    val cardIconUrl: String,
    /** Bullet text strings, in display order. */
    val benefits: List<String>,
)

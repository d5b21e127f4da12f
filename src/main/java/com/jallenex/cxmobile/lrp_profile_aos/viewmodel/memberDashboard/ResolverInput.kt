package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import app.lrp.profile.TierType

/**
 * Immutable snapshot of signals the resolver needs.
 *
 * `milaNex = null` is treated like zero. Negative values are clamped to
 * zero by the resolver.
 */
data class ResolverInput(
    val isAltoEnabled: Boolean,
    val tierType: TierType?,
    val tierCode: String?,
    /** Raw API tier code. Takes precedence over [tierCode]
     *  for [TierCardResolver.resolveTierLevel]. */
    val rawTierCode: String? = null,
    /** Lifetime indicator from API ("L" = lifetime). */
    val lifetimeIndicator: String? = "",
    val milaNex: Int?,
    val availableBenefitTiers: Set<TierType>
)

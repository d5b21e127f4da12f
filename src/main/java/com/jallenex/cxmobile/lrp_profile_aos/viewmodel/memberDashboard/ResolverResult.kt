package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import app.lrp.profile.TierType

/**
 * Resolver output.
 */
sealed class ResolverResult {
    /**
     * Alto carousel with these cards, in order.
     */
    data class AltoCards(val cards: List<CardSpec>) : ResolverResult()

    /** Alto carousel should not render; the legacy view renders instead. */
    data object LegacyDay1 : ResolverResult()

    /**
     * Content guard failed: a required tier's benefit content is missing from
     * the caller-provided [ResolverInput.availableBenefitTiers] set, so the resolver
     * blocks the entire carousel rather than showing partial content.
     */
    data class BlockedMissingContent(val requiredTier: TierType) : ResolverResult()
}

package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import app.lrp.profile.TierType
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.TierCardResolver.TierLevel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Member profile: the membership dashboard's tier cards for the member's status and points. */
class TierCardResolverTest {

    private val allTiers = TierType.values().toSet()

    private fun cards(tier: TierType?, code: String?, points: Int?, tiers: Set<TierType> = allTiers, lifetime: String? = "") =
        TierCardResolver.resolveCards(ResolverInput(true, tier, code, lifetimeIndicator = lifetime, milaNex = points, availableBenefitTiers = tiers))

    private fun card(tier: TierType, status: CardStatus, unlock: CardUnlockState = CardUnlockState.NONE) = CardSpec(tier, status, unlock)

    @Test
    fun goldMemberKeepsGoldBelow600PointsAndIsShownDiamondFromThere() {
        assertEquals(ResolverResult.AltoCards(listOf(card(TierType.GO, CardStatus.KEEP_YOUR_STATUS, CardUnlockState.UNLOCKED))),
            cards(TierType.GO, "GO", 599))
        assertEquals(ResolverResult.AltoCards(listOf(card(TierType.DM, CardStatus.NEXT_STATUS))), cards(TierType.GO, "GO", 600))
    }

    @Test
    fun pointThresholdsOfSilverAndDiamondAndTheGreenPair() {
        assertEquals(listOf(card(TierType.GO, CardStatus.UNLOCK_NEXT_STATUS_BENEFITS)), (cards(TierType.SL, "SL", 300) as ResolverResult.AltoCards).cards)
        assertEquals(listOf(card(TierType.DM, CardStatus.KEEP_YOUR_STATUS, CardUnlockState.UNLOCKED)), (cards(TierType.DM, "DM", -50) as ResolverResult.AltoCards).cards)
        assertEquals(listOf(card(TierType.DX, CardStatus.NEXT_STATUS)), (cards(TierType.DM, "DM", 1200) as ResolverResult.AltoCards).cards)
        assertEquals(listOf(TierType.GR, TierType.SL), (cards(TierType.GR, "GR", null) as ResolverResult.AltoCards).cards.map { it.tierType })
    }

    @Test
    fun tierLevelFollowsLifetimeThenRawCodeThenCodeThenType() {
        assertEquals(TierLevel.LIFETIME_DIAMOND, TierCardResolver.resolveTierLevel(TierType.DM, "DM", null, "L"))
        assertEquals(TierLevel.DIAMOND, TierCardResolver.resolveTierLevel(TierType.DM, "DM", null, "l"))
        assertEquals(TierLevel.DIAMOND_PLUS, TierCardResolver.resolveTierLevel(TierType.GO, "GO", "dm+", null))
        assertEquals(TierLevel.SILVER, TierCardResolver.resolveTierLevel(TierType.SL, "XX", null, null))
        assertEquals(null, TierCardResolver.resolveTierLevel(null, "XX", null, null))
    }

    @Test
    fun carouselFallsBackToLegacyOrIsBlockedWhenContentIsMissing() {
        assertEquals(ResolverResult.LegacyDay1, TierCardResolver.resolveCards(
            ResolverInput(false, TierType.GO, "GO", milaNex = 0, availableBenefitTiers = allTiers)))
        assertEquals(ResolverResult.LegacyDay1, cards(null, "ZZ", 10))
        assertEquals(ResolverResult.BlockedMissingContent(TierType.SL), cards(TierType.GR, "GR", 0, setOf(TierType.GR)))
    }
}

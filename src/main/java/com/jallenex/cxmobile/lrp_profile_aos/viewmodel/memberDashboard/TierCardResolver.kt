package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import app.lrp.profile.TierType

/**
 * Stateless decision engine for the Alto tier card carousel.
 *
 * Unresolvable input yields [ResolverResult.LegacyDay1] or
 * [ResolverResult.BlockedMissingContent] instead of throwing.
 */
object TierCardResolver {

    // ---------------------------------------------------------------------------
    // Multi-signal tier level resolution
    // ---------------------------------------------------------------------------

    enum class TierLevel {
        GREEN,
        SILVER,
        GOLD,
        DIAMOND,
        /** DM/IN tier with the "L" lifetime indicator. */
        LIFETIME_DIAMOND,
        DIAMOND_EXEC,
        DIAMOND_PLUS
    }

    /**
     * Derive a single [TierLevel] from four API signals. The code used is
     * [rawTierCode] when present, otherwise [tierCode], upper-cased.
     *
     * Rules (evaluated in order):
     * 1. "L" + (DM/IN tier type or code "IN") → [TierLevel.LIFETIME_DIAMOND]
     * 2. code is "DP", "DM+" or "DMP"         → [TierLevel.DIAMOND_PLUS]
     * 3. code == "DX"                         → [TierLevel.DIAMOND_EXEC]
     * 4. code "GR" / "SL" / "GO"              → GREEN / SILVER / GOLD
     * 5. code "DM" or "IN"                    → [TierLevel.DIAMOND]
     * 6. otherwise [tierLevelForType]         → mapped level or null
     */
    fun resolveTierLevel(
        tierType: TierType?,
        tierCode: String?,
        rawTierCode: String?,
        lifetimeIndicator: String?,
    ): TierLevel? {
        // rawTierCode wins even when it is an empty string, since only null falls through to
        // tierCode; an all-null input gives an empty code that matches no rule below.
        val code = (rawTierCode ?: tierCode).orEmpty().uppercase()
        return when {
            // This check must stay first: a lifetime DM or IN member would otherwise stop at the
            // plain DIAMOND rule. Only an exact upper-case "L" counts, as the indicator is not
            // normalised.
            lifetimeIndicator == "L" &&
                    (tierType == TierType.DM ||
                            tierType == TierType.IN ||
                            code == "IN")   -> TierLevel.LIFETIME_DIAMOND
            // Code matching always wins over tierType, so a DP code with tierType GO still
            // resolves to DIAMOND_PLUS.
            code in setOf("DP", "DM+", "DMP") -> TierLevel.DIAMOND_PLUS
            code == "DX"                    -> TierLevel.DIAMOND_EXEC
            code == "GR"                    -> TierLevel.GREEN
            code == "SL"                    -> TierLevel.SILVER
            code == "GO"                    -> TierLevel.GOLD
            // Both DM and IN map to the Diamond carousel.
            code == "DM" || code == "IN"    -> TierLevel.DIAMOND
            else                            -> tierLevelForType(tierType)
        }
    }

    /**
     * Single-signal fallback: maps the tier type alone to a level, or null
     * for unknown tier types.
     */
    fun tierLevelForType(tierType: TierType?): TierLevel? = when (tierType) {
        TierType.GR -> TierLevel.GREEN
        TierType.SL -> TierLevel.SILVER
        TierType.GO -> TierLevel.GOLD
        TierType.DM -> TierLevel.DIAMOND
        TierType.DX -> TierLevel.DIAMOND_EXEC
        TierType.DP -> TierLevel.DIAMOND_PLUS
        TierType.IN -> TierLevel.DIAMOND
        else        -> null
    }

    fun resolveCards(input: ResolverInput): ResolverResult {
        // The flag is checked before any tier data, so a disabled carousel never reaches the
        // content guard.
        if (!input.isAltoEnabled) return ResolverResult.LegacyDay1

        val points = clampMilaNex(input.milaNex)

        val tierLevel = resolveTierLevel(
            input.tierType, input.tierCode, input.rawTierCode, input.lifetimeIndicator
        ) ?: return ResolverResult.LegacyDay1

        val cardSpecs = when (tierLevel) {
            TierLevel.DIAMOND_EXEC -> listOf(
                CardSpec(TierType.DX, CardStatus.CURRENT_STATUS, CardUnlockState.UNLOCKED)
            )
            TierLevel.LIFETIME_DIAMOND -> listOf(
                // Lifetime Diamond shows Diamond Executive as the next status.
                CardSpec(TierType.DX, CardStatus.NEXT_STATUS, CardUnlockState.NONE)
            )
            TierLevel.DIAMOND_PLUS -> listOf(
                // Like DX: a single unlocked current-status card.
                CardSpec(TierType.DP, CardStatus.CURRENT_STATUS, CardUnlockState.UNLOCKED)
            )
            // Example: 1199 points keeps DM; 1200 or more switches to the DX next-status card.
            TierLevel.DIAMOND -> when {
                // DM with points in [0, 1200) → "maintain to keep DM"
                points >= 0 && points < 1200 -> listOf(
                    CardSpec(TierType.DM, CardStatus.KEEP_YOUR_STATUS, CardUnlockState.UNLOCKED)
                )
                // DM with points in [1200, …] → next target is DX
                else -> listOf(
                    CardSpec(TierType.DX, CardStatus.NEXT_STATUS, CardUnlockState.NONE)
                )
            }
            // Example: 599 points keeps GO; 600 moves the target to DM.
            TierLevel.GOLD -> when {
                // Gold with points in [0, 600) → "maintain to keep GO"
                points >= 0 && points < 600 -> listOf(
                    CardSpec(TierType.GO, CardStatus.KEEP_YOUR_STATUS, CardUnlockState.UNLOCKED)
                )
                // Gold with points in [600, …] → next target is DM
                else -> listOf(
                    CardSpec(TierType.DM, CardStatus.NEXT_STATUS, CardUnlockState.NONE)
                )
            }
            // Unlike Gold and Diamond, the Silver upgrade card uses UNLOCK_NEXT_STATUS_BENEFITS
            // rather than NEXT_STATUS.
            TierLevel.SILVER -> when {
                // Silver with points in [0, 300) → "maintain to keep SL"
                points >= 0 && points < 300 -> listOf(
                    CardSpec(TierType.SL, CardStatus.KEEP_YOUR_STATUS, CardUnlockState.UNLOCKED)
                )
                // Silver with points in [300, …] → next target is GO
                else -> listOf(
                    CardSpec(TierType.GO, CardStatus.UNLOCK_NEXT_STATUS_BENEFITS, CardUnlockState.NONE)
                )
            }
            TierLevel.GREEN -> listOf(
                // Green shows its own card followed by Silver as the next tier.
                CardSpec(TierType.GR, CardStatus.CURRENT_STATUS, CardUnlockState.UNLOCKED),
                CardSpec(TierType.SL, CardStatus.UNLOCK_NEXT_STATUS_BENEFITS, CardUnlockState.NONE)
            )
        }

        // Content guard: if a required tier's content is missing, block the whole resolver.
        val missingTier = cardSpecs.firstOrNull { it.tierType !in input.availableBenefitTiers }
        // Only the first missing tier in card order is reported, even when several are absent.
        if (missingTier != null) return ResolverResult.BlockedMissingContent(missingTier.tierType)

        return ResolverResult.AltoCards(cardSpecs)
    }

    /** Treat negative or null status points as zero. */
    fun clampMilaNex(milaNex: Int?): Int {
        // Example: null gives 0 and -50 gives 0, so the points >= 0 tests below always hold and
        // only the upper bound decides each branch.
        return (milaNex ?: 0).coerceAtLeast(0)
    }
}

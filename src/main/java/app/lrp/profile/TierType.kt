/*
 * Models membership tiers. The companion turns tier code strings into constants and picks
 * milestone icons, and each constant supplies its drawable IDs, colour, localized name and YTD
 * banner gradients. Most lookups are when-expressions over the constants, and their else branches
 * send IN, and sometimes other tiers, to GR's assets or to a flat white gradient. tierIcon and
 * tierBorderIcon read LrpProfileUtils.isProjectAltoEnabled() on each call, so the icon they return
 * for DM follows the flag at call time. tierColor must be read inside a composition.
 */
package app.lrp.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import rewards.voucher.TierMilestone

/** Membership tier types with their code values, icons and colours. */
enum class TierType(val tierTypeValue: String) {
    GR("GR"), // Green tier
    SL("SL"), // Silver tier
    GO("GO"), // Gold tier
    DM("DM"), // Diamond tier
    IN("IN"),
    DX("DX"), // Diamond Executive tier
    DP("DP"); // Diamond Plus tier

    /**
     * Resource ID per tier; only IN reaches the else branch, and it borrows GR's icon.
     */
    val altoGradientTierIcon: Int get() {
        return when (this) {
            GR -> R.mipmap.ic_cathay_green_alto
            SL -> R.mipmap.ic_cathay_silver_alto
            GO -> R.mipmap.ic_cathay_gold_alto
            DM -> R.mipmap.ic_cathay_diamond_alto
            DX -> R.mipmap.ic_cathay_diamond_exec_alto
            DP -> R.mipmap.ic_cathay_diamond_plus_alto
            else -> R.mipmap.ic_cathay_green_alto
        }
    }

    /**
     * Composable because DesignSystem colours are read from the composition; tiers without a
     * colour, IN among them, get Color.Unspecified.
     */
    val tierColor: Color
        @Composable
        @JvmName("getTierColor")
        get() =
            when (this) {
                GR -> DesignSystem.colors.membershipGreen
                SL -> DesignSystem.colors.membershipSilver
                GO -> DesignSystem.colors.membershipGold
                // DM, DX and DP all resolve to the same diamond colour, so colour alone cannot
                // tell these tiers apart.
                DM -> DesignSystem.colors.membershipDiamond
                DX -> DesignSystem.colors.membershipDiamond
                DP -> DesignSystem.colors.membershipDiamond
                else -> Color.Unspecified
            }

    /**
     * Recomputed on every access: the localized member-tier entry is matched against the
     * constant's name, for example "GO".
     */
    val tierName: String get() {
        return LocalizedStrings.findValueMatching("general.frmProfile.memberTier", name)
    }

    /**
     * Two-stop helper with the start colour at offset 0 and the end colour at 1; only
     * YTDRolloverMainBannerGradient calls it, and the two functions below build the same shape
     * inline.
     */
    private fun horizontalGradient(startColor: Color, endColor: Color) =
        DesignSystem.ArbitraryLinearGradient.fromVararg(
                0f to startColor,
                1f to endColor
            )
            .horizontal

    /**
     * Only GO, DM and DX get a tinted pair; GR, SL, DP and IN fall to the else branch, whose two
     * equal white stops draw a flat fill.
     */
    fun getYTDBottomSectionGradient() =
        when (this) {
            GO ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to DesignSystem.colors.backgroundNeutralWhite,
                    1f to Color(0xFFF6F2EF),
                )
                    .horizontal

            DM ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to DesignSystem.colors.backgroundNeutralLightgray,
                    1f to DesignSystem.colors.backgroundNeutralDarkgray,
                )
                    .horizontal

            DX ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to Color(0xFFFCF9F4),
                    1f to DesignSystem.colors.backgroundNeutralDarkgray,
                )
                    .horizontal

            else ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to DesignSystem.colors.backgroundNeutralWhite,
                    1f to DesignSystem.colors.backgroundNeutralWhite,
                )
                    .horizontal
        }

    /**
     * For GO, DM and DX the two stops are the bottom-section gradient's colours in reverse order;
     * GR and SL get tints here, while DP and IN still get flat white.
     */
    fun getYTDMainBannerGradient() =
        when (this) {
            GR ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to Color(0xFFE8F3F4),
                    1f to Color(0xFFF7FAF8),
                )
                    .horizontal

            SL ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to DesignSystem.colors.backgroundNeutralMediumgray,
                    1f to DesignSystem.colors.backgroundNeutralLightgray,
                )
                    .horizontal

            GO ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to Color(0xFFF6F2EF),
                    1f to DesignSystem.colors.backgroundNeutralWhite,
                )
                    .horizontal

            DM ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to DesignSystem.colors.backgroundNeutralDarkgray,
                    1f to DesignSystem.colors.backgroundNeutralLightgray,
                )
                    .horizontal

            DX ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to DesignSystem.colors.backgroundNeutralDarkgray,
                    1f to Color(0xFFFCF9F4),
                )
                    .horizontal

            else ->
                DesignSystem.ArbitraryLinearGradient.fromVararg(
                    0f to DesignSystem.colors.backgroundNeutralWhite,
                    1f to DesignSystem.colors.backgroundNeutralWhite,
                )
                    .horizontal
        }

    /**
     * A property rather than a function, with colours given as 0–255 RGB channels; DP has its own
     * pair here, so only IN reaches the white fallback.
     */
    val YTDRolloverMainBannerGradient get() =
        when (this) {
            GR -> horizontalGradient(Color(232, 243, 244), Color(247, 250, 248))
            SL -> horizontalGradient(Color(245, 245, 245), Color(249, 249, 249))
            GO -> horizontalGradient(Color(246, 242, 239), Color(255, 255, 255))
            DM -> horizontalGradient(Color(230, 231, 232), Color(249, 249, 249))
            DX -> horizontalGradient(Color(230, 231, 232), Color(252, 249, 244))
            DP -> horizontalGradient(Color(229, 225, 219), Color(245, 241, 235))
            else ->
                horizontalGradient(
                    DesignSystem.colors.backgroundNeutralWhite,
                    DesignSystem.colors.backgroundNeutralWhite,
                )
        }

    /**
     * GR, SL and GO use their plain drawables, the diamond tiers reuse altoGradientTierIcon's
     * mipmaps, and IN delegates to altoGradientTierIcon and so ends at GR's mipmap.
     */
    val ytdCurrentTierIcon: Int get() {
        return when (this) {
            GR -> R.drawable.icon_tier_gr
            SL -> R.drawable.icon_tier_sl
            GO -> R.drawable.icon_tier_go
            DM -> R.mipmap.ic_cathay_diamond_alto
            DX -> R.mipmap.ic_cathay_diamond_exec_alto
            DP -> R.mipmap.ic_cathay_diamond_plus_alto
            else -> altoGradientTierIcon
        }
    }

    fun tierBorderIcon(): Int {
        // The flag is read on every call, and only DM's border follows it; IN falls back to GR's
        // reached icon.
        val isAltoEnabled = LrpProfileUtils.isProjectAltoEnabled()
        return when (this) {
            GR -> R.drawable.icon_tier_gr_reached
            SL -> R.drawable.icon_tier_sl_reached
            GO -> R.drawable.icon_tier_go_reached
            DM ->
                if (isAltoEnabled) R.drawable.icon_tier_dm_reached_v2
                else R.drawable.icon_tier_dm_reached
            DX -> R.drawable.icon_tier_dme_reached
            DP -> R.drawable.icon_tier_dmp_border
            else -> R.drawable.icon_tier_gr_reached
        }
    }

    fun tierIcon(): Int {
        // Same rule as tierBorderIcon: only DM switches, to its v2 icon, when the flag is on, and
        // IN gets GR's icon.
        val isAltoEnabled = LrpProfileUtils.isProjectAltoEnabled()
        return when (this) {
            GR -> R.drawable.icon_tier_gr
            SL -> R.drawable.icon_tier_sl
            GO -> R.drawable.icon_tier_go
            DM -> if (isAltoEnabled) R.drawable.ic_member_tier_dm_v2 else R.drawable.icon_tier_dm
            DX -> R.drawable.ic_member_tier_dmx
            DP -> R.drawable.icon_tier_dmplus
            else -> R.drawable.icon_tier_gr
        }
    }

    companion object {
        /**
         * "DMP" and "DM+" are aliases for DP; any other string must equal a tierTypeValue exactly,
         * so "go" and null both return null.
         */
        fun fromTierTypeValue(tierTypeStr: String?): TierType? {
            return when (tierTypeStr) {
                "DP",
                "DMP",
                "DM+" -> DP

                else -> entries.find { it.tierTypeValue == tierTypeStr }
            }
        }

        /**
         * Compares milaNex with the milestone's numeric value, then either returns the generic
         * reached icon or resolves a key through getMilestoneIconForKey.
         */
        fun getMilestoneIcon(tierMilestone: TierMilestone, milaNex: Int): Int {
            // Example: value "50000" with milaNex 60000 is reached; with 40000 it is not.
            val value = tierMilestone.value.toIntOrNull() ?: 0
            // A missing or non-numeric value counts as 0, so any milaNex of 0 or more marks it
            // reached, but the shortcut below needs a value above 0.
            val isMilestoneReached = milaNex >= value

            // A reached milestone with an icon type, or with a tier icon but no tier code, uses the generic reached icon
            if (value > 0 && isMilestoneReached) {
                if (
                    !tierMilestone.iconType1.isNullOrEmpty() ||
                        (tierMilestone.tierIcon && tierMilestone.tierIconCode1.isNullOrEmpty())
                ) {
                    return R.drawable.ic_milestone_reached
                }
            }
            // Tier milestones are keyed on tierIconCode1 and others on iconType1; for example, a
            // reached tier milestone with code "GO" and no iconType1 skips the shortcut and gets
            // icon_tier_go_reached.
            val iconType = if (tierMilestone.tierIcon) tierMilestone.tierIconCode1 else tierMilestone.iconType1

            return getMilestoneIconForKey(iconType, isMilestoneReached)
        }

        /**
         * Suffixed keys share their base tier's icons, and "discount", "gift" and "voucher" ignore
         * isReached. An unreached DM always gets the v2 icon without the flag check that tierIcon
         * makes. DP and any unknown or null key return 0, which Android never assigns to a
         * resource.
         */
        fun getMilestoneIconForKey(key: String?, isReached: Boolean): Int {
            return when (key) {
                "GR" ->
                    if (isReached) R.drawable.icon_tier_gr_reached
                    else R.drawable.icon_tier_gr
                "SL",
                "SL_renewal" ->
                    if (isReached) R.drawable.icon_tier_sl_reached
                    else R.drawable.icon_tier_sl
                "GO",
                "GO_upgrade",
                "GO_renewal" ->
                    if (isReached) R.drawable.icon_tier_go_reached
                    else R.drawable.icon_tier_go
                "DM",
                "DM_upgrade",
                "DM_renewal" ->
                    if (isReached) R.drawable.icon_tier_dm_reached
                    else R.drawable.ic_member_tier_dm_v2
                "DX",
                "DX_renewal" ->
                    if (isReached) R.drawable.icon_tier_dme_reached
                    else R.drawable.ic_member_tier_dmx
                "discount" -> R.drawable.icon_tier_discount
                "lounge" ->
                    if (isReached) R.drawable.icon_tier_lounge_reached
                    else R.drawable.icon_tier_lounge
                "earn_miles" ->
                    if (isReached) R.drawable.icon_tier_earn_miles_reached
                    else R.drawable.icon_tier_earn_miles
                "gift" -> R.drawable.icon_tier_gift
                "voucher" -> R.drawable.icon_tier_voucher
                else -> 0
            }
        }
    }
}

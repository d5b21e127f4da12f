/*
 * Holds the inputs for the year-to-date rollover progress bar and derives tier-specific colours,
 * icons, gradients and names from currentTier and nextTier. progressColor and
 * rolloverProgressColor have Composable getters, so they can only be read during composition. The
 * companion's isSupportedTier lets callers check a tier before building this state.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.jallenex.cxmobile.lrp_profile_aos.R
import app.lrp.profile.TierType

data class YTDRolloverProgressBarState(
    val currentTier: TierType,
    val nextTier: TierType?,
    val totalMilaNexText: String,
    val progress: Double,
    val ytdNextTierRemainingSP: Int,
    val rolloverInfo: RolloverState?,
) {
    val tierBorderIcon: Int get() = currentTier.tierBorderIcon()

    @get:Composable
    val progressColor: Color
        get() = if (currentTier == TierType.DX) {
            colorResource(R.color.member_dashboard_diamond_exec_tier_progress)
        } else {
            currentTier.tierColor
        }

    @get:Composable
    val rolloverProgressColor: Color
        get() = currentTier.tierColor.copy(alpha = 0.2f)

    /**
     * Both conditions are required: DX with a non-null nextTier is not treated as top tier.
     */
    val isTopTier get() = currentTier == TierType.DX && nextTier == null

    val mainBannerGradient get() = currentTier.YTDRolloverMainBannerGradient

    val currentTierIcon get() = currentTier.ytdCurrentTierIcon

    /** The secured-status box uses the tier's bottom-section gradient and its current-tier icon. */
    val securedStatusBackgroundBrush get() = currentTier.getYTDBottomSectionGradient()
    val securedStatusIcon get() = currentTier.ytdCurrentTierIcon
    val nextTierIcon get() = nextTier?.ytdCurrentTierIcon

    val currentTierName get() = currentTier.tierName
    /**
     * Gives an empty string when there is no next tier, so callers always get a non-null name.
     */
    val nextTierName get() = nextTier?.tierName.orEmpty()

    companion object {
        // Null and any tier outside these six values return false.
        fun isSupportedTier(tier: TierType?) = when (tier) {
            TierType.GR,
            TierType.SL,
            TierType.GO,
            TierType.DM,
            TierType.DX,
            TierType.DP,
            -> true

            else -> false
        }
    }
}

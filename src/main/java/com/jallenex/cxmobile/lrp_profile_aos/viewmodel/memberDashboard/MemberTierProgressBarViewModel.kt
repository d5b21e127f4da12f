/*
 * Holds the member tier progress bar state: points balance, target points, milestones and tier.
 * updateTier is the entry point. It takes a profile and sets the tier and balance, then the
 * target, milestones, bottom text, renewal tag and icon, in that order. The getters below are
 * derived on each read from that shared state.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.lrp.profile.TierType
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.alto.MemberTierMilestone
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import java.time.LocalDate

class MemberTierProgressBarViewModel(application: Application) : BaseProfileViewModel(application) {
    var currentPoint = 0f
    var targetPoint = 300f
        private set
    var milesStones = listOf<MemberTierMilestone>()
    var currentTier = TierType.SL
        private set

    var isRenewalTagVisible = mutableStateOf(false)
        private set
    /**
     * The initial text uses the defaults: 300 − 0 gives a bolded 300. With milesStones still
     * empty, displayTier falls back to SL. updateTier replaces this text with server content.
     */
    var barBottomText = mutableStateOf(LocalizedStrings.getLocalizedString("profile.milaNexSection.message.milaNexShortfall")
        .replace("{{milaNexShortfall}}","<b>${(targetPoint - currentPoint).toInt()}</b>")
        .replace("{{membershipTier}}", displayTier.tierName))
        private set
    /**
     * Holds a drawable resource id, and stays 0 until updateTier runs.
     */
    val targetIcon = mutableStateOf(0)

    // get next tier milestone
    val lastMilestone: MemberTierMilestone?
        get() = milesStones.lastOrNull()

    /**
     * Uses the last milestone's tier whenever milestones exist. Because buildMilestones maps
     * unknown codes to GR, any non-empty list decides this tier.
     */
    val displayTier: TierType
        get() {
            val lastMilestoneTier = lastMilestone?.tierIconCode
            return if (lastMilestoneTier != null) {
                lastMilestoneTier
            } else {
                currentTier
            }
        }


    /**
     * The DM icon depends on the alto flag. Any tier not listed gets the green icon.
     */
    val tierIconRes: Int
        get() = when (displayTier) {
            TierType.DP -> R.drawable.icon_tier_dmplus
            TierType.DM -> {
                if(LrpProfileUtils.isProjectAltoEnabled()){
                    R.drawable.ic_member_tier_dm_v2
                }else{
                    R.drawable.icon_tier_dm
                }
            }
            TierType.DX -> R.drawable.ic_member_tier_dmx
            TierType.GO -> R.drawable.icon_tier_go
            TierType.SL -> R.drawable.icon_tier_sl
            else -> R.drawable.icon_tier_gr
        }

    /**
     * This is keyed on currentTier, unlike the icon, which uses displayTier. It is composable
     * because colorResource needs a composition.
     */
    @Composable
    fun getProgressBarColor(): Color {
        return when(currentTier){
            TierType.DP -> DesignSystem.colors.membershipDiamondplus
            TierType.DM -> DesignSystem.colors.membershipDiamond
            TierType.DX -> colorResource(R.color.member_dashboard_diamond_exec_tier_progress)
            TierType.GO -> DesignSystem.colors.membershipGold
            TierType.SL -> DesignSystem.colors.membershipSilver
            TierType.GR -> DesignSystem.colors.membershipGreen
            else -> Color.Unspecified
        }
    }

    /**
     * For example, 150 of 300 gives 0.5 and 400 of 300 clamps to 1. A target of 0, such as a
     * missing API value, gives 0 instead of a division by zero.
     */
    val progressFraction: Float
        get() = if (targetPoint > 0) (currentPoint / targetPoint).coerceIn(0f, 1f) else 0f

    /**
     * The "bookable upgrades" match overrides the renewal match. Both checks are case-sensitive,
     * and a null label gets the lounge passes icon.
     */
    fun getProgressBarIcon(label: String?): Int {
        val progressBarIcon = if (label?.contains("renewal") == true) {
            R.drawable.ic_member_tier_progress_bar_renewal
        } else {
            R.drawable.ic_member_tier_progress_bar_lounge_passes
        }
        
        return if (label?.contains("bookable upgrades") == true) {
            R.drawable.ic_member_tier_progress_bar_bookable_upgrade
        } else {
            progressBarIcon
        }
    }

    /**
     * Without alto, only entries flagged as tier icons are kept; with alto, every entry is kept. A
     * null point becomes "0", an unknown tier code becomes GR, and a missing map gives an empty
     * list.
     */
    fun buildMilestones(profile: Profile): List<MemberTierMilestone> {

        val map = profile.customerRecord?.account?.clubPointsMap

        val filteredMap = if (!LrpProfileUtils.isProjectAltoEnabled()) {
            map?.filter {
                it.tierIcon == true
            }
        }else{
            map
        }

        return filteredMap?.map {
            MemberTierMilestone(
                value = it.point?.toString() ?: "0",
                label = it.message,
                tierIcon = it.tierIcon ?: false,
                tierIconCode = TierType.fromTierTypeValue(it.tierIconCode) ?: TierType.GR
            )
        } ?: emptyList()
    }


    /**
     * Determines the correct progress bar target point based on tier:
     *
     * - For diamond (DM) member with < 1200 points,
     *   use the point from the `tierIcon == true` and `label contains "renewal"`
     *   milestone.
     *
     *
     * - or if switch to alto then use the point from the API
     *   `profile.customerRecord?.account?.mpoClubPts?.mpoClubPtsNextTier`
     *
     * - For other tier, use the same point from that API.
     *
     * @param profile The current user profile data from API

     */

    private fun updateTargetPoint(profile: Profile) {
        // Default target point from API
        val defaultNextTierPoint =
            profile.customerRecord?.account?.mpoClubPts?.mpoClubPtsNextTier?.toFloat() ?: 0f

        // If alto feature, just use the default target point
        if (LrpProfileUtils.isProjectAltoEnabled()) {
            targetPoint = defaultNextTierPoint
            return
        }
        when {
            //For DM member with < 1200 points，use the point from tier icon renewal
            currentTier == TierType.DM && currentPoint < 1200f -> {
                // Unlike getProgressBarIcon, the label is lowercased here. For example, DM at 900
                // points with a renewal milestone at 1200 gives a target of 1200. With no match,
                // control falls through to the default.
                buildMilestones(profile)
                    .firstOrNull {
                        it.tierIcon == true && it.label?.lowercase()?.contains("renewal") == true
                    }
                    ?.let { renewalMilestone ->
                        targetPoint = renewalMilestone.value?.toFloat() ?: 0f
                        // This non-local return leaves updateTargetPoint from inside the inline
                        // let, so the fallback below is skipped.
                        return
                    }
            }
        }
        // Default fallback for other cases
        targetPoint = defaultNextTierPoint
    }


    /**
     * A null profile leaves all state unchanged.
     */
    fun updateTier(profile: Profile?, tierType: TierType) {
        profile?.let {
            currentTier = tierType
            // The balance must be set before updateTargetPoint, because that method reads
            // currentPoint and currentTier.
            currentPoint = profile.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance?.toFloat() ?: 0f
            updateTargetPoint(profile)
            val allMilestones = buildMilestones(profile)

            // This takes the first milestone whose integer value exceeds the balance, otherwise
            // the last one. For example, a balance of 500 with milestones at 300 and 800 picks
            // 800. Non-integer values count as 0.
            val nextMilestone = allMilestones.firstOrNull {
                (it.value?.toIntOrNull() ?: 0) > currentPoint
            } ?: allMilestones.lastOrNull()
        
            milesStones = allMilestones

            // The server text has {{Points}} replaced by the bolded points difference. Missing
            // content gives an empty string.
            barBottomText.value = profile.customerRecord?.account?.pointsDifferenceContent?.replace("{{Points}}","<b>${profile.customerRecord?.account?.pointsDifference ?: "0"}</b>") ?: ""

            // The tag is visible only when the next milestone's label contains "renewal"
            // (case-sensitive) and the balance is still below that milestone's value.
            isRenewalTagVisible.value = nextMilestone.let {
                it?.label?.contains("renewal") == true &&
                        currentPoint < (it.value?.toFloatOrNull() ?: 0f)
            } ?: false

            // This must run after isRenewalTagVisible is set, because displayIconRes reads it.
            targetIcon.value = displayIconRes
        }
    }

    /**
     * When the renewal tag shows, the gradient icon comes from currentTier. Otherwise tierIconRes
     * is used, which follows displayTier.
     */
    val displayIconRes : Int
        get() = if (isRenewalTagVisible.value) {
            currentTier.altoGradientTierIcon                        }
            else { tierIconRes
        }


    companion object {
        /**
         * A date in month 1 of year Y gives Y, while any later month of Y gives Y + 1.
         */
        fun seasonYear(date: LocalDate = LocalDate.now()): String {
            return if (date.monthValue == 1) {
                date.year
            } else {
                date.year + 1
            }.toString()
        }
    }
}

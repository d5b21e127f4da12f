/*
 * Gathers reward lists, optional year-end and completeness states, an error message and loading,
 * empty and error flags; every property has a default, so a no-argument instance starts empty and
 * not loading.
 */
package rewards.voucher

import com.jallenex.cxmobile.lrp_profile_aos.model.Rewards

/**
 * Data class copy() is shallow, so a copy shares these same ArrayList instances with the original.
 */
data class ProfileViewState (
        var rewards:ArrayList<Rewards> = ArrayList(),
        var filteredRewards:ArrayList<Rewards> = ArrayList(),
        var lionRockPasses:ArrayList<Rewards> = ArrayList(),
        var businessPlusPasses:ArrayList<Rewards> = ArrayList(),
        var yearEndState: YearEndState? = null,
        var completenessState: MemberProfileCompletenessState? = null,
        var errorMessage:String? = null,
        var isLoading:Boolean = false,
        var isRewardsLoading:Boolean = false,
        var isRewardsEmpty:Boolean = false,
        var hasRewardsLoadError:Boolean = false,
        var isRewardsArchiveEnabled:Boolean = false
        )

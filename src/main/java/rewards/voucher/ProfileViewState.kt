package rewards.voucher

import com.jallenex.cxmobile.lrp_profile_aos.model.Rewards

/**
 * Each default ArrayList is created anew per construction, but copy() shares the same list
 * objects, so changing a copy's list also changes the original's. All loading and error flags
 * start false.
 */
data class ProfileViewState (
        var items:ArrayList<Rewards> = ArrayList(),
        var itemsBenefits:ArrayList<Rewards> = ArrayList(),
        var itemsCreditCard:ArrayList<Rewards> = ArrayList(),
        var itemsBusinessPlus:ArrayList<Rewards> = ArrayList(),
        var yearEndState: YearEndState? = null,
        var inCompleteProfileBannerState: MemberProfileCompletenessState? = null,
        var messageText:String? = null,
        var isBenefitsLoading:Boolean = false,
        var isLionRockLoading:Boolean = false,
        var isLionRockHasError:Boolean = false,
        var hasError:Boolean = false,
        var isShowRewardsAndBenefit:Boolean = false
        )

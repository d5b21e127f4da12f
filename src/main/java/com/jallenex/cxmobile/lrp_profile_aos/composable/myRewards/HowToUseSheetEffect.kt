/*
 * Reads the flag once per call, then opens the how-to-use bottom sheet and records the click only
 * when the flag is true and the view model has tooltip steps.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.compose.runtime.State
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsViewModel
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

internal suspend fun HowToUseSheetEffect(
    viewModel: MyRewardsViewModel,
    layoutProp: CXBottomSheetLayoutContentProp,
    showHowToUseBottomSheet: State<Boolean>
) {
    if (showHowToUseBottomSheet.value) {
        if (viewModel.howToUseTooltipSteps.isNotEmpty()) {
            layoutProp.showBottomSheet()
            viewModel.trackHowToUseClick()
        }
    }
}

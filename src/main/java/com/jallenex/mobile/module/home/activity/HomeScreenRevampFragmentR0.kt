/*
 * Reacts to the current banner state. ERROR shows the loading toast, and both ERROR and HIDE end
 * refreshing and clear the first-load flag.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.State
import com.jallenex.mobile.module.home.viewModel.BannerState
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

internal suspend fun HomeScreenRevampFragment.handleLoadingSnackBar(
    bannerState: State<BannerState>,
    controller: LumiToastView.Controller
) {
    // The state is read once per call, and any value other than ERROR or HIDE changes nothing.
    when (bannerState.value) {
        BannerState.ERROR -> {
            controller.show(content = HomeScreenRevampComposables.loadingToastLambda)
            // Both branches reset these same two flags, so refreshing stops whether the banner
            // failed or was hidden.
            homeViewModel.isRefreshing.value = false
            homeViewModel.setFirstLoad(false)
        }
        BannerState.HIDE -> {
            homeViewModel.isRefreshing.value = false
            homeViewModel.setFirstLoad(false)
        }
        else -> {}
    }
}

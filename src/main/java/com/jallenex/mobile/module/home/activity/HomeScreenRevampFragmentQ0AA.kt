/*
 * Collects opt-in state updates and asks the home view model to refresh home data each time a
 * Success status arrives.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager.CpcOptInState
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager.CpcOptInState.CpcOptInStatus
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenRevampFragmentQ0AA(private val fragment: HomeScreenRevampFragment) : FlowCollector<CpcOptInState> {
    override suspend fun emit(value: CpcOptInState) {
        // Other statuses are ignored. requireContext throws if the fragment is detached when a
        // success arrives.
        if (value.status == CpcOptInStatus.Success) fragment.homeViewModel.refreshHomeData(
            fragment.requireContext()
        )
    }
}

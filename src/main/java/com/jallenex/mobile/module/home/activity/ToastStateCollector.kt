/*
 * Passes each opt-in state from the collected flow straight to the fragment's
 * updateToastPromotionState, unchanged and in the order it arrives.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager
import kotlinx.coroutines.flow.FlowCollector

class ToastStateCollector(
private val fragment: MainContainerFragment,
) : FlowCollector<CpcNotificationOptInManager.CpcOptInState> {
    override suspend fun emit(value: CpcNotificationOptInManager.CpcOptInState) {
        fragment.updateToastPromotionState(value)
    }
}

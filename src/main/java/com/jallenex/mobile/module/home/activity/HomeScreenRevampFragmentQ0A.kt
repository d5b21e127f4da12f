package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager

// Refreshes the home data each time a CPC opt-in update succeeds; the event flow never completes.
internal suspend fun HomeScreenRevampFragment.collectNotificationState() {
    // Suspends for as long as the collecting scope stays active.
    CpcNotificationOptInManager.promotionCpcStatusUpdateEvent.collect(
        HomeScreenRevampFragmentQ0AA(
            this
        )
    )
}

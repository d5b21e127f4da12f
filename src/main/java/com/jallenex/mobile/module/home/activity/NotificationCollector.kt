/*
 * Suspends while collecting promotionCpcStatusUpdateEvent, handing each emitted value to a
 * ToastStateCollector bound to the fragment.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager

internal class NotificationCollector(private val fragment: MainContainerFragment) {
    suspend fun collect() {
        CpcNotificationOptInManager.promotionCpcStatusUpdateEvent.collect(ToastStateCollector(fragment))
    }
}

/*
 * Suspends while collecting the opt-in manager's dialog event, passing each emission to
 * NotificationStateCollector until the coroutine is cancelled.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager

suspend fun ProfileTabInitEffect(fragment: MainContainerFragment) {
    CpcNotificationOptInManager.showGoToDeviceNotificationDialogEvent
            .collect(NotificationStateCollector(fragment))
}

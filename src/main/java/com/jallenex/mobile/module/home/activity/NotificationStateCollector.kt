/*
 * Sets the fragment's showGotoDeviceNotificationDialog flag to true on every emission and never
 * clears it.
 */
package com.jallenex.mobile.module.home.activity

import kotlinx.coroutines.flow.FlowCollector

class NotificationStateCollector(private val fragment: MainContainerFragment)
    : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.showGotoDeviceNotificationDialog.value = true
    }
}

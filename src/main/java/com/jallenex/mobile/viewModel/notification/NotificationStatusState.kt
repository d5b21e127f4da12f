/*
 * Snapshot of notification settings: an optional message type that defaults to null, plus toggle
 * and flight states.
 */
package com.jallenex.mobile.viewModel.notification

data class NotificationStatusState(
    val messageType: NotificationSettingMessageType? = null,
    val marketingToggleStatus: MarketingToggleStatus,
    val flightNotificationState: FlightNotificationState
)

package com.jallenex.mobile.viewModel.notification

data class NotificationStatusState(
    val notificationSettingMessageType: NotificationSettingMessageType? = null,
    val marketingNotificationToggleStatus: MarketingToggleStatus,
    val flightNotificationState: FlightNotificationState
)

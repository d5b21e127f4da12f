/*
 * Two-value on/off state for flight notifications, held in NotificationStatusState.
 */
package com.jallenex.mobile.viewModel.notification

enum class FlightNotificationState { On, Off }

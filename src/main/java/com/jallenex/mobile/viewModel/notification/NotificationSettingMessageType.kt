/*
 * Kinds of notification-settings message, of which NotificationStatusState holds at most one.
 */
package com.jallenex.mobile.viewModel.notification

enum class NotificationSettingMessageType {
    ShowSignInUpMessage,
    ShowUnder18Message,
    ShowDoNotContactMessage,
    ShowDeviceSettingMessage,
    ShowPasskeyCreationMessage
}

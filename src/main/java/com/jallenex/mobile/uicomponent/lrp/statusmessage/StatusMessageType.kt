package com.jallenex.mobile.uicomponent.lrp.statusmessage

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.jallenex.mobile.uicomponent.R

/**
 * Kind of a status message: decides the banner's background colour and its leading icon
 * (see [CxLrpSnackbar.setPromptThemBackground]).
 */
enum class StatusMessageType(@ColorRes val backgroundColor: Int, @DrawableRes val icon: Int) {
    SUCCESS(R.color.status_message_success, R.drawable.icon_status_message_success),
    ERROR(R.color.status_message_error, R.drawable.icon_status_message_error),
    WARNING(R.color.status_message_warning, R.drawable.icon_status_message_warning),
    REMINDER(R.color.status_message_other, R.drawable.icon_status_message_reminder),
    INFORMATION(R.color.status_message_other, R.drawable.icon_status_message_information)
}

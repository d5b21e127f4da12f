/*
 * Shows a notification card with the localized max-passkeys reminder, read from the current
 * LocalAcmc.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.jetpackCompose.NotificationCard

import localization.LocalAcmc

@Composable
fun MaxReachedNotice() {
    NotificationCard(LocalAcmc.current.getString("ccsi.passkeyManagement.reminder.maxPasskeys"))
}

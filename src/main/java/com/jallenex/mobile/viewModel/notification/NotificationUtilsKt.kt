/*
 * Extension functions that let a view model or any Context check whether the app's notifications
 * are enabled and open the system notification settings screen for the app. The view model
 * variants resolve the application context and delegate to the Context versions.
 */
package com.jallenex.mobile.viewModel.notification

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.jallenex.mobile.handlers.NotificationSubscriptionManager

fun AndroidViewModel.isViewModelNotificationEnabled(): Boolean {
    // The application context is used, so the check does not depend on a particular activity.
    val context = getApplication<Application>().applicationContext
    return context.isNotificationEnabled()
}

// Check if notification is enabled
fun Context.isNotificationEnabled(): Boolean = NotificationSubscriptionManager(this).isNotificationEnabled()

// Open notification setting
fun Context.openAppNotificationSettings() {
    val intent = Intent()
    try {
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // The package name goes under two keys, and the uid is added too, so settings screens that
        // read either set of extras can find this app.
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        // Needed because this may be called with the application context, and starting an activity
        // from a non-activity context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
        // Fallback if the above fails
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The same intent object is reused, so the extras from the first attempt stay attached.
        // Only the action and data change for the app details screen.
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

fun AndroidViewModel.openViewModelNotificationSettings() {
    val context = getApplication<Application>().applicationContext
    context.openAppNotificationSettings()
}

package com.jallenex.mobile.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package URI is what points the details screen at this app rather than a generic
        // list.
        data = Uri.fromParts("package", this@openAppSettings.packageName, null)
        // Needed because the receiver may be a non-Activity context such as the application.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 *
 * @param settingsAction The specific Intent action for the settings screen
 * (e.g., Settings.ACTION_LOCATION_SOURCE_SETTINGS); null opens the app details screen.
 */
fun Context.openAppSettingsForAction(settingsAction: String?) {
    val intent = Intent(
        settingsAction ?: Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    ).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The notification settings screen reads the package from EXTRA_APP_PACKAGE, while the
        // other screens may take it as a package URI; screens that declare no data open without it.
        if (settingsAction == Settings.ACTION_APP_NOTIFICATION_SETTINGS) {
            putExtra(Settings.EXTRA_APP_PACKAGE, this@openAppSettingsForAction.packageName)
        } else {
            data = Uri.fromParts("package", this@openAppSettingsForAction.packageName, null)
        }
    }
    try {
        // Some devices lack the requested screen; in that case, or if starting it throws, the app
        // details screen is opened instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else if (intent.data != null && intent.setData(null).resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            openAppSettings()
        }
    } catch (e: Exception) {
        openAppSettings()
    }
}

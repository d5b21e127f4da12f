/*
 * Builds the tap action for push notifications: a PendingIntent that restarts the app at the
 * splash screen in a fresh task, carrying the PushMessage under KEY_PUSH_MESSAGE.
 */
package com.jallenex.mobile.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.jallenex.mobile.activities.SplashScreenActivity
import com.jallenex.mobile.model.PushMessage

fun createPendingIntent(context: Context, pushMessage: PushMessage): PendingIntent {
    return context.buildSplashPendingIntent(pushMessage)
}

fun Context.buildSplashPendingIntent(
    pushMessage: PushMessage,
): PendingIntent {
    val myIntent = Intent(applicationContext, SplashScreenActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra(MarketingCloudHelper.KEY_PUSH_MESSAGE, pushMessage)
    }
    // The new Intent's hashCode serves as the request code, so separate notifications normally get
    // separate PendingIntents instead of overwriting each other's extras.
    return PendingIntent.getActivity(
        applicationContext,
        myIntent.hashCode(),
        myIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
}

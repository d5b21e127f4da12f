package com.jallenex.mobile.utils

import android.content.Context
import android.content.Intent
import com.jallenex.mobile.activities.SplashScreenActivity
import com.jallenex.mobile.model.PushMessage
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * Turns a tapped Marketing Cloud notification into the intent that opens the app: the splash
 * screen with the push message attached, as the notification's own content intent
 * (buildSplashPendingIntent) does.
 */
class DeepLinkRouter private constructor() {

    fun createIntent(context: Context, notificationMessage: NotificationMessage?): Intent =
        Intent(context, SplashScreenActivity::class.java).apply {
            notificationMessage?.let {
                putExtra(
                    MarketingCloudHelper.KEY_PUSH_MESSAGE,
                    PushMessage.fromNotificationMessage(it).apply { isFromBackground = true },
                )
            }
        }

    companion object {
        @JvmStatic
        val instance: DeepLinkRouter by lazy { DeepLinkRouter() }
    }
}

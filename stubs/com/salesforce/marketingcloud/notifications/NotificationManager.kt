// Stand-in for Salesforce Marketing Cloud's NotificationManager (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls. It keeps whether
// the SDK shows notifications and builds them for push messages.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

class NotificationManager internal constructor() {
    @Volatile
    private var enabled = true

    fun enableNotifications() {
        enabled = true
    }

    fun areNotificationsEnabled(): Boolean = enabled

    /** Makes the Builder of a message's notification. */
    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
    }

    companion object {
        const val EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE"

        /** A notification with the message's title (or the app's name) and alert. */
        @JvmStatic
        fun getDefaultNotificationBuilder(
            context: Context,
            notificationMessage: NotificationMessage,
            channelId: String,
            smallIconResId: Int,
        ): NotificationCompat.Builder {
            val title = notificationMessage.payload()?.get("title")
                ?: context.applicationInfo.loadLabel(context.packageManager).toString()
            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(notificationMessage.alert())
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage.alert()))
                .setAutoCancel(true)
        }

        /**
         * The SDK routes the tap through its own open tracking before firing [pendingIntent]; with
         * no Marketing Cloud analytics here, the tap fires [pendingIntent] itself.
         */
        @JvmStatic
        fun redirectIntentForAnalytics(
            context: Context,
            pendingIntent: PendingIntent?,
            notificationMessage: NotificationMessage,
            autoCancel: Boolean,
        ): PendingIntent? = pendingIntent

        /** The message put into the Intent under [EXTRA_MESSAGE], or null. */
        @JvmStatic
        fun extractMessage(intent: Intent?): NotificationMessage? =
            intent?.getParcelableExtra(EXTRA_MESSAGE)
    }
}

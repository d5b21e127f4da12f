// Stand-in for Salesforce Marketing Cloud's PushMessageManager (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls. It keeps the
// push token and whether push is on, and shows Marketing Cloud pushes as notifications.
package com.salesforce.marketingcloud.messages.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.Logger
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import org.json.JSONObject

class PushMessageManager internal constructor(
    private val context: Context,
    private val config: MarketingCloudConfig,
    private val notificationManager: NotificationManager,
) {
    @Volatile
    private var token: String? = null

    val pushToken: String?
        get() = token

    @Volatile
    var isPushEnabled: Boolean = true
        private set

    val pushDebugInfo: JSONObject
        get() = JSONObject()
            .put("pushEnabled", isPushEnabled)
            .put("hasToken", pushToken != null)
            .put("senderId", config.senderId ?: JSONObject.NULL)

    fun setPushToken(token: String) {
        this.token = token
    }

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    /**
     * Takes a Marketing Cloud push: when push and notifications are on, it is shown with the app's
     * notification builder (or the default one). Returns whether the message was a Marketing Cloud
     * push that was handled.
     */
    fun handleMessage(remoteMessage: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(remoteMessage) || !isPushEnabled) return false
        if (!notificationManager.areNotificationsEnabled()) return true
        val message = NotificationMessage.fromPushData(remoteMessage.data)
        val builder = config.notificationCustomizationOptions?.notificationBuilder
            ?.setupNotificationBuilder(context, message)
            ?: NotificationManager.getDefaultNotificationBuilder(
                context, message, DEFAULT_CHANNEL, context.applicationInfo.icon,
            )
        try {
            NotificationManagerCompat.from(context).notify(message.id().hashCode(), builder.build())
        } catch (e: SecurityException) {
            Logger.e(TAG, e, "Posting the notification for message %s was refused", message.id())
        }
        return true
    }

    companion object {
        private val TAG = Logger.tag(PushMessageManager::class.java)
        private const val DEFAULT_CHANNEL = "com.marketingcloud.default.channel"

        /** A Marketing Cloud push carries "_sid" = "SFMC" in its data. */
        @JvmStatic
        fun isMarketingCloudPush(remoteMessage: RemoteMessage?): Boolean =
            remoteMessage != null && remoteMessage.data["_sid"] == "SFMC"
    }
}

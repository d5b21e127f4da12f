// Stand-in for Salesforce Marketing Cloud's MarketingCloudSdk (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls. It is the push
// module that SFMCSdk.configure builds; it keeps push, registration, notification and region
// settings on this device (there is no Marketing Cloud server to register with).
package com.salesforce.marketingcloud

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.salesforce.marketingcloud.messages.RegionMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import org.json.JSONObject

class MarketingCloudSdk private constructor(
    context: Context,
    val marketingCloudConfig: MarketingCloudConfig,
) : PushModuleInterface {

    override val notificationManager: NotificationManager = NotificationManager()
    override val pushMessageManager: PushMessageManager =
        PushMessageManager(context, marketingCloudConfig, notificationManager)
    override val registrationManager: RegistrationManager = RegistrationManager(context)
    val regionMessageManager: RegionMessageManager =
        RegionMessageManager(marketingCloudConfig.geofencingEnabled)

    override val state: JSONObject
        get() = JSONObject()
            .put("applicationId", marketingCloudConfig.applicationId)
            .put("deviceId", registrationManager.deviceId)
            .put("contactKey", registrationManager.contactKey ?: JSONObject.NULL)
            .put("pushEnabled", pushMessageManager.isPushEnabled)
            .put("notificationsEnabled", notificationManager.areNotificationsEnabled())
            .put("geofenceMessagingEnabled", regionMessageManager.isGeofenceMessagingEnabled)

    fun getSdkState(): JSONObject = state

    /** Called with the SDK once it is initialized. */
    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val waiting = ArrayList<WhenReadyListener>()

        @Volatile
        private var instance: MarketingCloudSdk? = null

        internal fun init(context: Context, config: MarketingCloudConfig): MarketingCloudSdk {
            val sdk = MarketingCloudSdk(context, config)
            val ready = synchronized(waiting) {
                instance = sdk
                ArrayList(waiting).also { waiting.clear() }
            }
            ready.forEach { listener -> mainHandler.post { listener.ready(sdk) } }
            return sdk
        }

        @JvmStatic
        fun isReady(): Boolean = instance != null

        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) {
            val sdk = synchronized(waiting) {
                instance ?: run {
                    waiting.add(listener)
                    null
                }
            } ?: return
            mainHandler.post { listener.ready(sdk) }
        }

        /** Lowest android.util.Log priority that is logged. */
        @JvmStatic
        fun setLogLevel(level: Int) {
            Logger.logLevel = level
        }

        @JvmStatic
        fun setLogListener(listener: MCLogListener?) {
            Logger.listener = listener
        }
    }
}

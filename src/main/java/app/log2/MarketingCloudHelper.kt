package app.log2

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import app.di2.CoreComponentLocator

/**
 * A helper class to manage interactions with the Salesforce Marketing Cloud SDK.
 */
open class MarketingCloudHelper {

    /**
     * What triggered a subscription status update.
     * @property actionString the value reported under `triggerBy`
     */
    enum class TriggerType(val actionString: String) {
        TriggerBySplash("Splash"),
        TriggerBySignIn("Sign-in"),
        TriggerBySignOut("Sign-out"),
        TriggerByLocaleChange("Locale change"),
        TriggerByTokenUpdate("Token update"),
        TriggerBySettingPageToggleOn("Setting page toggle on"),
        TriggerBySettingPageToggleOff("Setting page toggle off")
    }


    companion object {
        const val ACTION_OPT_IN = "Opt-in"
        const val ACTION_OPT_OUT = "Opt-out"

        /**
         * Custom Attributes
         */
        const val CUSTOM_ATTRIBUTE_MEMBER_ID = "Member ID"
        const val CUSTOM_ATTRIBUTE_LOCALE = "Locale"
        const val CUSTOM_ATTRIBUTE_ADVERTISING_ID = "Advertising ID"

        /**
         * Built once on first access; SYNCHRONIZED means concurrent first callers share one
         * instance, and injection runs before any of them sees it. If no core component is
         * available, injection is skipped and context and sendLoggerFunc stay unset.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {
            MarketingCloudHelper().apply {
                CoreComponentLocator.getCoreComponent()?.injectMarketingCloudManager(this)
            }
        })
    }

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private val TAG = this::class.java.simpleName

    data class MCValues(
        val eventName: String,
        val memberID: String,
        val memberContactKey: String,
        val pushToken: String,
        val locale: String,
        val pushEnable: Boolean,
        val deviceID: String,
        val deviceNotificationEnabled: Boolean
    )

    /**
     * Must be assigned before buildMcValues or buildStatusJson run, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Receives an event name and its payload; updateSubscriptionStatus calls it with the status
     * JSON whenever triggerBy is non-null, so it must be set before then.
     */
    lateinit var sendLoggerFunc: (eventName: String, attributes: Any?) -> Unit

    /**
     * Initializes the Salesforce Marketing Cloud SDK with the provided configuration.
     */
    @JvmOverloads
    fun initialize(
        isDebug: Boolean,
        subscriptionStatus: Boolean,
        applicationContext: Context,
        applicationID: String,
        accessToken: String,
        senderID: String,
        mcServiceURL: String,
        notificationOptions: NotificationCustomizationOptions,
        otherConfigBlock: (MarketingCloudConfig.Builder) -> Unit = {}
    ) {
        // SDK logging is only turned on for debug builds and is set before configure so that
        // initialization itself is logged.
        if (isDebug) {
            // Development logger (Salesforce Logger)
            SFMCSdk.setLogging(LogLevel.DEBUG, LogListener.AndroidLogger())
            MarketingCloudSdk.setLogLevel(Log.VERBOSE)
            MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
        }

        try {
            Logger.t(TAG).d("Marketing Cloud starting init")
            // Initialize the Salesforce Marketing Cloud SDK
            SFMCSdk.configure(
                applicationContext,
                SFMCSdkModuleConfig.build {
                    // Contact key registration is delayed, so the device does not register until a
                    // contact key is set through setMCValues.
                    pushModuleConfig =
                        MarketingCloudConfig.builder().apply {
                            // Required fields
                            setApplicationId(applicationID)
                            setAccessToken(accessToken)
                            // senderId is the Firebase sender id
                            setSenderId(senderID)
                            // Optional fields
                            // Marketing Cloud Server URL to connect
                            setMarketingCloudServerUrl(mcServiceURL)
                            setAnalyticsEnabled(true)
                            setGeofencingEnabled(false)
                            // Registration waits until a contact key is set
                            setDelayRegistrationUntilContactKeyIsSet(true)
                            setNotificationCustomizationOptions(notificationOptions)

                            // Runs after the defaults, so values set by the caller's block
                            // override the ones above.
                            otherConfigBlock(this)

                        }.build(applicationContext)
                }
            ) {
                // Invoked by the SDK with the result once initialization finishes, not inline in
                // this call.
                onInitializationStatus(applicationContext, it)
            }

            // The queued block runs once the SDK is available, so a subscription update here may
            // come after code that follows initialize.
            SFMCSdk.requestSdk { sdk ->

                sdk.mp {

                    // No triggerBy is passed, so the startup push state is applied without sending
                    // a status event.
                    updateSubscriptionStatus(
                        isSubscribed = subscriptionStatus,
                        pushModuleInterface = it
                    )

                    // The token arrives asynchronously and may be stored after these debug logs
                    // run.
                    fetchFcmToken(it)

                    // Log push state, contact key and device id for checking the setup
                    Logger.t(TAG).d("Init states === ${it.state}")
                    Logger.t(TAG)
                        .d("Init PushDebugInfo === ${it.pushMessageManager.pushDebugInfo}")
                    Logger.t(TAG)
                        .d("Init Device id === ${it.registrationManager.deviceId}")
                    Logger.t(TAG).d("Init MC key == ${it.registrationManager.contactKey}")
                }
            }
        } catch (error: Error) {
            // Only Error is caught; an Exception thrown by configure is not handled here and
            // propagates to the caller.
            Logger.t(TAG).d("Init failed with error: ${error.message}")

        }
    }

    /**
     * Logs the result of the SDK initialization.
     */
    open fun onInitializationStatus(applicationContext: Context, it: InitializationStatus) {
        // Any status other than 1 or -1 is not logged.
        val status = it.status
        // 1: success, -1: failure
        if (status == 1) {
            // Init log
            Logger.t(TAG).d("Marketing Cloud init successfully")
            Logger.t(TAG).d("MarketingCloud IsReady = ${MarketingCloudSdk.isReady()}")
        } else if (status == -1) {
            Logger.t(TAG).d("Marketing Cloud failed to initialize.")
        }
    }

    /**
     * Fetches the Firebase Cloud Messaging (FCM) token. If successful, sets the push token in the Marketing Cloud SDK.
     * @param pushModuleInterface modules of SFMC
     */
    fun fetchFcmToken(pushModuleInterface: PushModuleInterface) {
        // Fetch FCM Token
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure the stored push token stays unchanged.
                Logger.t(TAG).d("FCM registration token failed")
                return@addOnCompleteListener
            }

            // Set the FCM token within MarketingCloudSdk
            setPushToken2(pushModuleInterface, task.result)
        }
    }

    /**
     * Sets multiple attributes such as member ID, contact key, push token, locale,
     * and push notification preference in the Marketing Cloud SDK.
     *
     * Only updates if there are changes in values
     *
     * @param memberId An optional member ID.
     * @param memberContactKey An optional contact key.
     * @param pushToken An optional push notification token.
     * @param locale An optional locale string.
     * @param pushEnable An optional boolean indicating whether push notifications are enabled.
     */
    fun setMCValues(
        memberId: String? = null,
        memberContactKey: String? = null,
        pushToken: String? = null,
        locale: String? = null,
        pushEnable: Boolean? = null,
        eventName: String = "",
        logHandler: (MCValues) -> Unit = {}
    ) {
        // Set when any value was changed, so the new values get passed to the logger
        var pass2LoggerValues = false

        // Runs asynchronously. The flag is set inside the callback and read there too, so the
        // handler sees only the changes from this call.
        SFMCSdk.requestSdk { sdk ->

            sdk.mp {

                val registrationManager = it.registrationManager
                val pushMessageManager = it.pushMessageManager

                // A null argument leaves the stored value untouched. An equal value is also
                // skipped, so repeated calls with the same data do not commit or log.
                if (memberId != null) {
                    val storedMemberId = registrationManager.attributes[CUSTOM_ATTRIBUTE_MEMBER_ID]
                    val setValue = memberId.takeIf { it != storedMemberId }

                    setValue?.let { value ->
                        registrationManager
                            .edit()
                            .setAttribute(CUSTOM_ATTRIBUTE_MEMBER_ID, value)
                            .commit()

                        pass2LoggerValues = true
                    }
                }

                // With delayed registration turned on at init, setting the contact key here is
                // what allows registration to proceed.
                if (memberContactKey != null) {
                    val storedContactKey = registrationManager.contactKey
                    val setValue = memberContactKey.takeIf { it != storedContactKey }

                    setValue?.let { value ->
                        registrationManager
                            .edit()
                            .setContactKey(value)
                            .commit()
                        pass2LoggerValues = true
                    }
                }

                if (pushToken != null) {
                    val storedPushToken = pushMessageManager.pushToken
                    val setValue = pushToken.takeIf { it != storedPushToken }
                    setValue?.let { value ->
                        pushMessageManager.setPushToken(value)
                        pass2LoggerValues = true
                    }
                }

                // Compared against the SDK's current push state, so calling
                // updateSubscriptionStatus beforehand can cause this step to be skipped.
                if (pushEnable != null) {
                    val storedPushEnable = pushMessageManager.isPushEnabled
                    val setValue = pushEnable.takeIf { it != storedPushEnable }
                    setValue?.let { value ->
                        if (value)
                            pushMessageManager.enablePush()
                        else
                            pushMessageManager.disablePush()
                        pass2LoggerValues = true
                    }
                }

                if (locale != null) {
                    val storedLocale = registrationManager.attributes[CUSTOM_ATTRIBUTE_LOCALE]
                    val setValue = locale.takeIf { it != storedLocale }
                    setValue?.let { value ->
                        registrationManager
                            .edit()
                            .setAttribute(CUSTOM_ATTRIBUTE_LOCALE, value)
                            .commit()
                        pass2LoggerValues = true
                    }
                }

                // The handler is called once per call with a snapshot of all values, and only if
                // at least one value changed.
                if (pass2LoggerValues) {
                    val mcValues = buildMcValues(eventName, it)
                    logHandler(mcValues)
                }
            }
        }
    }

    /**
     * @param eventName Events Name
     * @param pushModuleInterface Modules of SFMC
     */
    open fun buildMcValues(eventName: String, pushModuleInterface: PushModuleInterface): MCValues {
        // Get all the values from `pushModuleInterface`
        val appEventsValue = MCValues(
            eventName = eventName,
            memberID = pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_MEMBER_ID] ?: "",
            memberContactKey = pushModuleInterface.registrationManager.contactKey ?: "",
            pushToken = pushModuleInterface.pushMessageManager.pushToken ?: "",
            locale = pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_LOCALE] ?: "",
            pushEnable = pushModuleInterface.pushMessageManager.isPushEnabled,
            deviceID = pushModuleInterface.registrationManager.deviceId,
            deviceNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        )

        // Missing attributes, contact key and token appear as empty strings, never as null.
        return appEventsValue
    }

    /**
     * Sets the FCM push token in the Marketing Cloud SDK.
     *
     * @param pushToken The FCM registration token.
     */
    open fun setPushToken2(pushModuleInterface: PushModuleInterface, pushToken: String?) {
        // A null token is only logged and nothing is stored; equal tokens are not filtered out
        // here, unlike in setMCValues.
        if (pushToken != null) {
            pushModuleInterface.pushMessageManager.setPushToken(pushToken)
            Logger.t(TAG).d("PushToken is updated == $pushToken")
        } else {
            Logger.t(TAG).d("fail to set MarketingCloud pushToken")
        }
    }

    /**
     * Builds a JSON object representing the Marketing Cloud status.
     *
     * @param triggerBy Indicates what triggered the status update.
     * @param isSubscribed A boolean indicating whether the user is subscribed.
     * @param pushModuleInterface The Push Module interface of SFMCSdk
     * @return A JSON object containing the Marketing Cloud status.
     */
    open fun buildStatusJson(
        triggerBy: String,
        isSubscribed: Boolean,
        pushModuleInterface: PushModuleInterface
    ): JsonObject =
        JsonObject().apply {
            addProperty("triggerBy", triggerBy)
            addProperty("action", if (isSubscribed) ACTION_OPT_IN else ACTION_OPT_OUT)
            // Missing values are added as JSON null, while buildMcValues uses empty strings.
            addProperty("contactKey", pushModuleInterface.registrationManager.contactKey)
            addProperty("deviceId", pushModuleInterface.registrationManager.deviceId)
            addProperty(
                "advertisingId",
                pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_ADVERTISING_ID]
            )
            addProperty("locale", pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_LOCALE])
            addProperty("memberId", pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_MEMBER_ID])
            addProperty(
                "deviceNotificationEnabled",
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            )
        }

    /**
     * Updates the subscription status and broadcasts an event with the subscription status.
     *
     * @param isSubscribed A boolean indicating whether the user is subscribed.
     * @param triggerBy What triggered this update.
     * @param callback Called with the modules once the push state is updated.
     * @param pushModuleInterface If this is null will fetch the MPs and get it.
     */
    @JvmOverloads
    fun updateSubscriptionStatus(
        isSubscribed: Boolean,
        triggerBy: String? = null,
        callback: (PushModuleInterface) -> Unit = {},
        pushModuleInterface: PushModuleInterface? = null,
    ) {

        // With no module given, it fetches one and re-enters itself, so the callback and the event
        // both run asynchronously.
        if (pushModuleInterface == null) {
            SFMCSdk.requestSdk { mpSdk ->
                mpSdk.mp {
                    updateSubscriptionStatus(isSubscribed, triggerBy, callback, it)
                }
            }
        } else {
            Logger.t(TAG).d("Update subscription status: isSubscribed=$isSubscribed")

            // Push is always enabled or disabled here, even if the state already matches, unlike
            // the change check in setMCValues.
            if (isSubscribed)
                pushModuleInterface.pushMessageManager.enablePush()
            else
                pushModuleInterface.pushMessageManager.disablePush()

            // The callback runs before the status event is built or sent.
            callback(pushModuleInterface)

            // A null triggerBy updates push state without sending an event; callers pass a
            // TriggerType actionString as the value.
            triggerBy?.let {
                val subscriptionJson = buildStatusJson(
                    triggerBy,
                    isSubscribed,
                    pushModuleInterface
                )
                sendLoggerFunc("MarketingCloudStatus", subscriptionJson)
            }
        }
    }
}

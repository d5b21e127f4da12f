/*
 * Connects the app to the Marketing Cloud push SDK. It initializes the SDK with notification
 * styling and reports member, locale and push-token changes as status events. Callers pass a
 * trigger string to registerForEvent. When the remote marketing toggle is on, it either builds the
 * full member record through registerMember or sets a partial set of values through setMCValues.
 * The block passed there turns the values into a JSON event through sendMarketingCloudStatus. The
 * SDK callbacks onInitializationStatus and setPushToken2 enable notifications and feed new tokens
 * into the same path, and the latest token is kept in CXMobileApplication.firebaseToken for later
 * member registrations.
 */
package com.jallenex.mobile.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.NotificationSubscriptionManager
import com.jallenex.mobile.model.PushMessage
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import marketingcloud.BaseMarketingCloudHelper

class MarketingCloudHelper : BaseMarketingCloudHelper() {

    private val TAG: String = "MarketingCloudHelper"
    private val SENDER_ID_PROD = "<SENDER_ID_PROD>"
    private val SENDER_ID_TESTING = "<SENDER_ID_TESTING>"

    companion object {
        const val KEY_PUSH_MESSAGE = "PUSH_MESSAGE"
        var isFromMCToReSignIn: Boolean = false
        var tempIntent: Intent? = null
        const val TRIGGER_BY_APP_UPGRADE = "App Upgrade"
        /**
         * One shared helper, created on first access under a lock.
         */
        val instance: MarketingCloudHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::MarketingCloudHelper)
    }

    /**
     * Builds a flat JSON object from the eight MCValues fields and logs it under the name
     * MarketingCloudStatus; with Gson, null fields appear as JSON null rather than being left out.
     */
    fun sendMarketingCloudStatus(mcValues: MCValues) {
        JsonObject().apply {
            addProperty("eventName", mcValues.eventName)
            addProperty("memberID", mcValues.memberID)
            addProperty("memberContactKey", mcValues.memberContactKey)
            addProperty("pushToken", mcValues.pushToken)
            addProperty("locale", mcValues.locale)
            addProperty("pushEnable", mcValues.pushEnable)
            addProperty("deviceID", mcValues.deviceID)
            addProperty("deviceNotificationEnabled", mcValues.deviceNotificationEnabled)
            sendLoggerFunc("MarketingCloudStatus", this)
        }
    }

    fun registerForEvent(
        memberID: String? = null,
        pushTokenCopy: String? = null,
        locale: String? = null,
        triggerType: String,
    ) {
        // When the remote toggle is off, no trigger has any effect.
        if (!isMarketingNotificationsEnabled()) {
            return
        }
        // Splash, sign-in and app-upgrade triggers register the full member record. The other
        // triggers send only the value that changed, and a string that matches no branch does
        // nothing.
        when (triggerType) {
            TriggerType.TriggerBySplash.actionString -> {
                registerMember(memberID, triggerType)
            }
            TriggerType.TriggerBySignIn.actionString -> {
                registerMember(memberID, triggerType)
            }
            // Sign-out sends member ID, contact key, token and locale as null with push disabled,
            // so the device is reported as a non-member.
            TriggerType.TriggerBySignOut.actionString -> {
                Logger.t(TAG).d("MarketingCloud register as NonMember")
                setMCValues(
                    null,
                    null,
                    null,
                    null,
                    false,
                    triggerType,
                ) {
                    sendMarketingCloudStatus(it)
                }
            }
            TriggerType.TriggerByLocaleChange.actionString -> {
                setMCValues(
                    null,
                    null,
                    null,
                    locale,
                    null,
                    triggerType,
                ) {
                    sendMarketingCloudStatus(it)
                }
            }
            TriggerType.TriggerByTokenUpdate.actionString -> {
                setMCValues(
                    null,
                    null,
                    pushTokenCopy,
                    null,
                    null,
                    triggerType,
                ) {
                    Logger.t(TAG).d("PushToken is updated ==  ${it.pushToken}")
                    sendMarketingCloudStatus(it)
                }
            }
            // This trigger is a plain string kept beside TriggerType and is handled the same way
            // as splash and sign-in.
            TRIGGER_BY_APP_UPGRADE -> {
                registerMember(memberID, triggerType)
            }
        }
    }

    fun initMarketingCloud(application: Application) {
        val senderId = SENDER_ID_PROD
        // Reads the NEWS entry of the saved subscription map; a missing map, a missing entry or a
        // non-Boolean value all count as not subscribed.
        val isMarketingNotificationsSubscribed =
            SharedPreferenceHelper.getNotificationsSubscriptionStatus(application)
                ?.get(NotificationSubscriptionManager.SubscriptionTopic.NEWS.value) as? Boolean ?: false
        initialize(
            isDebug = false,
            subscriptionStatus = isMarketingNotificationsSubscribed,
            applicationContext = application,
            applicationID = application.getString(R.string.marketing_cloud_mobile_push_application_id),
            accessToken = application.getString(R.string.marketing_cloud_mobile_push_access_token),
            senderID = senderId,
            mcServiceURL = application.getString(R.string.marketing_cloud_app_endpoint),
            notificationOptions =
            NotificationCustomizationOptions.create { context, notificationMessage ->
                val pushMessage = PushMessage.fromNotificationMessage(notificationMessage).apply {
                    // Every message that reaches this builder is flagged as coming from the
                    // background before it is put into the tap intent.
                    isFromBackground = true
                }
                // Each notification uses the default channel from NotificationSubscriptionManager
                // and the app's push icon, tinted with the jade color below.
                val builder =
                    NotificationManager.getDefaultNotificationBuilder(
                        context,
                        notificationMessage,
                        NotificationSubscriptionManager(context).defaultChannelId,
                        R.drawable.ic_push_notification,
                    )
                builder.setColor(
                    context.getColor(R.color.cx_jade),
                )
                // Tapping opens the splash screen with the PushMessage attached (see
                // createPendingIntent), wrapped in the SDK's analytics redirect.
                builder.setContentIntent(
                    NotificationManager.redirectIntentForAnalytics(
                        context,
                        createPendingIntent(context, pushMessage),
                        notificationMessage,
                        true,
                    ),
                )
            },
            otherConfigBlock = { it.setAnalyticsEnabled(false) },
        )
    }

    /**
     * Compares the remote string with TRUE ignoring case, so true or True also enable it and any
     * other value disables it.
     */
    fun isMarketingNotificationsEnabled(): Boolean {
        return MessageHandler.getMessage(
            "marketingNotifications.CLS.toggle",
        ).equals("TRUE", true)
    }

    /**
     * Sends the full member record with push enabled. The contact key comes from the stored
     * account profile (empty when absent), the token from CXMobileApplication.firebaseToken and
     * the locale from AppLocaleUtils. A null memberID only logs, and a null triggerType sends
     * nothing.
     */
    fun registerMember(memberID: String?, triggerType: String?) {
        val context = CXMobileApplication.getAppContext()
        val memberDetail = LrpMemberAccountDetailProvider.getData(context)
        val memberContactKey = memberDetail?.profile?.marketingCloudKey.orEmpty()
        val appContext = context
        val locale = AppLocaleUtils.getLocale(appContext)

        memberID?.let {
            Logger.t(TAG).d("MarketingCloud register as Member: $it")
            Logger.t(TAG)
                .d("memberContactKey: $memberContactKey + memberId: $it + locale : $locale")
            triggerType?.let { trigger ->
                setMCValues(
                    memberID,
                    memberContactKey,
                    CXMobileApplication.firebaseToken,
                    locale,
                    true,
                    trigger,
                ) { mcValues ->
                    Logger.t(TAG).d("${mcValues.memberID} isPushEnabled == ${mcValues.pushEnable}")
                    sendMarketingCloudStatus(mcValues)
                }
            }
        } ?: Logger.t(TAG).d("memberId is null, can't push to MarketingCloud")
    }

    override fun onInitializationStatus(
        applicationContext: Context,
        status: InitializationStatus,
    ) {
        super.onInitializationStatus(applicationContext, status)
        // After the base handling, asks the SDK for its push module and turns notifications on
        // there.
        SFMCSdk.requestSdk { sfsdk ->
            sfsdk.mp { pushModuleInterface ->
                pushModuleInterface.notificationManager.enableNotifications()
            }
        }
    }

    override fun setPushToken2(pushModuleInterface: PushModuleInterface, pushToken: String?) {
        super.setPushToken2(pushModuleInterface, pushToken)
        // The new token is passed in as an argument, so this report does not depend on
        // firebaseToken, which is only updated afterwards for later registerMember calls.
        registerForEvent(
            null,
            pushToken,
            null,
            TriggerType.TriggerByTokenUpdate.actionString,
        )
        CXMobileApplication.firebaseToken = pushToken
    }
}

// Stand-in for Salesforce Marketing Cloud's MarketingCloudConfig (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls. It keeps the
// settings it is given; like the SDK, building needs an application id and an access token set.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(builder: Builder) {
    val applicationId: String = builder.applicationId.orEmpty()
    val accessToken: String = builder.accessToken.orEmpty()
    val senderId: String? = builder.senderId
    val marketingCloudServerUrl: String? = builder.marketingCloudServerUrl
    val analyticsEnabled: Boolean = builder.analyticsEnabled
    val geofencingEnabled: Boolean = builder.geofencingEnabled
    val delayRegistrationUntilContactKeyIsSet: Boolean = builder.delayRegistrationUntilContactKeyIsSet
    val notificationCustomizationOptions: NotificationCustomizationOptions? =
        builder.notificationCustomizationOptions

    class Builder {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var senderId: String? = null
        internal var marketingCloudServerUrl: String? = null
        internal var analyticsEnabled = false
        internal var geofencingEnabled = false
        internal var delayRegistrationUntilContactKeyIsSet = false
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun setAccessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }

        fun setSenderId(senderId: String): Builder = apply { this.senderId = senderId }

        fun setMarketingCloudServerUrl(url: String): Builder = apply { marketingCloudServerUrl = url }

        fun setAnalyticsEnabled(enabled: Boolean): Builder = apply { analyticsEnabled = enabled }

        fun setGeofencingEnabled(enabled: Boolean): Builder = apply { geofencingEnabled = enabled }

        fun setDelayRegistrationUntilContactKeyIsSet(delay: Boolean): Builder =
            apply { delayRegistrationUntilContactKeyIsSet = delay }

        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions): Builder =
            apply { notificationCustomizationOptions = options }

        fun build(context: Context): MarketingCloudConfig {
            checkNotNull(applicationId) { "An application id is required" }
            checkNotNull(accessToken) { "An access token is required" }
            return MarketingCloudConfig(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

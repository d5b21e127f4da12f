// Stand-in for Salesforce Marketing Cloud's NotificationCustomizationOptions (com.salesforce.
// marketingcloud:marketingcloudsdk is not served by any registry): only the members this app calls.
// It keeps the builder the app gives for its notifications.
package com.salesforce.marketingcloud.notifications

class NotificationCustomizationOptions private constructor(
    val notificationBuilder: NotificationManager.NotificationBuilder,
) {
    companion object {
        @JvmStatic
        fun create(builder: NotificationManager.NotificationBuilder): NotificationCustomizationOptions =
            NotificationCustomizationOptions(builder)
    }
}

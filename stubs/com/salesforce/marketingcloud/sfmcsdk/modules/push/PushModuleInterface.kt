// Stand-in for Salesforce Marketing Cloud's PushModuleInterface (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import org.json.JSONObject

interface PushModuleInterface {
    val pushMessageManager: PushMessageManager
    val registrationManager: RegistrationManager
    val notificationManager: NotificationManager
    val state: JSONObject
}

/** Called with the push module once it is ready. */
fun interface PushModuleReadyListener {
    fun ready(module: PushModuleInterface)
}

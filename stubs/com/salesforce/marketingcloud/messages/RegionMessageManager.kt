// Stand-in for Salesforce Marketing Cloud's RegionMessageManager (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls. It keeps whether
// geofence messaging is on.
package com.salesforce.marketingcloud.messages

class RegionMessageManager internal constructor(geofencingEnabled: Boolean) {
    @Volatile
    var isGeofenceMessagingEnabled: Boolean = geofencingEnabled
        private set

    fun disableGeofenceMessaging() {
        isGeofenceMessagingEnabled = false
    }
}

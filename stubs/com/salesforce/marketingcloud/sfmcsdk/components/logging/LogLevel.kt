// Stand-in for Salesforce Marketing Cloud's SFMC SDK LogLevel (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls.
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

enum class LogLevel(internal val priority: Int) {
    DEBUG(Log.DEBUG),
    ERROR(Log.ERROR),
}

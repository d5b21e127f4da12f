// Stand-in for Salesforce Marketing Cloud's SFMC SDK LogListener (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls.
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

interface LogListener {
    fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?)

    /** Writes the SDK's log lines to Android's log. */
    class AndroidLogger : LogListener {
        override fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
            Log.println(level.priority, tag, text)
        }
    }
}

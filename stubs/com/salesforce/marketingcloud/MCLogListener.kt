// Stand-in for Salesforce Marketing Cloud's MCLogListener (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls.
package com.salesforce.marketingcloud

import android.util.Log

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    /** Writes the SDK's log lines to Android's log. */
    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            if (throwable == null) {
                Log.println(level, tag, message)
            } else {
                Log.println(level, tag, message + '\n' + Log.getStackTraceString(throwable))
            }
        }
    }
}

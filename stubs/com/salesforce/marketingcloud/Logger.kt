// Stand-in for Salesforce Marketing Cloud's Logger (com.salesforce.marketingcloud:marketingcloudsdk is
// not served by any registry): only the members this app calls. Lines at or above the level set on
// MarketingCloudSdk go to the listener set there.
package com.salesforce.marketingcloud

import android.util.Log

object Logger {
    @Volatile
    internal var logLevel: Int = Log.ERROR

    @Volatile
    internal var listener: MCLogListener? = null

    /** The tag the SDK logs a class under. */
    @JvmStatic
    fun tag(clazz: Class<*>): String = "~$" + clazz.simpleName

    @JvmStatic
    fun e(tag: String, throwable: Throwable?, message: String, vararg args: Any?) {
        log(Log.ERROR, tag, throwable, message, *args)
    }

    internal fun log(level: Int, tag: String, throwable: Throwable?, message: String, vararg args: Any?) {
        val out = listener ?: return
        if (level < logLevel) return
        val text = if (args.isEmpty()) message else String.format(message, *args)
        out.out(level, tag, text, throwable)
    }
}

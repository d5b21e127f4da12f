/*
 * Recognises tel: urls and opens the dialler pre-filled with the number, without placing the call.
 */
package com.jallenex.mobile.core.navigation.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

@HandleUrl(order = 100)
class PhoneNoUrlHandler : UrlHandler {

    private val prefix = "tel:"

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean {
        return url.startsWith(prefix)
    }

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, *>) {
        // For tel:+1 555 0100 this yields +1 555 0100.
        val phoneNo = url.substring(prefix.length)
        val intent = Intent(Intent.ACTION_DIAL)
        // NEW_TASK lets the dial screen start even when context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Re-encoding keeps characters such as spaces or # intact when the Uri is rebuilt.
        intent.data = Uri.parse(prefix + Uri.encode(phoneNo))
        context.startActivity(intent)
    }
}

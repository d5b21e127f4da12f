package com.jallenex.mobile.core.navigation.handler

import android.content.Context
import android.content.Intent
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

@HandleUrl(order = 100)
class EmailUrlHandler : UrlHandler {

    private val prefix = "mailto:"
    private val intentTypeTextPlain = "text/plain"

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean {
        return url.startsWith(prefix)
    }

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, *>) {
        val emailAddress = url.substring(prefix.length)
        val intent = Intent(Intent.ACTION_SENDTO)
        // Setting type after the constructor leaves the intent with no data uri.
        intent.type = intentTypeTextPlain
        // Passed as a single String extra, not a String array.
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddress)
        context.startActivity(intent)
    }
}

/*
 * Hands web urls to whichever app resolves ACTION_VIEW for them, usually a browser.
 */
package com.jallenex.mobile.core.navigation.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

@HandleUrl(order = 200)
class ExternalBrowserUrlHandler : UrlHandler {

    private val httpPrefix = "http:"
    private val httpsPrefix = "https"

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean {
        return url.startsWith(httpPrefix) || url.startsWith(httpsPrefix)
    }

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, *>) {
        // The url is passed unchanged, and with no new-task flag the caller's context decides the
        // task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}

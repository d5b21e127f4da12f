/*
 * Recognises mailto: urls and opens an email composer through an ACTION_SENDTO intent.
 */
package com.jallenex.mobile.core.navigation.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

@HandleUrl(order = 100)
class EmailUrlHandler : UrlHandler {

    private val prefix = "mailto:"

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean {
        return url.startsWith(prefix)
    }

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, *>) {
        val emailAddress = url.substring(prefix.length)
        val intent = Intent(Intent.ACTION_SENDTO)
        // Data is only the bare scheme so email apps match, while the recipient travels in
        // EXTRA_EMAIL.
        intent.data = Uri.parse(prefix)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        context.startActivity(intent)
    }
}

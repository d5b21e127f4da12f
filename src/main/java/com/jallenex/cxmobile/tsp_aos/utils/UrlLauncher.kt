/*
 * Validates URLs and opens them either in an external app through ACTION_VIEW or in the in-app
 * CxWebViewActivity. As a UrlHandler registered with order 300, it accepts every URL that passes
 * validateUrl and routes it to the web view. Both openers drop null, blank or invalid URLs without
 * starting anything. Both also mark the intent FLAG_ACTIVITY_NEW_TASK, so they can be called with
 * a non-activity context.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl
import com.jallenex.mobile.uicomponent.CxWebViewActivity

@HandleUrl(order = 300)
class UrlLauncher : UrlHandler {
    companion object {
        /**
         * Validates the url
         *
         * @return validated url, or null if not valid
         */
        fun validateUrl(url: String?): String? {
            // Null or blank gives null. Otherwise URLUtil.isValidUrl decides, and any exception it
            // throws counts as invalid.
            return when {
                url.isNullOrBlank() -> {
                    null
                }
                try {
                    URLUtil.isValidUrl(url)
                } catch (e: Exception) {
                    false
                } -> {
                    url
                }
                else -> null
            }
        }

        /**
         * Opens an external intent for the given [url]
         *
         * @param url url to launch
         */
        fun openExternalUrl(context: Context, url: String?) {
            validateUrl(url)?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }

        @JvmStatic
        fun openWebView(context: Context, url: String? = null, highlightText: String? = null) {
            validateUrl(url)?.let {
                context.startActivity(
                    CxWebViewActivity.newIntent(
                        context,
                        title = highlightText ?: "",
                        url = it,
                        credentialManagerHandlerClass = CredentialManagerImpl::class.java
                    ).apply {
                        // Assigning flags replaces any flags newIntent set, leaving only NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
            }
        }
    }

    // Takes every url that passes validateUrl and opens it in the in-app web view.
    override fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean =
        validateUrl(url) != null

    override fun navigate(context: Context, url: String, additionalAttribute: Map<String, *>) {
        // highlightText from additionalAttribute becomes the page title. A missing or non-String
        // value gives an empty title.
        openWebView(context, url, additionalAttribute["highlightText"] as? String)
    }
}

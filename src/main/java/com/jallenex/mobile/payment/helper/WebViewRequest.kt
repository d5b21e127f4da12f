package com.jallenex.mobile.payment.helper

import android.webkit.WebResourceRequest

/**
 * A request the WebView is about to send, with the body that the page script recorded for it
 * (empty when the page reported none, e.g. for a plain GET).
 */
data class WebViewRequest(
    val url: String,
    val body: String,
) {
    companion object {
        fun create(request: WebResourceRequest, recorded: WebInterceptionBridge.RecordedRequest?): WebViewRequest =
            WebViewRequest(
                url = request.url.toString(),
                body = recorded?.body.orEmpty(),
            )
    }
}

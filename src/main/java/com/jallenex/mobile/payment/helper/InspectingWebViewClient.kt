/*
 * Makes a WebView's resource requests open to inspection: JavaScript and DOM storage are enabled,
 * each page start injects the bridge script plus any extra script from the options, and each
 * request is paired with what the bridge recorded for its URL before reaching interceptRequest,
 * whose null default lets loading go on.
 */
package com.jallenex.mobile.payment.helper

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
open class InspectingWebViewClient @JvmOverloads constructor(
    webView: WebView,
    private val options: RequestInspectorOptions = RequestInspectorOptions()
) : WebViewClient() {
    private val interceptionJavascriptInterface = WebInterceptionBridge(webView)
    private var mIsRedirect = false

    /**
     *  JavaScript needs to be enabled in order to inject javascript into the site.
     *  DOM local storage is enabled as well.
     */
    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    /**
     * Return a response to serve it instead of the network load, or null to let it proceed.
     */
    open fun interceptRequest(view: WebView, webViewRequest: WebViewRequest): WebResourceResponse? {
        return null
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?
    ) {
        WebInterceptionBridge.inject(view, options.extraJavaScriptToInject)
        mIsRedirect = false
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Final so every request goes through the bridge lookup; Android calls it off the main thread.
     */
    final override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val requestUrl: String = request.url.toString()
        val data = interceptionJavascriptInterface.intercept(requestUrl)
        return interceptRequest(view, WebViewRequest.create(request, data))
    }
}

/*
 * Web view screen that loads a URL, optionally through single sign-on for members, and watches
 * navigation. A page whose path is the touchpoint success path ends the screen and returns that
 * URI as its result. Links that leave the baggage-calculator URL open in a new instance of this
 * activity. Pop-up windows get a client that loads allowed hosts in the main web view and sends
 * other hosts to the external browser.
 */
package com.jallenex.mobile.olss.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.passkeyWebListener.PasskeyWebListener
import app.boh.AppConfigAccessor
import app.ui.insets.applyBottomPadding
import app.ui.insets.applyTopPadding
import localization.LocalizedStrings
import app.login.SessionStore
import java.util.Objects

class OLSSWebViewActivity : CxWebViewActivity(
    AppConfigAccessor.getWebViewDomain(),
    AppConfigAccessor.getWebViewHeaders()
) {

    companion object {
        /**
         * Hosts accepted by ExternalLinkWebViewClient, matched exactly or as any subdomain.
         */
        const val CATHAY_DOMAIN = "jallenex.com"
        const val ASIA_MILES = "asiamiles.com"
        const val ARGUMENT_WEB_VIEW_CUSTOM_UA = "ARGUMENT_WEB_VIEW_CUSTOM_UA"
        const val VERSION_4_REGEX_PATTERN = "\\bVersion/4\\.0\\b\\s*"
    }

    private val whiteListDomain = arrayListOf(CATHAY_DOMAIN, ASIA_MILES)

    /**
     * The caller gets RESULT_OK with the full URI, query included, as the intent data.
     */
    private fun setResultAndFinish(uri: Uri) {
        val resultIntent = Intent()
        resultIntent.data = uri
        setResult(RESULT_OK, resultIntent)

        finish()
    }

    /**
     * True only when the loaded url is non-empty and starts with the localized baggage calculator
     * URL.
     */
    private fun isBaggageCalculatorUrl(): Boolean =
        !OlssHelper.isNullOrEmpty(url) && url?.startsWith(
            LocalizedStrings.getLocalizedString("general.moduleNavPanel.baggageCalculatorUrl")
        ) == true

    /**
     * For members, a null url returns before anything is loaded. The launcher's html is decoded
     * with Html.fromHtml only when it reports an exception; otherwise it is passed through
     * unchanged.
     */
    override fun executeSSOCall() {
        if (SessionStore.isMember(this)) {
            SsoUrlLauncher.openWithSso(this, url ?: return) { html, ex ->
                if (ex != null) {
                    cxWebView?.setUrl(
                        cxWebViewClient,
                        Html.fromHtml(html).toString(),
                        headerMap,
                        webDomain
                    )
                } else {
                    cxWebView?.setUrl(
                        cxWebViewClient,
                        html,
                        headerMap,
                        webDomain
                    )
                }
            }
        } else {
            // Non-members skip SSO; the URL is passed through Html.fromHtml, which decodes
            // entities such as "&amp;".
            cxWebView?.setUrl(cxWebViewClient, Html.fromHtml(url).toString(), headerMap, webDomain)
        }
    }

    override fun getCXWebChromeClient(): CXWebView.CXWebChromeClient =
        object : CXWebView.CXWebChromeClient(cxWebView) {
            // Each pop-up gets its own WebView, which is handed back through the message
            // transport; returning true tells WebView that the window was created.
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                val windowWebView = WebView(view.context)
                windowWebView.webViewClient = ExternalLinkWebViewClient(this@OLSSWebViewActivity)
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = windowWebView
                resultMsg.sendToTarget()
                return true
            }
        }


    override fun getCXWebClient(): CXWebView.CXWebViewClient =
        object : CXWebView.CXWebViewClient(cxWebView) {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val uri = Uri.parse(url)
                val path = uri.path
                if (!TextUtils.isEmpty(path) && Objects.requireNonNull(path)
                        .equals("/test/touchpoint/success", true)
                ) {
                    setResultAndFinish(uri)
                }
            }

            // In baggage-calculator mode, a link outside the base URL, or any link when the base
            // URL is null, starts a new activity and cancels the load here. Links under the base
            // URL load in place.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                if (isBaggageCalculatorUrl()) {
                    if (this@OLSSWebViewActivity.url == null || !url.startsWith(this@OLSSWebViewActivity.url!!)) {
                        startActivity(
                            newIntent(
                                this@OLSSWebViewActivity, url = url
                            )
                        )

                        return true
                    }
                } else if (url.contains("frequent-flyers/cobrand-card-consent")) {
                    // Replaces the last two characters of the consent URL with "13" and loads
                    // that; the original load is cancelled since true is returned.
                    webView.loadUrl(
                        url.substring(0, url.length - 2) + "13"
                    )
                    return true
                }
                // False lets the WebView load the URL itself.
                return false
            }
        }

    override fun getContentView() = R.layout.activity_olss_web_view

    /**
     * Top inset padding goes on the browser header and bottom inset padding goes on the first
     * child of the content frame.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<View>(R.id.browserHeader).applyTopPadding()
        val content = findViewById<View>(android.R.id.content)
        if (content is ViewGroup) {
            val rootView = content.getChildAt(0)
            rootView.applyBottomPadding()
        }
    }

    /**
     * The passkey listener is set before super.onCreate, and only if cxWebView already exists at
     * this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        cxWebView?.let {
            it.passkeyWebListener =
                PasskeyWebListener(lifecycleScope, CredentialManagerImpl(this))
        }

        super.onCreate(savedInstanceState)

        //Check whether Webview provide user agent argument, or else use the default WebView user agent
        val webViewUA = intent.getStringExtra(ARGUMENT_WEB_VIEW_CUSTOM_UA)
        // The user agent is replaced only when the extra is non-blank; otherwise the WebView
        // default stays.
        if (webViewUA != null && webViewUA.isNotBlank()) cxWebView?.webView?.settings?.userAgentString = webViewUA
    }

    /**
     * Every navigation in a pop-up is cancelled in the pop-up itself: allowed hosts load in the
     * activity's main web view and all other hosts open in the external browser.
     */
    class ExternalLinkWebViewClient(private val activity: OLSSWebViewActivity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            webView: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (!isWhiteListedHost(request.url)) {
                activity.cxWebView?.openExternalBrowser(request.url.toString())
            } else {
                activity.cxWebView?.setUrl(request.url.toString())
            }
            return true
        }

        private fun isWhiteListedHost(uri: Uri): Boolean {
            val host = uri.host?.lowercase() ?: return false
            return activity.whiteListDomain.any { domain: String ->
                host == domain || host.endsWith(".$domain")
            }
        }
    }
}

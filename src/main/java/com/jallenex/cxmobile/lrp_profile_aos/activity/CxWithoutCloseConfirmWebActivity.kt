/*
 * A web view screen that closes itself once navigation reaches an OAuth2 redirect URL, posting an
 * event on the default EventBus so listeners can react. Its close icon also calls finish directly,
 * with no prompt in between.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.os.Bundle
import android.webkit.WebView
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import events.OAuthRedirectEvent
import org.greenrobot.eventbus.EventBus

class CxWithoutCloseConfirmWebActivity : CxWebViewActivity() {
    companion object {
        private const val OAUTH2_REDIRECT_PATH = "://oauth2redirect"
    }

    override fun getCXWebClient(): CXWebView.CXWebViewClient {
        return object : CXWebView.CXWebViewClient(cxWebView) {
            /**
             * The check is a substring match, so a redirect under any scheme triggers it.
             * Returning false lets the WebView load every other URL itself.
             */
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // Reaching the OAuth2 redirect notifies listeners and closes this page.
                if (url.contains(OAUTH2_REDIRECT_PATH)) {
                    EventBus.getDefault().post(OAuthRedirectEvent())
                    finish()
                    return true
                }
                return false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ivClose may be null, in which case the safe call attaches no listener.
        ivClose?.setOnClickListener { finish() }
    }

}

/*
 * Shows a web view that keeps a session ID in step between the page's sessionStorage and the app's
 * PreferenceStore. On pause and on destroy it reads the page's session item and saves it, and the
 * first time the baggage calculator page finishes loading it sends the saved ID into the page.
 */
package com.jallenex.mobile.module.vera

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.ui.insets.applyBottomPadding
import app.ui.insets.applyTopPadding
import cn.ixtafen.cxmobile.R
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.passkeyWebListener.PasskeyWebListener
import com.jallenex.mobile.utils.PreferenceStore
import org.json.JSONObject

class CxVeraWebViewActivity : CxWebViewActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_new_cx_web_view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pads the header at the top and the first child of the content root at the bottom.
        findViewById<View>(R.id.browserHeader).applyTopPadding()
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
            it.getChildAt(0).applyBottomPadding()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        cxWebView?.passkeyWebListener = PasskeyWebListener(
            lifecycleScope,
            CredentialManagerImpl(this)
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The read starts before the base teardown, but evaluateJavascript answers asynchronously,
        // so the value is saved later in the callback.
        requestWebSessionStorage()
        super.onDestroy()
    }

    override fun onPause() {
        requestWebSessionStorage()
        super.onPause()
    }

    private fun pushSessionToWebView() {
        val sessionId = PreferenceStore.getVeraSessionId(this)

        var jsonSessionData: String
        if (!sessionId.isNullOrEmpty()) {
            // Quoted as a JS string literal so the stored value cannot break out of the script
            jsonSessionData = "{session: ${JSONObject.quote(sessionId)}}"
        } else {
            jsonSessionData = "{}"
        }

        // With a stored ID abc this runs receiveMobileData(JSON.stringify({session: "abc"}));
        // without one it passes an empty object.
        val js = "window.appComponent.receiveMobileData(JSON.stringify($jsonSessionData));"
        cxWebView?.webView?.evaluateJavascript(js, ::ignoreJsResult)
    }

    fun requestWebSessionStorage() {
        cxWebView?.webView?.evaluateJavascript("sessionStorage.getItem('session');") {
            handleSessionStorageValue(it)
        }
    }

    private fun handleSessionStorageValue(value: String?) {
        // The value comes back JSON-encoded: a missing item is the text null and is not saved, and
        // a string such as "abc" loses every quote character and is stored as abc.
        val session = when {
            value == "null" -> null
            else            -> value?.replace("\"", "")
        }
        if (session != null) {
            PreferenceStore.setVeraSessionId(this, session)
        }
    }

    override fun getCXWebClient(): CXWebView.CXWebViewClient {
        return object : CXWebView.CXWebViewClient(cxWebView) {
            /**
             * Kept per client instance, so the ID is pushed at most once even if the calculator
             * page loads again.
             */
            private var isDataSent = false
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (!isDataSent && url.isBaggageCalculatorUrl()) {
                    pushSessionToWebView()
                    isDataSent = true
                }
            }
        }
    }

    companion object {
        private fun ignoreJsResult(result: String) {}
    }
}

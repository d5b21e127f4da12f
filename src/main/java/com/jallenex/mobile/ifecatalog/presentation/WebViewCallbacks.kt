/*
 * Implements RootViewInsets with empty bodies, so every encrypt, mask and unmask call leaves the
 * view or web view unchanged.
 */
package com.jallenex.mobile.ifecatalog.presentation

import app.analytics.RootViewInsets
import android.view.View
import android.webkit.WebView

class WebViewCallbacks : RootViewInsets {
    override fun encryptView(view: View) {
    }

    override fun maskView(view: View) {
    }

    override fun unmaskView(view: View) {
    }

    override fun maskWebView(webView: WebView) {
    }
}

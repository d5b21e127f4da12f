package app.analytics

import android.view.View
import android.webkit.WebView

/**
 * The session-recording UI tracker: which views and web views the recorder encrypts or masks.
 */
interface RootViewInsets {
    fun encryptView(view: View)

    fun maskView(view: View)

    fun unmaskView(view: View)

    fun maskWebView(webView: WebView)
}

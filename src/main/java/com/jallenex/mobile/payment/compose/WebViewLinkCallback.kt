/*
 * Opens links tapped in a CustomTextView's HTML text in the in-app web view activity, using the
 * view's own context.
 */
package com.jallenex.mobile.payment.compose

import android.app.Activity
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import extensions.isValidUrl

class WebViewLinkCallback(
    private val view: CustomTextView
) : BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        // Invalid URLs are ignored. Nothing launches when the view's context is not an Activity.
        if (url.isValidUrl()) {
            (view.context as? Activity)?.startActivity(
                CxWebViewActivity.newIntent(
                    context = view.context,
                    title = "",
                    url = url,
                    activityClass = CxWebViewActivity::class.java
                )
            )
        }
    }
}

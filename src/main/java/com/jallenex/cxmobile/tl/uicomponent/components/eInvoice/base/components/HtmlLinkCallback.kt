/*
 * Handles taps on links inside HTML form text. A valid URL goes to the field's own link handler
 * when it has one. Otherwise it opens through the web view URL handler, using the stored context.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.content.Context
import app.einvoice.FormField
import app.uiutil.WebViewUrlHandler
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import extensions.isValidUrl

internal class HtmlLinkCallback(
    private val element: FormField.HtmlText,
    private val context: Context
) : BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        // Links that fail isValidUrl are ignored and trigger no action.
        if (url.isValidUrl()) {
            val onLinkClick = element.onLinkClick
            if (onLinkClick != null) {
                onLinkClick.invoke(url)
            } else {
                WebViewUrlHandler.openUrl(context, url)
            }
        }
    }
}

/*
 * Supplies a BasicHyperlinkCallback whose handleHtmlMsg ignores its url, data and highlight text
 * and does nothing.
 */
package com.jallenex.mobile.module.home.compose

import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

internal object HyperlinkHandler : BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {}
}

/*
 * Hyperlink callback whose handleHtmlMsg ignores the url, data and highlight text, so these link
 * events cause no action.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

internal class HomeScreenHyperlinkCallback : BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        // do nothing
    }

}

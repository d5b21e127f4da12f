/*
 * Receives taps on links in bound HTML text and opens each tapped URL in a web view, passing the
 * link's highlighted text along.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import android.content.Context

import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

internal class TsaLinkCallback(
    private val context: Context,
) : BasicHyperlinkCallback {

    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        UrlLauncher.openWebView(context, url, highlightText)
    }
}

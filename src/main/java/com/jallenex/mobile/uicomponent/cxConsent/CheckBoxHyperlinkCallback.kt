/*
 * Opens a link tapped in checkbox text by starting CxWebViewActivity with its URL; the mobile-use
 * data and highlighted text are ignored.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.app.Activity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class CheckBoxHyperlinkCallback(private val activity: Activity) : BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        activity.startActivity(CxWebViewActivity.newIntent(context = activity, url = url))
    }
}

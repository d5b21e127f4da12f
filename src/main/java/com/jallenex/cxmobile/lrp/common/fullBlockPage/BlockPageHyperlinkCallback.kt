/*
 * Forwards a tapped link's URL to the optional listener, then opens that URL in CxWebViewActivity
 * titled with the link's highlighted text.
 */
package com.jallenex.cxmobile.lrp.common.fullBlockPage

import androidx.activity.ComponentActivity
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class BlockPageHyperlinkCallback(private val hyperlinkClick: ((String) -> Unit)?, private val mActivity: ComponentActivity?) : BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        hyperlinkClick?.invoke(url)
        // Each step runs on its own, so the listener still fires when no activity is supplied.
        mActivity?.startActivity(
            CxWebViewActivity.newIntent(
                mActivity,
                title = highlightText,
                url = url,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java
            )
        )
    }
}

/*
 * Opens an in-app web view for a link tapped in HTML-formatted text. The Activity it wraps both
 * launches the screen and serves as the Intent's context. A null Activity turns each link tap into
 * a no-op. The dataMobileUse argument is ignored.
 */
package com.jallenex.cxmobile.lrp.compose.enforceVerifyMobile

import android.app.Activity
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class ActivityHyperlinkCallback(private val activity: Activity?) :
    BasicHyperlinkCallback {
    /**
     * The link's url and highlightText go into CxWebViewActivity.newIntent, which is told to build
     * an SSOInAppWebViewActivity with CredentialManagerImpl as its credential handler.
     */
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        activity?.startActivity(
            CxWebViewActivity.newIntent(
                activity,
                highlightText,
                url = url,
                activityClass = SSOInAppWebViewActivity::class.java,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java
            )
        )

    }

}

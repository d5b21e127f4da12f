/*
 * Opens links tapped in consent text by building a CxWebViewActivity intent for the URL and
 * starting it from the held activity. CredentialManagerImpl is passed as the credential manager
 * handler class.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class HyperlinkCallback(private val activity: Activity): BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        val intent = CxWebViewActivity.newIntent(
            activity,
            url = url,
            credentialManagerHandlerClass = CredentialManagerImpl::class.java,
        )
        activity.startActivity(intent)
    }
}

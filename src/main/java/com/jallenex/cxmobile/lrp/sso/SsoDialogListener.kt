/*
 * Connects the blur dialog's buttons to the single sign-on flow. A primary tap runs the view
 * model's callback and then opens the target URL, either after the SessionHandler.singleSignOn
 * exchange or directly. A secondary tap closes the dialog and reports completion. The same
 * optional SsoDialogCallback reaches SsoUrlLauncher.launchBrowser, which reports completion before
 * it starts the browser.
 */
package com.jallenex.cxmobile.lrp.sso

import android.app.Activity
import com.jallenex.centricloginauth.extension.singleSignOn
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.mobile.uicomponent.CxBlurDialog

// SSO handling
internal class SsoDialogListener(
    private val viewModel: SsoViewModel,
    private val isNeedSSO: Boolean,
    private val activity: Activity,
    private val blurDialogCallback: SsoUrlLauncher.SsoDialogCallback?
) : CxBlurDialog.CxBlurDialogListener {

    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
        viewModel.primaryButtonClickedCallback?.invoke()

        // isNeedSSO is fixed when the listener is built. If it is false, the URL opens without the
        // token exchange even though the dialog was shown.
        if (isNeedSSO) {
            SessionHandler.singleSignOn(activity, viewModel.targetUrl, callback = { url, e ->
                Companion.handleSsoResult(activity, blurDialogCallback, url, e)
            })
        } else {
            SsoUrlLauncher.launchBrowser(activity, viewModel.targetUrl, blurDialogCallback)
        }
    }

    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
        // The dialog is dismissed before either callback runs, so both callbacks see it already
        // closed.
        cxBlurDialog.dismiss()
        viewModel.secondaryButtonCompleteCallback?.invoke()
        blurDialogCallback?.onComplete()
    }

    companion object {
        fun handleSsoResult(
            activity: Activity,
            blurDialogCallback: SsoUrlLauncher.SsoDialogCallback?,
            url: String,
            e: Exception?
        ) {
            // Opens the URL that singleSignOn hands back, not viewModel.targetUrl.
            SsoUrlLauncher.launchBrowser(activity, url, blurDialogCallback)
        }
    }

}

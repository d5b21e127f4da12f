/*
 * Handles a tap outside the blur dialog. It runs the view model's outside-click callback, then
 * reports completion through the optional callback.
 */
package com.jallenex.cxmobile.lrp.sso

import com.jallenex.mobile.uicomponent.CxBlurDialog

internal class SsoOutsideClickListener(
    private val viewModel: SsoViewModel,
    private val blurDialogCallback: SsoUrlLauncher.SsoDialogCallback?
) : CxBlurDialog.CxOutsideViewListener {
    override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
        viewModel.afterOutsideViewClickedCallback?.invoke()
        blurDialogCallback?.onComplete()
    }
}

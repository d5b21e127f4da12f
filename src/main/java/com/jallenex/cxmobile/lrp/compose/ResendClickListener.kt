/*
 * Handles clicks on the resend link by asking the view model to show its resend warning, not by
 * calling a resend method directly.
 */
package com.jallenex.cxmobile.lrp.compose

import android.view.View
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink

internal class ResendClickListener(
    private val viewModel: OtpVerificationViewModel,
) : CXLrpLink.CXLrpLinkClickInterface {
    override fun onClick(view: View) {
        viewModel.showResendWarning()
    }
}

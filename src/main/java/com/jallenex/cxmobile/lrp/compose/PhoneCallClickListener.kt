/*
 * Handles clicks on the phone-call link by asking the view model for a voice OTP;
 * VerificationCodeScreen attaches a new instance on every update of that link.
 */
package com.jallenex.cxmobile.lrp.compose

import android.view.View
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink

internal class PhoneCallClickListener(
    private val viewModel: OtpVerificationViewModel,
) : CXLrpLink.CXLrpLinkClickInterface {
    override fun onClick(view: View) {
        viewModel.requestVoiceOtp()
    }
}

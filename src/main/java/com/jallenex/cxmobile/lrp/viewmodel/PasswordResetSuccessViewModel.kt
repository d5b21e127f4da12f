/*
 * Fills the inherited result-screen fields once, at construction, with the success image and the
 * localized header, message and button texts shown after a completed password reset.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import com.jallenex.cxmobile.lrp.R
import localization.LocalizedStrings

class PasswordResetSuccessViewModel(application: Application) : PasswordResultViewModel(application) {
    init {
        this.imgSrc.value = R.drawable.reset_pw_success
        this.title.value = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.passwordUpdatedHeader")
        this.message.value = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.passwordUpdatedMessage")
        this.cta.value = LocalizedStrings.getLocalizedString("newSignIn.mobile.CTAButton")
    }
}

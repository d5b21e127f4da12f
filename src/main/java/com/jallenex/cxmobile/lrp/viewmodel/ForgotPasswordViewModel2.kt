/*
 * Keeps a loading flag that starts false and, at construction, replaces the inherited phone-number
 * error message with a localized string.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

class ForgotPasswordViewModel2(application: Application) : PasswordValidationMessages(application) {

    val mIsLoading = MutableLiveData(false)

    init {
        // Runs after the superclass constructor, so the inherited LiveData already exists when
        // this is set.
        phoneNumberErrorMessage.value =
            LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.mobile.mobilePhoneNumber.error")
    }

}

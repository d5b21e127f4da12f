package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

/**
 * Only the title is set here; the rest of the screen comes from BaseLrpViewModel.
 */
class EmailAddressErrorViewModel(application: Application) : BaseLrpViewModel(application) {

    init {
        title.value =
            LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.emailAddress.error")
    }

    /** The continue button's loading state while the retrieve request runs. */
    val continueLoading = MutableLiveData(false)

    /** Whether the email field shows its error (set when it is left empty). */
    val emailError = MutableLiveData(false)
}

/*
 * Fills the shared result screen with the membership-number request image and its localized
 * header, message and button text when the view model is created. showRetrieveAccountMessage can
 * later add the retrieve-account note.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R
import localization.LocalizedStrings

class ForgotMembershipNumberSuccessViewModel(application: Application): PasswordResultViewModel(application){

    /** The email the request was sent to, as the screen was opened with it (lower case). */
    val emailAddress = MutableLiveData("")

    init {
        imgSrc.value = R.drawable.reset_pw_success
        title.value =
            LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.receiveRequest.header")
        message.value =
            LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.receiveRequest.message")
        cta.value =
            LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.receiveRequest.CTA")
    }

    /**
     * Raises the inherited flag that shows the note and fills the note's text from its localized
     * key; the texts set in init are left as they are.
     */
    fun showRetrieveAccountMessage() {
        showRetrieveAccountMsg.value = true
        retrieveAccountMsg.value =
            LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.retrieveAccountMessage")
    }

}

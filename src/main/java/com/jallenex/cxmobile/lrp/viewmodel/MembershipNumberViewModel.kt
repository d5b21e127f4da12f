/*
 * Membership number input model that adds a loading flag, starting false, and writes its localized
 * error text into the inherited errorMessage during construction.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

class MembershipNumberViewModel(application: Application) : BaseMembershipViewModel(application) {
    init {
        errorMessage.setValue(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.membershipNumber.error"))
    }

    private val mIsLoading = MutableLiveData<Boolean>(false)

    fun isLoading(): MutableLiveData<Boolean> {
        return mIsLoading
    }

}

/*
 * Username step of the forgot-password flow: at creation it sets the inherited username error text
 * to a localized message and adds a loading flag that starts false.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

class UsernameViewModel(application: Application) : UsernameBaseViewModel(application){

    val mIsLoading = MutableLiveData(false)

    init {
        usernameError.value = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.username.error")
    }
}

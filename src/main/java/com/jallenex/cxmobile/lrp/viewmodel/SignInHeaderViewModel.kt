/*
 * Exposes the sign-in toolbar's localized title and two header flags, which start in the expanded
 * state (isHeaderExpanded true, isHeaderCollapsed false), for the layout to observe.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

class SignInHeaderViewModel(application: Application) : FlowViewModel(application) {

    val toolbarTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignIn.header"))

    val isHeaderCollapsed = MutableLiveData(false)
    val isHeaderExpanded = MutableLiveData(true)

}

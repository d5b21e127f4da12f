/*
 * Holds the confirm step of the account deletion flow: its current step starts at the confirm
 * section's ordinal, and it keeps the flow page count and a localized header title.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.flow.FlowManager
import app.flow3.AccountDeletionFlow
import localization.LocalizedStrings

class ConfirmFlowViewModel(application: Application) : FlowViewModel(application) {
    private val totalStep = MutableLiveData(FlowManager.getFlowPageCount())

    override val currentStep: MutableLiveData<Int> =
        MutableLiveData(AccountDeletionFlow.AccountDeletionSection.SECTION_CONFIRM.ordinal)

    private val toolbarTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignIn.header"))
}

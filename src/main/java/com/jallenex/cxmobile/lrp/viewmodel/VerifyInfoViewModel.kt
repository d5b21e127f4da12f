/*
 * Holds the verify-info step of its flow: the current step starts at the verify-info section's
 * ordinal, alongside the flow page count, a localized header title and two flags for header
 * collapse and expansion, both false at first.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.flow.FlowManager
import app.flow3.VerifyInfoFlow
import localization.LocalizedStrings

class VerifyInfoViewModel(application: Application) : FlowViewModel(application) {
    private val totalStep = MutableLiveData(FlowManager.getFlowPageCount())
    override val currentStep =
        MutableLiveData(VerifyInfoFlow.VerifySection.SECTION_VERIFY_INFO.ordinal)
    val toolbarTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignIn.header"))
    val isHeaderCollapsed = MutableLiveData(false)
    private val isHeaderExpanded = MutableLiveData(false)
}

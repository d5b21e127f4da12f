/*
 * Holds the sign-up header's step count and titles, and merges the above-title flag with the
 * second-page title into one HeaderState stream. headerContent is a MediatorLiveData fed by
 * showAboveTitle and secondPageTitle. Whenever either source changes, a new HeaderState is built
 * from the changed value plus the current value of the other source.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.flow.FlowManager
import app.flow3.SignUpFlow
import localization.LocalizedStrings

class SignUpHeaderViewModel constructor(application: Application) : FlowViewModel(application) {
    val totalStep = MutableLiveData(FlowManager.getFlowPageCount())
    /**
     * Starts at the ordinal of SECTION_SIGN_UP, so the step number follows the declaration order
     * of the sign-up sections.
     */
    override val currentStep: MutableLiveData<Int> = MutableLiveData(SignUpFlow.SignUpSection.SECTION_SIGN_UP.ordinal)
    val toolbarTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.mainHeader"))
    val mainPageTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.mainHeader"))
    val secondPageTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.header"))
    val showAboveTitle = MutableLiveData<Boolean>(true)
    val headerContent: MediatorLiveData<HeaderState>

    private fun updateHeaderWithAboveFlag(
        result: MutableLiveData<HeaderState>,
        viewModel: SignUpHeaderViewModel,
        flag: Boolean
    ) {
        val title = viewModel.secondPageTitle.value
        result.value = HeaderState(flag, title)
    }

    private fun updateHeaderWithTitle(
        result: MutableLiveData<HeaderState>,
        viewModel: SignUpHeaderViewModel,
        title: String
    ) {
        // A null showAboveTitle falls back to true.
        result.value = HeaderState(viewModel.showAboveTitle.value ?: true, title)
    }

    /**
     * Both sources start with values, so on first activation both observers fire. Each reads the
     * other's current value, so the result is HeaderState(true, second-page title) whichever fires
     * last.
     */
    init {
        headerContent = MediatorLiveData<HeaderState>().apply {
            addSource(showAboveTitle, Observer { updateHeaderWithAboveFlag(this, this@SignUpHeaderViewModel, it) })
            addSource(secondPageTitle, Observer { updateHeaderWithTitle(this, this@SignUpHeaderViewModel, it) })
        }
    }
}

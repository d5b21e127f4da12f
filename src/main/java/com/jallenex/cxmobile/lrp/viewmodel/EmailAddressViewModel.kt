package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import localization.LocalizedStrings

class EmailAddressViewModel(application: Application) : BaseLrpViewModel(application) {
    companion object {
        const val TAG = "EmailAddressFragmentViewModel"
    }

    private var flowViewModel: FlowViewModel? = null
    /**
     * Only the subtitle is public; it shows the masked address.
     */
    private val mTitle = MediatorLiveData<String>()

    val mSubTitle = MediatorLiveData<String>()
    val mShowCtaLoading = MutableLiveData(false)

    fun bindFlowViewModel(vm: FlowViewModel) {
        flowViewModel = vm
        val message = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.inputEmailAddressMessage")
        // A missing email is masked as "", so the placeholder is still replaced.
        val emailAddress = vm.flowData.email ?: ""
        mSubTitle.setValue(message.replace("{{emailAddress}}", PersonalDataFormatter.maskEmail(emailAddress)))
    }
}

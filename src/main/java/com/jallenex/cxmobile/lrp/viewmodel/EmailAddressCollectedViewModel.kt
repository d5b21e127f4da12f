/*
 * Keeps the state of an email-collection screen in LiveData and copies the typed address and
 * checkbox state into a shared FlowData. bindFlow must run first: it stores the FlowData reference
 * and sets the title visibility and GDPR flag. saveToFlowData does nothing while that reference is
 * null.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.flow3.FlowData
import localization.LocalizedStrings

class EmailAddressCollectedViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "EmailAddressCollectedFragmentViewModel"
    }

    private var flowData: FlowData? = null
    val isGDPR = MutableLiveData(false)
    val showFragmentTitle = MutableLiveData(true)
    val fragmentTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.email.header"))
    val emailChecked = MutableLiveData(false)
    val emailAddressContext = MutableLiveData("")
    val showCtaLoading = MutableLiveData(false)


    private fun hideSoftKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    fun bindFlow(showFragmentTitle: Boolean?, flowData: FlowData?) {
        showFragmentTitle?.let {
            this.showFragmentTitle.setValue(it)
        }
        this.flowData = flowData
        // A null flowData sets isGDPR to null, replacing its initial false.
        isGDPR.setValue(flowData?.isGDPRCountry)
    }

    fun toggleEmailChecked(view: View) {
        hideSoftKeyboard(view)
        // A null value counts as unchecked, so the first toggle yields true; the keyboard is
        // hidden first.
        emailChecked.setValue(!(emailChecked.value ?: false))
    }

    fun saveToFlowData() {
        flowData?.apply {
            email = emailAddressContext.value
        }

        flowData?.apply {
            contactViaEmail = emailChecked.value ?: false
        }
    }
}

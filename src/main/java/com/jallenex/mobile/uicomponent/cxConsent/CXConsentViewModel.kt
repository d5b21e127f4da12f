/*
 * Holds the consent screen's texts, checkbox items, optional extra radio section and dialog
 * content as mutable fields, along with an observable count of ticked consents. The checkbox and
 * radio listeners raise and lower that count, so observers can follow how many boxes are ticked.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CXConsentViewModel(application: Application) : AndroidViewModel(application) {
    var isConsentNeedRadioBtnPart: Boolean = false
    var isMinorConsent: Boolean = false
    var consentHeader: String = ""
    var consentDescription: String = ""
    val consentList: MutableList<ConsentCheckItem> = mutableListOf()
    var consentCTA: String = ""
    var inLineErrorMsg: String = ""
    var extraPartContent = ExtraPartContent()
    var isOnBackShowConsentDialog: Boolean = true
    var consentDialogContent = ConsentDialog()
    var isHeaderCloseIcon: Boolean = true
    var numOfConsentsNeedToBeChecked = MutableLiveData(0)

    fun addAcceptedConsent(){
        // A null value counts as zero, so the first call on an empty value sets it to 1.
        numOfConsentsNeedToBeChecked.value = (numOfConsentsNeedToBeChecked.value ?: 0) + 1
    }

    fun deductAcceptedConsent(){
        // never goes below zero
        numOfConsentsNeedToBeChecked.value?.takeIf { it != 0 }?.let {
            numOfConsentsNeedToBeChecked.value = it - 1
        }
    }

}

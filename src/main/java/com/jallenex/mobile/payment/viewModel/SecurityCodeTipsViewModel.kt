/*
 * Supplies the texts and card brand flags for a security code tips screen. Every text is looked up
 * once in the constructor from a localized string key and is not reloaded afterwards. The four
 * brand flags all start true. finishHostActivity closes the screen by finishing the activity that
 * hosts the clicked view.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

class SecurityCodeTipsViewModel : AndroidViewModel {
    /**
     * Declared without an initial value, so each text is null until the constructor assigns it.
     */
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val cardBackTitle = MutableLiveData<String>()
    val cardBackDescription = MutableLiveData<String>()
    val cardFrontTitle = MutableLiveData<String>()
    val cardFrontDescription = MutableLiveData<String>()
    val closeLabel = MutableLiveData<String>()
    val storeCardTitle = MutableLiveData<String>()

    /**
     * All four flags start true and are not changed here, so every brand shows unless a caller
     * sets one to false.
     */
    val isVisaShown = MutableLiveData(true)
    val isMCShown = MutableLiveData(true)
    val isAEShown = MutableLiveData(true)
    val isAlipayShown = MutableLiveData(true)

    constructor(application: Application) : super(application) {
        title.value =
            LocalizedStrings.getLocalizedString("payment.popSecurityCodeTips.title")
        description.value =
            LocalizedStrings.getLocalizedString("payment.popSecurityCodeTips.forYourSafety")

        // The card back texts use the non-Amex keys, while the card front texts below use the Amex
        // keys.
        cardBackTitle.value =
            LocalizedStrings.getLocalizedString("payment.popSecurityCodeTips.nonAmexTitle")
        cardBackDescription.value =
            LocalizedStrings.getLocalizedString("payment.popSecurityCodeTips.nonAmexMessage")

        cardFrontTitle.value =
            LocalizedStrings.getLocalizedString("payment.popSecurityCodeTips.amexTitle")
        cardFrontDescription.value =
            LocalizedStrings.getLocalizedString("payment.popSecurityCodeTips.amexMessage")

        closeLabel.value =
            LocalizedStrings.getLocalizedString("payment.popCreditCardTips.close")
        storeCardTitle.value =
            LocalizedStrings.getLocalizedString("payment.popSavedCard.title")
    }

    fun finishHostActivity(v: View?) {
        // Finishes only when the view's context is itself an Activity. A null view, or a context
        // that is only a wrapper around an activity, gives null, and nothing is closed.
        val activity: Activity? = if (v != null && v.context is Activity) v.context as Activity else null
        activity?.finish()
    }
}

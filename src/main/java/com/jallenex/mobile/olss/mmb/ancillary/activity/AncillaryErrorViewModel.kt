/*
 * Holds the localized title, body and button text for a full-page ancillary error screen, picking
 * the texts once at construction from the error type string. It also exposes a Boolean flag that
 * becomes true when triggerOpenMmbHub is called.
 */
package com.jallenex.mobile.olss.mmb.ancillary.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import localization.getLocalizedString

class AncillaryErrorViewModel(private val errorType: String) : ViewModel() {
    private val _title: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = _title

    private val _content: MutableLiveData<String> = MutableLiveData()
    val content: LiveData<String> = _content

    private val _btnText: MutableLiveData<String> = MutableLiveData()
    val btnText: LiveData<String> = _btnText

    private val _openMmbHub: MutableLiveData<Boolean> = MutableLiveData()
    val openMmbHub: LiveData<Boolean> = _openMmbHub

    /**
     * Uses setValue, so it must run on the main thread; repeated calls set true again, and
     * observers are notified each time.
     */
    fun triggerOpenMmbHub() {
        _openMmbHub.value = true
    }

    init {
        _btnText.value = getLocalizedString("cpp.fullPageErrorAncillaryCta")
        // Only the exact string ANCILLARY_ORDER_CHANGE_ERROR selects the order-change texts, and
        // every other value gets the payment-error texts; the button text is the same in both
        // cases.
        if (errorType == "ANCILLARY_ORDER_CHANGE_ERROR") {
            _title.value = getLocalizedString("cpp.fullPageAncillaryAepErrorTitle")
            _content.value = getLocalizedString("cpp.fullPageAncillaryAepErrorContent")
        } else {
            _title.value = getLocalizedString("cpp.fullPageAncillaryPaymentErrorTitle")
            _content.value = getLocalizedString("cpp.fullPageAncillaryPaymentErrorContent")
        }
    }
}

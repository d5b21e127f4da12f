/*
 * Keeps one checkbox item and the view model's count in step with a checkbox. Ticking marks the
 * item accepted, clears the error on both the box and the item, and adds one. Unticking marks the
 * item and subtracts one.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.view.View
import com.jallenex.mobile.uicomponent.CXCtaCheckBox

class CtaCheckChangeListener(private val consentCheckItem: ConsentCheckItem, private val cxCtaCheckBox: CXCtaCheckBox, private val cxConsentViewModel: CXConsentViewModel) : CXCtaCheckBox.CtaCheckChangeInterface {
    override fun onCheckChanged(view: View, isChecked: Boolean) {
        consentCheckItem.isConsentAccepted = isChecked
        if (isChecked) {
            cxCtaCheckBox.setHasError(false, true)
            consentCheckItem.showError.value = false
            cxConsentViewModel.addAcceptedConsent()
        } else
            cxConsentViewModel.deductAcceptedConsent()
    }
}

/*
 * Keeps a consent item, its checkbox's error display and the model's accepted count in step on
 * each toggle. Checking records acceptance, clears the error and adds one to the count; unchecking
 * subtracts one and shows the error.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.view.View
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem

internal class CheckChangeListener(
    private val item: ConsentCheckItem,
    private val ctaCheckbox: CXCtaCheckBox,
    private val model: CXConsentViewModel,
): CXCtaCheckBox.CtaCheckChangeInterface {

    override fun onCheckChanged(view: View, isChecked: Boolean) {
        item.isConsentAccepted = isChecked
        if (isChecked) {
            ctaCheckbox.setHasError(false, true)
            item.showError.value = false
            model.addAcceptedConsent()
        } else {
            // Both branches write showError, which the observer attached in CheckBox also watches
            // and can turn into a second setHasError call.
            model.deductAcceptedConsent()
            ctaCheckbox.setHasError(true, true)
            item.showError.value = true
        }
    }

}

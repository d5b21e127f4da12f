/*
 * Handles a radio choice in the extra section. It stores the chosen option's text and clears the
 * radio error. For the checkbox option it enables the animation; for any other option it unticks
 * the extra checkboxes.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import com.jallenex.mobile.uicomponent.CXRadioGroup

class RadioButtonCheckListener(
    private val radioButtonSelectedItem: MutableState<String>,
    private val cxConsentViewModel: CXConsentViewModel,
    private val radioButtonShowError: MutableState<Boolean>,
    private val enableRadioButtonAnimation: MutableState<Boolean>
                              ) : CXRadioGroup.OnCheckChangedListener {
    @SuppressLint("KotlinListGet")
    override fun onCheckChanged(cxRadioGroup: CXRadioGroup, checkedId: Int) {
        // checkedId is used directly as an index into radioButtonOption, so ids must run 0, 1, 2…
        // in option order.
        radioButtonSelectedItem.value = cxConsentViewModel.extraPartContent.radioButtonOption[checkedId]
        radioButtonShowError.value = false
        // select the radioButton which has checkBoxes
        if (checkedId == cxConsentViewModel.extraPartContent.radioButtonWithCheckBox) {
            enableRadioButtonAnimation.value = true
        } else { // select the radioButton which has no checkBoxes need to set all checkBoxes to unselectedStatus
            cxConsentViewModel.extraPartContent.extraConsentCheckItem.forEach {
                if (it.isConsentAccepted) {
                    it.isConsentAccepted = false
                    // Each ticked item lowers the shared count by one. For example, a count of 3
                    // with two ticked extra items ends at 1.
                    cxConsentViewModel.numOfConsentsNeedToBeChecked.value = cxConsentViewModel.numOfConsentsNeedToBeChecked.value?.minus(1)
                }
                // Errors are cleared on every extra item, whether it was ticked or not.
                it.showError.value = false
            }
        }
    }
}

/*
 * Lays out the update-contact form above a bottom bar with a single continue button. The form
 * content registers each text field and drop-down it builds through two collector callbacks. Those
 * callbacks fill remembered lists, so a tap anywhere in the column can clear focus from every
 * registered field. The state and the other callbacks pass straight through to the form.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.reviewCancelPage.view.components.updateContactInfoContent.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import contactinfo.UpdateContactInfoState
import localization.LocalizedStrings

@Composable
fun UpdateContactInfoContent(
    state: UpdateContactInfoState,
    onPassengerSelected: (Int) -> Unit,
    onFieldChanged: (Int, String) -> Unit,
    onProfileSelected: (Int) -> Unit,
    onRegionCodeSelected: (Int) -> Unit,
    onContinueClick: () -> Unit
) {
    // These are plain lists, not snapshot state, so adding a field never triggers recomposition.
    // remember keeps the same list across recompositions.
    val formFieldsTextField = remember { mutableListOf<CXLrpTextField>() }
    val formFieldsDropDown = remember { mutableListOf<CxLrpDropDown>() }
    // Keyed on the list instance, so the lambda stays the same object for as long as the list
    // does.
    val onTextFieldCollected: (CXLrpTextField) -> Unit = remember(formFieldsTextField) {
        { formFieldsTextField.add(it) }
    }
    val onDropDownCollected: (CxLrpDropDown) -> Unit = remember(formFieldsDropDown) {
        { formFieldsDropDown.add(it) }
    }

    // Reads the lists when it runs, not when it is built. Fields collected after this lambda was
    // created are still cleared.
    val clearFocus = remember(formFieldsTextField, formFieldsDropDown) {
        {
            formFieldsTextField.forEach { it.clearFocus() }
            formFieldsDropDown.forEach { it.clearFocus() }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Tapping anywhere in the content clears focus from all collected fields
            .pointerInput(Unit) {
                detectTapGestures { clearFocus() }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight is only available inside ColumnScope. If the form applies this modifier, its area
        // takes the height left over after the bottom bar.
        val fieldModifier = Modifier.weight(1f)
        UpdateContactInfoFormContent(
            fieldModifier,
            state,
            onPassengerSelected,
            onFieldChanged,
            onProfileSelected,
            onRegionCodeSelected,
            onTextFieldCollected,
            onDropDownCollected
        )
        // The primary button invokes onContinueClick directly, with no validation here.
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.updateContactDetails.bottomCtaButton"),
                onClick = onContinueClick
            ),
        )
    }
}

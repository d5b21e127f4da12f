/*
 * Shows a form for changing a phone number: a description, a region-code selector, a number field
 * and a continue button. UpdatePhoneNumberScreen places the content inside a sticky-header
 * scaffold. The step-up type picks the scaffold's title and whether a back button is shown.
 * ScreenContent reads the view model's state flows and passes setter references to the fields, so
 * each edit goes back to the view model and then recomposes the fields. Both the continue label
 * and the continue action use the same type.
 */
package com.jallenex.cxmobile.lrp.compose.updatePhoneNumberScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType
import com.jallenex.cxmobile.lrp.compose.RetrieveBookingInputField
import com.jallenex.cxmobile.lrp.compose.stickyHeaderScaffold
import com.jallenex.cxmobile.lrp.utils.clickableToDismissAndroidViewFocus
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimarySuspendCtaButton

@Composable
fun UpdatePhoneNumberScreen(
    viewModel: UpdatePhoneNumberViewModel,
    type: StepUpType? = null,
) {
    // Keyed on Unit, so trackPage runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackPage()
    }
    stickyHeaderScaffold(
        modifier = Modifier.clickableToDismissAndroidViewFocus(),
        title = viewModel.getTitle(type),
        // Enforced verification flows cannot be left via the back button
        showBackButton = !listOf(StepUpType.EnforceVerifyGuardianMobile, StepUpType.EnforceVerifyMobile).contains(type),
        onBackClick = viewModel::close
    ) {
        // `it` is the scaffold's content padding; the column applies it so content is not drawn
        // under the header.
        ScreenContent(viewModel, type, it)
    }
}

@Composable
private fun ScreenContent(
    viewModel: UpdatePhoneNumberViewModel,
    type: StepUpType?,
    paddingValues: PaddingValues
) {
    // collectAsState subscribes to each flow, and every new value recomposes this content.
    val regionCode = viewModel.regionCode.collectAsState()
    val phoneNumber = viewModel.phoneNumber.collectAsState()
    // The same flag goes to both input fields.
    val didTryContinue = viewModel.didTryContinue.collectAsState()

    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the enforced guardian flow renders HTML link text; a null type and all other types
        // get the plain description.
        if (type == StepUpType.EnforceVerifyGuardianMobile) {
            // The factory builds the CustomTextView once. The update block runs again on
            // recomposition and sets the style and the guardian text each time.
            AndroidView(factory = { CustomTextView(it) }, update = {
                it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                it.setHtmlLinkText(viewModel.guardianDescription, null, false)
            })
        } else {
            Body2(viewModel.description)
        }
        Spacer(Modifier.height(16.dp))
        RetrieveBookingInputField.OptionsField(
            regionCode.value,
            viewModel::setRegionCode,
            didTryContinue.value,
        )
        Spacer(Modifier.height(16.dp))
        RetrieveBookingInputField.NumberTextField(phoneNumber.value, viewModel::setPhoneNumber, didTryContinue.value)
        Spacer(Modifier.height(24.dp))
        // The label and continueAction both receive the same type, so each flow gets its own text
        // and action.
        PrimarySuspendCtaButton(
            modifier = Modifier.fillMaxWidth(),
            text = viewModel.getContinueButtonText(type),
            onClick = {
                viewModel.continueAction(type)
            }
        )
    }
}

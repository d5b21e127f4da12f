/*
 * Renders the email-update form inside a sticky-header scaffold with a back button, taking its
 * title, description and button text from the view model. It collects the view model's email and
 * didTryContinue flows, so the input field recomposes on each edit and after a save attempt. Edits
 * go back through onEmailUpdate, and the save button calls the suspending onContinueClick.
 */
package com.jallenex.cxmobile.lrp.compose.updateEmailScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.lrp.compose.RetrieveBookingInputField
import com.jallenex.cxmobile.lrp.compose.stickyHeaderScaffold
import com.jallenex.cxmobile.lrp.utils.clickableToDismissAndroidViewFocus
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimarySuspendCtaButton

@Composable
fun UpdateEmailScreen(viewModel: UpdateEmailViewModel) {
    stickyHeaderScaffold(
        modifier = Modifier.clickableToDismissAndroidViewFocus(),
        title = viewModel.title,
        showBackButton = true,
        onBackClick = viewModel::onBackClick
    ) { paddingValues ->
        val email by viewModel.email.collectAsState()
        // didTryContinue stays false until the first save press and is passed to the email field
        // along with its current value.
        val didTryContinue by viewModel.didTryContinue.collectAsState()
        // Keyed on Unit, so the page view is tracked once when this content first composes, not on
        // each recomposition caused by typing.
        LaunchedEffect(Unit) {
            viewModel.trackScreenView()
        }
        Column(
            modifier = Modifier
                .padding(paddingValues),
            horizontalAlignment = Alignment.Start
        ) {
            Body2(
                text = viewModel.description
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The field reports each edit as a whole TextFieldData, which replaces the view
            // model's email state.
            RetrieveBookingInputField.EmailTextField(email, onValueChange = viewModel::onEmailUpdate, didTryContinue)
            Spacer(modifier = Modifier.height(24.dp))
            // A suspending method reference is passed, so the button component runs it in a
            // coroutine.
            PrimarySuspendCtaButton(
                modifier = Modifier.fillMaxWidth(),
                text = viewModel.saveButtonText,
                onClick = viewModel::onContinueClick
            )
        }
    }
}

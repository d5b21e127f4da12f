/*
 * Renders the new-password step of a password reset as a banner scaffold containing a password
 * field, live strength and requirement feedback, and a Continue button, all backed by
 * NewPasswordInputViewModel. The password and the continue-attempt flag are collected as state, so
 * a change to either flow recomposes the column and rereads the model's derived strength and
 * statuses. Edits go back through onPasswordUpdate, and Continue calls the suspending
 * onContinueClick, which decides whether to submit.
 */
package com.jallenex.cxmobile.lrp.compose.newPasswordInputScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.PasswordValidationFeedback
import com.jallenex.cxmobile.lrp.compose.RetrieveBookingInputField
import com.jallenex.cxmobile.lrp.compose.bannerScaffold
import com.jallenex.cxmobile.lrp.utils.clickableToDismissAndroidViewFocus
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimarySuspendCtaButton

@Composable
fun NewPasswordInputScreen(viewModel: NewPasswordInputViewModel) {
    val password = viewModel.passwordFlow.collectAsState()
    val didTryContinue = viewModel.didTryContinueFlow.collectAsState()

    // Keyed on Unit, so the page view is tracked once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackScreenView()
    }

    bannerScaffold(
        modifier = Modifier.clickableToDismissAndroidViewFocus(),
        painter = painterResource(R.drawable.reset_pw_step3),
        title = viewModel.title,
        subtitle = viewModel.description,
        onBackClick = viewModel::onBackClick,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Error styling depends only on the continue-attempt flag. The view model sets that
            // flag and never clears it.
            RetrieveBookingInputField.PasswordField(
                field = password.value,
                onValueChange = viewModel::onPasswordUpdate,
                hasError = didTryContinue.value,
            )
            // Strength is read twice here, and each read is recomputed from the current input. The
            // feedback becomes active as soon as any text is typed, not after Continue.
            PasswordValidationFeedback(
                strength = viewModel.passwordStrength,
                strengthLabel = viewModel.getStrengthLabel(viewModel.passwordStrength),
                requirements = viewModel.requirements,
                requirementStatuses = viewModel.requirementStatuses,
                didTryContinue = password.value.input.isNotEmpty(),
            )
            PrimarySuspendCtaButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = viewModel.continueButtonText,
                onClick = viewModel::onContinueClick,
            )
        }
    }
}

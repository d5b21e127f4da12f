/*
 * Shows the identifier entry step of the ForgotPasswordViewModel flow, cross-fading between input
 * forms according to the identifier method the view model reports as active. IdentifierInputPanel
 * collects the view model's state flows (active method, continue attempt, field values) and passes
 * them to AnimatedContent. Each branch builds a BasePanel with the matching input fields above a
 * full-width continue button that calls continueWithIdentifier. Field edits go back through the
 * view model setters, and fields show errors once a continue has been attempted.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.compose.RetrieveBookingInputField
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimarySuspendCtaButton
import kotlinx.coroutines.launch

/**
 * Fades in over 500 ms with LinearOutSlowInEasing, so the incoming panel appears quickly and then
 * settles.
 */
fun enterTransition() = fadeIn(
    animationSpec = tween(500, easing = LinearOutSlowInEasing),
)

/**
 * Fades out over the same 500 ms with FastOutLinearInEasing; because the durations match, the old
 * and new panels overlap for the whole switch.
 */
fun exitTransition() = fadeOut(
    animationSpec = tween(500, easing = FastOutLinearInEasing),
)

/**
 * Pairs the fade-in of the new panel with the fade-out of the old one so both run at once.
 */
fun contentTransform(transitionScope: AnimatedContentTransitionScope<IdentifierMethod>): ContentTransform =
    enterTransition() togetherWith exitTransition()

/**
 * Lays out the caller's fields first, then the continue button, with 16 dp between children and
 * everything aligned to the start edge.
 */
@Composable
fun BasePanel(
    continueButtonText: String,
    onContinueClick: suspend () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        content()

        ContinueButton(
            continueButtonText = continueButtonText,
            onContinueClick = onContinueClick,
        )
    }
}

/**
 * Takes a suspend click handler, so the button can wait for the view model work to finish.
 */
@Composable
fun ContinueButton(
    continueButtonText: String,
    onContinueClick: suspend () -> Unit,
) = PrimarySuspendCtaButton(
    onClick = onContinueClick,
    text = continueButtonText,
    modifier = Modifier.fillMaxWidth(),
)

@Composable
fun IdentifierInputPanel(viewModel: ForgotPasswordViewModel) {
    // This scope is tied to the composition, so coroutines launched in it are cancelled when the
    // panel leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // collectAsState recomposes the panel on every emission, and inputType decides which branch
    // AnimatedContent shows.
    val inputType by viewModel.getActiveMethod().collectAsState()
    // Passed as hasError to every field, so errors appear only after a continue attempt.
    val didTryContinue by viewModel.getDidTryContinue().collectAsState()

    val regionCodeField by viewModel.getRegionCode().collectAsState()
    val phoneNumberField by viewModel.getPhoneNumber().collectAsState()
    val emailField by viewModel.getEmail().collectAsState()
    val membershipNumberField by viewModel.getMembershipNumber().collectAsState()

    val onContinueClick = {
        coroutineScope.launch {
            viewModel.selectMethod(IdentifierMethod.MembershipNumber)
        }
    }

    // When inputType changes, the old branch stays composed while it fades out. Each branch
    // renders from its own method value, not from the latest inputType.
    AnimatedContent(
        targetState = inputType,
        label = "top panel",
        transitionSpec = { contentTransform(this) },
    ) { method ->
        // Reads the enter/exit transition of this content
        transition.currentState
        when (method) {
            IdentifierMethod.EmailAddress -> BasePanel(
                continueButtonText = viewModel.continueButtonText,
                onContinueClick = { viewModel.continueWithIdentifier() },
            ) {
                RetrieveBookingInputField.EmailTextField(
                    field = emailField,
                    onValueChange = viewModel::setEmail,
                    hasError = didTryContinue,
                )
            }
            IdentifierMethod.MembershipNumber -> BasePanel(
                continueButtonText = viewModel.continueButtonText,
                onContinueClick = { viewModel.continueWithIdentifier() },
            ) {
                RetrieveBookingInputField.NumberTextField(
                    field = membershipNumberField,
                    onValueChange = viewModel::setMembershipNumber,
                    hasError = didTryContinue,
                )
            }
            // The phone form needs two inputs, a region code option and the number, both sharing
            // the same error flag.
            IdentifierMethod.PhoneNumber -> BasePanel(
                continueButtonText = viewModel.continueButtonText,
                onContinueClick = { viewModel.continueWithIdentifier() },
            ) {
                RetrieveBookingInputField.OptionsField(
                    field = regionCodeField,
                    onValueChange = viewModel::setRegionCode,
                    hasError = didTryContinue,
                )
                RetrieveBookingInputField.NumberTextField(
                    field = phoneNumberField,
                    onValueChange = viewModel::setPhoneNumber,
                    hasError = didTryContinue,
                )
            }
        }
    }
}

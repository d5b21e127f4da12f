package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.j0_2
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.h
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
 * Both fades last 500 ms so the incoming and outgoing panels finish together.
 */
fun enterTransition() = fadeIn(
    animationSpec = tween(500, easing = j0_2.l()),
)

fun exitTransition() = fadeOut(
    animationSpec = tween(500, easing = j0_2.i()),
)

/**
 * The scope is unused; every method change gets the same fade regardless of direction.
 */
fun contentTransform(transitionScope: AnimatedContentTransitionScope<IdentifierMethod>): ContentTransform =
    enterTransition() togetherWith exitTransition()

@Composable
fun BasePanel(
    continueButtonText: String,
    onContinueClick: suspend () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Caller content comes first, 16 dp apart, and the continue button is always last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.k(),
    ) {
        content()

        ContinueButton(
            continueButtonText = continueButtonText,
            onContinueClick = onContinueClick,
        )
    }
}

@Composable
fun ContinueButton(
    continueButtonText: String,
    onContinueClick: suspend () -> Unit,
) = PrimarySuspendCtaButton(
    onClick = onContinueClick,
    text = continueButtonText,
    modifier = Modifier.h(),
)

@Composable
fun IdentifierInputPanel(viewModel: ForgotPasswordViewModel) {
    val coroutineScope = rememberCoroutineScope()

    val inputType by viewModel.activeMethod.collectAsState()
    val didTryContinue by viewModel.didTryContinue.collectAsState()

    val regionCodeField by viewModel.regionCode.collectAsState()
    val phoneNumberField by viewModel.phoneNumber.collectAsState()
    val emailField by viewModel.email.collectAsState()
    val membershipNumberField by viewModel.membershipNumber.collectAsState()

    // Returns the launched Job, so each "next" press starts its own coroutine in the composition's
    // scope; it is cancelled when this panel leaves the composition.
    val onContinueClick = {
        coroutineScope.launch {
            // The keyboard "next" action on every field runs this, and it always switches to the
            // membership-number method; it does not call viewModel.onContinueClick, unlike the
            // button.
            viewModel.selectMethod(IdentifierMethod.MembershipNumber)
        }
    }

    // Switching activeMethod cross-fades the old panel out while the new one fades in; both are
    // composed during the 500 ms.
    AnimatedContent(
        targetState = inputType,
        label = "top panel",
        transitionSpec = { contentTransform(this) },
    ) { method ->
        // Reads the enter/exit transition of this content
        transition.u()
        // Each method builds its own BasePanel with the same continue text and handler; only the
        // input sections differ.
        when (method) {
            IdentifierMethod.EmailAddress -> BasePanel(
                continueButtonText = viewModel.continueButtonText,
                onContinueClick = viewModel::onContinueClick,
            ) {
                RetrieveBookingInputField.EmailAddressSection(
                    backingField = emailField,
                    onRawEntryChange = viewModel::onEmailUpdate,
                    isEnabled = didTryContinue,
                    onNextClicked = { _, _ ->
                        onContinueClick.invoke()
                    },
                )
            }
            IdentifierMethod.MembershipNumber -> BasePanel(
                continueButtonText = viewModel.continueButtonText,
                onContinueClick = viewModel::onContinueClick,
            ) {
                RetrieveBookingInputField.MembershipNumberSection(
                    backingField = membershipNumberField,
                    onRawEntryChange = viewModel::onMembershipNumberUpdate,
                    isEnabled = didTryContinue,
                    onNextClicked = { _, _ ->
                        onContinueClick.invoke()
                    },
                )
            }
            IdentifierMethod.PhoneNumber -> BasePanel(
                continueButtonText = viewModel.continueButtonText,
                onContinueClick = viewModel::onContinueClick,
            ) {
                RetrieveBookingInputField.RegionCodeSection(
                    backingField = regionCodeField,
                    onRawEntryChange = viewModel::onRegionCodeUpdate,
                    isEnabled = didTryContinue,
                )
                RetrieveBookingInputField.PhoneNumberSection(
                    backingField = phoneNumberField,
                    onRawEntryChange = viewModel::onPhoneNumberUpdate,
                    isEnabled = didTryContinue,
                    onNextClicked = { _, _ ->
                        onContinueClick.invoke()
                    },
                )
            }
        }
    }
}

/*
 * Shows buttons for switching to another identifier method, reads the active method from the view
 * model and passes each choice back through selectMethod. Because the panel observes the view
 * model's state, a change of method recomposes it and cross-fades to the new button set. Button
 * labels also come from the view model.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondarySuspendCtaButton

@Composable
fun MethodSelectionPanel(viewModel: ForgotPasswordViewModel) {
    // collectAsState with no initial value needs a StateFlow, whose current value seeds the first
    // composition.
    val currentMethod by viewModel.getActiveMethod().collectAsState()
    // Keyed on the method, so switching from PhoneNumber to EmailAddress fades out the Email and
    // Membership column over 500 ms while the Phone and Membership column fades in.
    Crossfade(
        targetState = currentMethod,
        animationSpec = tween(
            durationMillis = 500,
        ),
        label = "method selector",
    ) { selectedMethod ->
        // Offers every identifier method except the one currently selected.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // These checks use selectedMethod rather than currentMethod, so the column fading out
            // keeps the buttons of its own method.
            if (selectedMethod != IdentifierMethod.PhoneNumber) {
                MethodButton(
                    text = viewModel.getMethodLabel(IdentifierMethod.PhoneNumber),
                    onClick = { viewModel.selectMethod(IdentifierMethod.PhoneNumber) },
                )
            }

            if (selectedMethod != IdentifierMethod.EmailAddress) {
                MethodButton(
                    text = viewModel.getMethodLabel(IdentifierMethod.EmailAddress),
                    onClick = { viewModel.selectMethod(IdentifierMethod.EmailAddress) },
                )
            }

            if (selectedMethod != IdentifierMethod.MembershipNumber) {
                MethodButton(
                    text = viewModel.getMethodLabel(IdentifierMethod.MembershipNumber),
                    onClick = { viewModel.selectMethod(IdentifierMethod.MembershipNumber) },
                )
            }
        }
    }
}

@Composable
fun MethodButton(text: String, onClick: suspend () -> Unit) {
    SecondarySuspendCtaButton(
        Modifier.fillMaxWidth(),
        text = text,
        onClick = onClick,
    )
}

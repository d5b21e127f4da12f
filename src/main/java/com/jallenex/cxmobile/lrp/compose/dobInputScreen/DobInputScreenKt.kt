/*
 * Renders the date-of-birth step as a banner scaffold with a back button, a date field and a
 * suspend continue button, all bound to a DobInputViewModel. The screen only reads state: it
 * collects dobState and didTryContinueState as Compose state, so each emission recomposes the
 * field. Edits, back presses and continue clicks are all forwarded to the view model's methods.
 */
package com.jallenex.cxmobile.lrp.compose.dobInputScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.compose.RetrieveBookingInputField
import com.jallenex.cxmobile.lrp.compose.bannerScaffold
import com.jallenex.cxmobile.lrp.utils.clickableToDismissAndroidViewFocus
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimarySuspendCtaButton

@Composable
fun DobInputScreen(viewModel: DobInputViewModel) {
    val dob by viewModel.dobState.collectAsState()
    val didTryContinue by viewModel.didTryContinueState.collectAsState()

    // Keyed on Unit, so the page view is tracked once when the screen enters composition, not
    // again on each recomposition.
    LaunchedEffect(Unit) { viewModel.trackPageView() }
    bannerScaffold(
        painter = painterResource(id = R.drawable.reset_pw_step2),
        title = viewModel.title,
        subtitle = viewModel.description,
        modifier = Modifier.clickableToDismissAndroidViewFocus(),
        showBackButton = true,
        onBackClick = { viewModel.goBack() },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // hasError depends only on whether continue was pressed, not on the current date.
                // The view model never sets that flag back to false, so hasError stays true after
                // the first press.
                RetrieveBookingInputField.DateField(
                    field = dob,
                    onValueChange = viewModel::onDateOfBirthUpdate,
                    hasError = didTryContinue
                )
                PrimarySuspendCtaButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewModel.continueButtonText,
                    onClick = viewModel::onContinueClick,
                )
            }
        },
    )
}

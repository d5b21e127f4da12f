/*
 * Draws the screen shown after a password reset succeeds: a banner with an image, plus a title and
 * subtitle read from the view model, and a bottom bar of buttons. The encourageCreatePasskey flag
 * picks which page-view tag is sent on entry and which sign-in handler the primary button calls.
 * When the flag is set, it also adds a second button that leads to passkey creation. Every button
 * click goes to the view model, which records the event and then hands navigation to its
 * navigator.
 */
package com.jallenex.cxmobile.lrp.compose.resetPasswordSuccessScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.compose.bannerScaffold
import com.jallenex.cxmobile.lrp.utils.clickableToDismissAndroidViewFocus
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton

@Composable
fun ResetPasswordSuccessScreen(viewModel: ResetPasswordSuccessViewModel, encourageCreatePasskey: Boolean) {
    // Keyed on the flag, so the page view is recorded when the screen enters composition and again
    // only if the flag changes, not on every recomposition.
    LaunchedEffect(encourageCreatePasskey) {
        viewModel.trackPageView(encourageCreatePasskey)
    }
    bannerScaffold(
        modifier = Modifier.clickableToDismissAndroidViewFocus(),
        painter = painterResource(R.drawable.reset_pw_success),
        title = viewModel.title,
        subtitle = viewModel.description,
        bottomBar = {
            Column(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With the flag set, the sign-in click is recorded under the no-passkey page name,
                // otherwise under the thank-you page name; both handlers then call the navigator's
                // onSignInClicked.
                PrimaryCtaButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewModel.signInButtonText,
                    onClick = if (encourageCreatePasskey) viewModel::onSignInClickWithCreatePasskeyEntry else viewModel::onSignInClick
                )
                // The flag gates this button, so passkey creation is offered only alongside the
                // matching page-view tag and click page name.
                if (encourageCreatePasskey) {
                    SecondaryCtaButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        text = viewModel.createPasskeyButtonText,
                        onClick = viewModel::onCreatePasskeyClick
                    )
                }
            }
        }
    ) {
        // No trailing content
    }
}

/*
 * Builds a screen that records one screen view, then shows a banner scaffold with an image, the
 * view model's title and a back button handled by the view model. A centered column stacks an
 * input panel, a labelled divider and a method selection panel, all reading the same view model.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

@Composable
fun IdentifierInputScreen(viewModel: ForgotPasswordViewModel) {
    // Keyed on Unit, this runs once when the screen enters composition, not on recompositions.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.trackScreenView()
    })
    bannerScaffold(
        modifier = Modifier.clickableToDismissAndroidViewFocus(),
        painter = painterResource(R.drawable.reset_pw_step1),
        title = viewModel.title,
        showBackButton = true,
        onBackClick = { viewModel.onBackClicked() },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Panels appear top to bottom in this order, spaced 24 dp apart.
                IdentifierInputPanel(viewModel = viewModel)
                Divider(text = viewModel.orSeparatorText)
                MethodSelectionPanel(viewModel)
            }
        }
    )
}

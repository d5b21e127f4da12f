/*
 * Builds the account security screen: a sticky-header scaffold with a back button, a two-factor
 * section, then rows for the sign-in password and passkey authentication methods. Each tap is
 * passed to TwoFactorViewModel, and the two-factor section reads the view model's twoFactorStatus
 * flow. Labels are looked up by key from the LrpDataSource supplied through LocalAcmc. Once the
 * screen is composed, a launched effect asks the view model to fetch the MFA status.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import app.dependencies.LocalAcmc

import com.jallenex.cxmobile.lrp.common.LocalScaffoldContentPadding
import com.jallenex.cxmobile.lrp.common.ScaffoldContentPaddingProvider
import com.jallenex.cxmobile.lrp.compose.stickyHeaderScaffold
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp_profile_aos.composable.SettingsComposables
import com.jallenex.cxmobile.lrp_profile_aos.utils.verticalOnly

@Composable
fun AccountSecurityScreen(viewModel: TwoFactorViewModel) {
    val context = LocalContext.current
    // The data source comes from the composition, so the screen needs a LocalAcmc provider above
    // it.
    val acmc: LrpDataSource = LocalAcmc.current
    val title = acmc.getString("profile.accountOverview.accountSecurity.title")

    stickyHeaderScaffold(
        title = title,
        showBackButton = true,
        onBackClick = { viewModel.onBackClick() },
    ) { _: PaddingValues ->
        // Padding comes from the shared scaffold padding, not from the lambda argument
        Column(
            modifier = Modifier
                .padding(LocalScaffoldContentPadding.current.verticalOnly()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // --- 2FA Section ---
            TwoFactor(
                statusFlow = viewModel.twoFactorStatus,
                onToggle = {
                    viewModel.onTwoFactorToggleButtonClick()
                },
                onLockedNoticeClick = {
                    viewModel.onTwoFactorLockedNoticeClick()
                }
            )

            // The heading and the two method buttons each get their label from acmc by key, with
            // dividers between the rows.
            SettingsComposables.renderTitle(acmc.getString("profile.accountSecurity.authenticationMethods.title"))
            SettingsComposables.renderButton(acmc.getString("profile.accountSecurity.signinPassword.title")) {
                viewModel.onIdAndPasswordClick()
            }
            SettingsComposables.renderDivider()
            SettingsComposables.renderButton(acmc.getString("profile.accountSecurity.passkey.title")) {
                viewModel.onPasskeyClick()
            }
            val appType = LrpInfoManager.getAppChannel()
            if (appType == "AMAPP" || appType == "APP") {
            }
            SettingsComposables.renderDivider()
        }
    }

    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on each
    // recomposition, and is cancelled if the screen leaves composition first.
    LaunchedEffect(Unit) { viewModel.fetchMfaStatus(context) }
}

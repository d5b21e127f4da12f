/*
 * Renders a tappable next-action card for the account security screen, with a title and message
 * looked up from LocalAcmc by mobile status. Only MobileStatus values are accepted, so loading and
 * error states cannot reach this card. It keeps no state of its own and hands the click straight
 * to the caller.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.SettingsComposables
import app.dependencies.LocalAcmc

@Composable
fun TwoFactorLockedNotice(
    state: AccountSecurityState.MobileStatus,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val acmc = LocalAcmc.current

    val image = painterResource(R.drawable.locked_two_factor_notice_icon)

    // Each when is exhaustive over the sealed MobileStatus, so adding a status fails to compile
    // until both the title and message keys get an entry.
    val titleText = when (state) {
        is AccountSecurityState.MobileStatus.VerifiedMobile -> acmc.getString("profile.accountSecurity.verifiedMobile.title")
        is AccountSecurityState.MobileStatus.InvalidMobile -> acmc.getString("profile.accountSecurity.invalidMobile.title")
        is AccountSecurityState.MobileStatus.MissingMobile -> acmc.getString("profile.accountSecurity.missingMobile.title")
    }

    val descriptionText = when (state) {
        is AccountSecurityState.MobileStatus.VerifiedMobile -> acmc.getString("profile.accountSecurity.verifiedMobile.message")
        is AccountSecurityState.MobileStatus.InvalidMobile -> acmc.getString("profile.accountSecurity.invalidMobile.message")
        is AccountSecurityState.MobileStatus.MissingMobile -> acmc.getString("profile.accountSecurity.missingMobile.message")
    }

    // The caller's modifier and onClick pass through unchanged, and the same icon is used for
    // every status.
    SettingsComposables.renderNextActionCard(
        painter = image,
        title = titleText,
        subtitle = descriptionText,
        modifier = modifier,
        onClick = onClick,
    )
}

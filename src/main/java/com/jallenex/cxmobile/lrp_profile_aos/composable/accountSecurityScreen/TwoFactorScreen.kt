/*
 * Shows the two-factor setting as a toggle panel, with a locked notice beneath it when the status
 * is a mobile-number state. Collecting the flow recomposes the panel on each new status. Title and
 * message come from the composition-local data source, and taps on the toggle and notice go to the
 * caller's callbacks.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.composable.SettingsComposables
import app.dependencies.LocalAcmc as localAcmc
import kotlinx.coroutines.flow.StateFlow

@Composable
fun TwoFactor(
    statusFlow: StateFlow<AccountSecurityState>,
    onToggle: () -> Unit,
    onLockedNoticeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val status = statusFlow.collectAsState().value
    val acmc: LrpDataSource = localAcmc.current
    val title = acmc.getString("profile.accountSecurity.2fa.title")
    val description = acmc.getString("profile.accountSecurity.2fa.message")
    // The toggle is checked only for AccountSecurityError. Every other state, including each
    // MobileStatus, leaves it unchecked.
    val isChecked = status == AccountSecurityState.AccountSecurityError
    // A mobile-number state both disables the toggle and adds the notice below it, so the user
    // cannot toggle until the number is resolved.
    val showLockedNotice = status is AccountSecurityState.MobileStatus

    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SettingsComposables.renderTogglePanel(
            modifier = modifier,
            title = title,
            subtitle = description,
            checked = isChecked,
            enabled = !showLockedNotice,
            onClick = onToggle
        )
        // This tests the type again rather than reusing showLockedNotice, so status is smart-cast
        // to MobileStatus for the notice's state parameter.
        if (status is AccountSecurityState.MobileStatus) {
            TwoFactorLockedNotice(
                state = status,
                onClick = onLockedNoticeClick,
            )
        }
    }
}

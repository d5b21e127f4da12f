/*
 * Models the passkey screen's states: loading, an error message, no passkeys, or a ready list with
 * flags for a reminder and two banners.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import com.jallenex.cxmobile.lrp_profile_aos.model.Passkey

sealed interface PasskeyManagementUiState {
    object Loading : PasskeyManagementUiState
    data class Error(val errMsg: String) : PasskeyManagementUiState
    object Empty : PasskeyManagementUiState
    data class ListReady(
        val passkeys: List<Passkey>,
        val showReminder: Boolean,
        val showUpgradeBanner: Boolean,
        val showWarningBanner: Boolean
    ) : PasskeyManagementUiState
}

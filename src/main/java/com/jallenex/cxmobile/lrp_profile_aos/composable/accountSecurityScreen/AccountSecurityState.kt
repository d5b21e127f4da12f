/*
 * Models the account security screen's states: loading, error, or one of three mobile-number
 * statuses grouped under MobileStatus, which the notice composable switches over exhaustively.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

sealed interface AccountSecurityState {
    object AccountSecurityLoading : AccountSecurityState
    object AccountSecurityError : AccountSecurityState

    sealed interface MobileStatus : AccountSecurityState {
        object VerifiedMobile : MobileStatus
        object InvalidMobile : MobileStatus
        object MissingMobile : MobileStatus
    }
}

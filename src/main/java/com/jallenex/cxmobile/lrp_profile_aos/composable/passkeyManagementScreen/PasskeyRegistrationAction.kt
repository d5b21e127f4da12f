/*
 * Closed set of registration actions; Cancel holds no data.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

sealed interface PasskeyRegistrationAction {
    object Cancel : PasskeyRegistrationAction
}

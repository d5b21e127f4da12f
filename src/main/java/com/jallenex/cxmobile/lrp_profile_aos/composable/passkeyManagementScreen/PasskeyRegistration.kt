/*
 * Registration action that carries its PasskeyRegistrationViewModel, alongside the data-free
 * Cancel action.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationViewModel

data class PasskeyRegistration(
    val viewModel: PasskeyRegistrationViewModel,
) : PasskeyRegistrationAction

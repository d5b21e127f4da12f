/*
 * Carries a DeletePasskeyViewModel as one kind of PasskeyRegistrationAction.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.DeletePasskeyViewModel

data class DeletePasskey(val viewModel: DeletePasskeyViewModel) : PasskeyRegistrationAction

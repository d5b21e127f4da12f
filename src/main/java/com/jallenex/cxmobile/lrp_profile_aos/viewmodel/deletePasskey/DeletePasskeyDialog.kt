/*
 * Builds the confirmation dialog shown before a passkey is removed, with every text looked up by
 * key from the given data source.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import com.jallenex.cxmobile.lrp.utils.CxDialogManager
import com.jallenex.cxmobile.lrp.utils.DialogButton
import com.jallenex.cxmobile.lrp.utils.Awaitable
import com.jallenex.cxmobile.lrp.utils.LrpDataSource

/**
 * Deletion of passkey dialog configuration
 */
fun CxDialogManager.deletePasskeyDialog(acmc: LrpDataSource): Awaitable<DialogButton?> {
    // The caller gets an Awaitable of a nullable button, so it must handle a null result as well
    // as the primary (remove) and secondary (cancel) buttons.
    return showDialog(
        title = acmc.getString("ccsi.passkeyManagement.removePasskeypopup.title"),
        description = acmc.getString("ccsi.passkeyManagement.removePasskeypopup.description"),
        primaryButtonText = acmc.getString("ccsi.passkeyManagement.removePasskeypopup.remove"),
        secondaryButtonText = acmc.getString("ccsi.passkeyManagement.removePasskeypopup.cancel")
    )
}

/*
 * Shows a long status snackbar over the activity's root view, styled for the given status type,
 * and keeps it in the activity's statusMessageUI.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.view.View
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

class ShowStatusSnackbarAction(
    private val activity: EditProfileActivity,
    private val message: String?,
    private val statusType: StatusMessageType,
) : () -> Unit {

    override fun invoke() {
        val rootView: View = activity.window.decorView.rootView
        // A null message becomes an empty string, so a snackbar is still shown.
        message.let { message ->
            activity.statusMessageUI = CxLrpSnackbar.make(rootView, message ?: "", CxLrpSnackbar.LENGTH_LONG)
        }
        activity.statusMessageUI.setPromptThemBackground(statusType)
        activity.statusMessageUI.show()
    }
}

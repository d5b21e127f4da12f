/*
 * Routes the two button presses of a CxBlurDialog to the actions held in DialogData; a press whose
 * action is null does nothing.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.mobile.uicomponent.CxBlurDialog
import app.form.DialogData

class DialogButtonListener(private val dialogData: DialogData) : CxBlurDialog.CxBlurDialogListener {
    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
        dialogData.positiveAction?.invoke()
    }

    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
        dialogData.negativeAction?.invoke()
    }
}

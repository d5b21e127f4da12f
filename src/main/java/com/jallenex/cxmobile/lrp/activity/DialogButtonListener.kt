/*
 * Forwards blurred-dialog button clicks to the DialogData actions: primary runs positiveAction,
 * secondary runs negativeAction, and a null action does nothing.
 */
package com.jallenex.cxmobile.lrp.activity

import app.form.DialogData
import com.jallenex.mobile.uicomponent.CxBlurDialog

class DialogButtonListener(private val dialogData: DialogData) : CxBlurDialog.CxBlurDialogListener {
    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
        dialogData.positiveAction?.invoke()
    }

    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
        dialogData.negativeAction?.invoke()
    }
}

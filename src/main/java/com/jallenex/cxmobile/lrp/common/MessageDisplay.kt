package com.jallenex.cxmobile.lrp.common

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import app.form.DialogData

interface MessageDisplay {
    fun showToast(
        message: String?,
        statusType: StatusMessageType,
        hyperLinkListener: BasicHyperlinkCallback? = null
    )

    fun showDialog(dialogData: DialogData)
    /**
     * Default does nothing; implementations override it only when they support this dialog.
     */
    fun showLumiDialog(dialogData: DialogData) {}
    fun dismissStatusMessage()

    companion object {
        /**
         * Shows a status message of the given type through the display (a screen, or a view model
         * that hands it to its screen). A null message shows as an empty one.
         */
        fun showStatusMessage(viewModel: MessageDisplay, message: String?, messageType: StatusMessageType) {
            viewModel.showToast(message ?: "", messageType)
        }
    }
}

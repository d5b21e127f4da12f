package com.jallenex.cxmobile.lrp.common

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

fun showStatusMessage(viewModel: MessageDisplay, message: String?, messageType: StatusMessageType) {
    MessageDisplay.showStatusMessage(viewModel, message, messageType)
}

fun MessageDisplay.showStatusMessage(message: String?, messageType: StatusMessageType) {
    MessageDisplay.showStatusMessage(this, message, messageType)
}

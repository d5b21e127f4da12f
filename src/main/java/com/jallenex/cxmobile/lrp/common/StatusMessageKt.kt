package com.jallenex.cxmobile.lrp.common

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

fun MessageDisplay.showStatusMessage(message: String?, messageType: StatusMessageType) {
    MessageDisplay.showStatusMessage(this, message, messageType)
}

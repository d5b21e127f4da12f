/*
 * Shows a status snackbar and returns an LrpMarker. The top-level function takes the presenter as
 * an explicit argument instead of a receiver.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

interface LrpSnackbarPresenter {

    fun showSnackbar(message: String,
                     statusType: StatusMessageType,
                     hyperLinkListener: BasicHyperlinkCallback? = null): LrpMarker
}

/**
 * Forwards every argument unchanged, including the null hyperlink default.
 */
fun showSnackbar(
    presenter: LrpSnackbarPresenter,
    message: String,
    statusType: StatusMessageType,
    hyperLinkListener: BasicHyperlinkCallback? = null
): LrpMarker = presenter.showSnackbar(message, statusType, hyperLinkListener)

/*
 * Shows a CxLrpSnackbar attached to a view and hands it back as an LrpMarker. The activity
 * constructor attaches it to the root of the window's decor view.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.view.View
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class ActivityResources : LrpSnackbarPresenter {
    private val view: View

    constructor(view: View) {
        this.view = view
    }

    constructor(activity: Activity) {
        this.view = activity.window.decorView.rootView
    }

    override fun showSnackbar(
        message: String,
        statusType: StatusMessageType,
        hyperLinkListener: BasicHyperlinkCallback?
    ): LrpMarker {
        // Builds, styles and shows the snackbar in one chain, then wraps the shown snackbar in
        // SnackbarHandleImpl.
        return CxLrpSnackbar
            .make(view, message, 0)
            .apply {
                setPromptThemBackground(statusType)
                // A link callback is attached only when one is given.
                if (hyperLinkListener != null) {
                    setHyperLinkListener(hyperLinkListener)
                }
                show()
            }.let { SnackbarHandleImpl(it) }
    }
}

/*
 * Turns string extras into StatusMessageType values and shows a themed CxLrpSnackbar on the
 * activity's root view, with an optional hyperlink listener. Error messages stay until dismissed,
 * and every other type is shown for the long duration.
 */
package com.jallenex.mobile.module.lrp.util

import android.app.Activity
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

object StatusMessageHelper {
    
    const val EXTRA_STATUS_MESSAGE_TYPE_SUCCESS = "SUCCESS"
    const val EXTRA_STATUS_MESSAGE_TYPE_INFORMATION = "INFORMATION"
    const val EXTRA_STATUS_MESSAGE_TYPE_ERROR = "ERROR"
    const val EXTRA_STATUS_MESSAGE_TYPE_REMINDER= "REMINDER"
    const val EXTRA_STATUS_MESSAGE_TYPE_WARNING= "WARNING"
    

    /**
     * Matching is exact and case sensitive: null, an unknown value or "success" in lower case all
     * map to INFORMATION.
     */
    fun parseMessageType(extra: String?): StatusMessageType {
        return when (extra) {
            EXTRA_STATUS_MESSAGE_TYPE_SUCCESS -> StatusMessageType.SUCCESS
            EXTRA_STATUS_MESSAGE_TYPE_INFORMATION -> StatusMessageType.INFORMATION
            EXTRA_STATUS_MESSAGE_TYPE_ERROR -> StatusMessageType.ERROR
            EXTRA_STATUS_MESSAGE_TYPE_REMINDER -> StatusMessageType.REMINDER
            EXTRA_STATUS_MESSAGE_TYPE_WARNING -> StatusMessageType.WARNING
            else -> StatusMessageType.INFORMATION
        }
    }
    

    fun showStatusMessage(activity: Activity, message: String, messageType: StatusMessageType) {
        showStatusMessageWithLink(activity, message, messageType, null)
    }

    fun showStatusMessageWithLink(
        activity: Activity,
        message: String,
        messageType: StatusMessageType,
        linkListener: BasicHyperlinkCallback?
    ) {
        // The snackbar is attached to the window's root decor view, so it needs no particular
        // layout in the activity.
        val rootView = activity.window.decorView.rootView
        val snackbar = CxLrpSnackbar.make(
            rootView, 
            message, 
            if (messageType == StatusMessageType.ERROR) 
                CxLrpSnackbar.LENGTH_INDEFINITE 
            else 
                CxLrpSnackbar.LENGTH_LONG
        )
        
        // The background theme follows the message type, separately from the duration chosen
        // above.
        snackbar.setPromptThemBackground(messageType)
        
        // A listener is set only when one is given; showStatusMessage always passes null.
        linkListener?.let { snackbar.setHyperLinkListener(it) }

        snackbar.show()
    }
}

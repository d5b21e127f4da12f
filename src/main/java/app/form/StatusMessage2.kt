package app.form

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

/** StatusMessage2 contains the information required to set up a StatusMessage/Toast.
 * @property message This field is a String containing the message that will be displayed in the Toast.
 * @property toastType This field is a StatusMessageType that determines the type of Toast that we are using.
 * @property hyperLinkListener This field is a BasicHyperlinkCallback used to set the behavior whenever the
 * hyperlink is clicked.
 */
data class StatusMessage2(
    val message: String,
    val toastType: StatusMessageType,
    val hyperLinkListener: BasicHyperlinkCallback? = null
)

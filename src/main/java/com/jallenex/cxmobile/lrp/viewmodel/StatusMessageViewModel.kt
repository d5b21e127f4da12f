/*
 * Implements MessageDisplay by wrapping each request in a new ConsumableEvent and setting it on
 * LiveData. The observing screen then shows a dialog or status message, or dismisses the current
 * status. Each call sets a new event object, so repeated identical requests still reach observers.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.event.ConsumableEvent
import app.form.DialogData
import app.form.StatusMessage2
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

open class StatusMessageViewModel(application: Application) : AndroidViewModel(application), MessageDisplay {

    val showDialogEvent = MutableLiveData<ConsumableEvent<DialogData>>()
    val showStatusEvent = MutableLiveData<ConsumableEvent<StatusMessage2>>()
    var dataUpdateTimestamp: Long = 0
    val dismissStatusEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private var goNextStep: Boolean = false

    override fun dismissStatusMessage() {
        // Uses setValue, so every MessageDisplay call here must come from the main thread.
        dismissStatusEvent.value = ConsumableEvent(true)
    }

    override fun showDialog(dialogData: DialogData) {
        showDialogEvent.value = ConsumableEvent(dialogData)
    }
    
    override fun showToast(message: String?, statusType: StatusMessageType, hyperLinkListener: BasicHyperlinkCallback?) {
        // A null message becomes an empty string, so StatusMessage2 always receives text.
        val statusMessage = StatusMessage2(message ?: "", statusType, hyperLinkListener)
        showStatusEvent.value = ConsumableEvent(statusMessage)
    }
}

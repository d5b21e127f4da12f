/*
 * Connects three LiveData events of a status view model to a MessageDisplay. Dialog events show a
 * dialog, status events show a toast, and dismiss events close the status message. Each handler
 * reads content through getContentIfNotHandled and acts only if it has the expected type.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import androidx.lifecycle.LifecycleOwner
import app.event.ConsumableEvent
import app.form.DialogData
import app.form.StatusMessage2
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.viewmodel.StatusMessageViewModel

fun handleToastState(controller: MessageDisplay, event: ConsumableEvent<*>) {
    (event.getContentIfNotHandled() as? StatusMessage2)?.let {
        controller.showToast(it.message, it.toastType, it.hyperLinkListener)
    }
}

fun handleDismissState(controller: MessageDisplay, event: ConsumableEvent<*>) {
    // Content that is not a Boolean becomes null and does nothing; false is ignored as well.
    val dismissLoader = (event.getContentIfNotHandled() as? Boolean)

    dismissLoader?.let {
        if (it == true)
            controller.dismissStatusMessage()
    }
}

fun handleDialogState(controller: MessageDisplay, event: ConsumableEvent<*>) {
    (event.getContentIfNotHandled() as? DialogData)?.let {
        controller.showDialog(it)
    }
}

fun StatusMessageViewModel.observeStatus(lifecycleOwner: LifecycleOwner, controller: MessageDisplay) {
    // Each observer is bound to lifecycleOwner, so events arrive only while it is active.
    this.showDialogEvent.observe(lifecycleOwner, ObserverAdapter { event: ConsumableEvent<*> ->
        handleDialogState(
            controller,
            event
        )
    })
    this.showStatusEvent.observe(lifecycleOwner, ObserverAdapter { event: ConsumableEvent<*> ->
        handleToastState(
            controller,
            event
        )
    })
    this.dismissStatusEvent.observe(lifecycleOwner, ObserverAdapter { event: ConsumableEvent<*> ->
        handleDismissState(
            controller,
            event
        )
    })
}

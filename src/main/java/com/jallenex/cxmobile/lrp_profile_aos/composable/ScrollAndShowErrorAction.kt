/*
 * Suspends until the list has jumped to its first item, then posts an ERROR-type status message
 * through the view model's showStatusEvent. Because of this order, the list is already at its top
 * when the message goes out.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.foundation.lazy.LazyListState
import app.event.ConsumableEvent
import app.form.StatusMessage2 as StatusMessage
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

suspend fun ScrollAndShowErrorAction(scrollState: LazyListState, flowActionViewModel: ProfileFlowViewModel, message: String) {
    // Jumps without animation and must be called from a coroutine.
    scrollState.scrollToItem(0)
    // Wrapping the message in a ConsumableEvent marks each emission as a one-off event rather than
    // lasting state.
    flowActionViewModel.showStatusEvent.postValue(ConsumableEvent(StatusMessage(message, StatusMessageType.ERROR)))
}
